/*
 * Receives each history row that HistoryDao.loadHistory reads, one call per row.
 */
package com.melnovio.store;

/**
 * 查询历史记录回调接口
 */
public interface HistoryCallback {
	void onHistory(HistoryItem item);
}
