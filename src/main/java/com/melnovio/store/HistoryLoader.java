/*
 * Appends each loaded history item to the manager's list in query order, newest first.
 */
package com.melnovio.store;

/**
 * 历史记录回调
 */
class HistoryLoader implements HistoryCallback {
	final HistoryManager manager;
	
	HistoryLoader(HistoryManager manager){
		this.manager = manager;
	}

	@Override
	public void onHistory(HistoryItem item) {
		manager.histories.add(item);
	}
}
