package com.melnovio.store;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HistoryManager {

	/**
	 * Trimming runs before each add once the size reaches this, so the list holds at most 200.
	 */
	private static final int MAX_HISTORY_SIZE = 200;
	private static HistoryManager instance = new HistoryManager();
	List histories;
	private HistoryDao dao;
	private boolean ready;

	private HistoryManager() {
		histories = new ArrayList();
	}

	public static HistoryManager getInstance() {
		return instance;
	}

	// 控制历史记录最大数目
	private synchronized void trimHistory() {
		// The list is newest first, so the last entry is the oldest row.
		if (histories.size() >= MAX_HISTORY_SIZE) {
			HistoryItem oldestHistory = (HistoryItem) histories.get(histories.size() - 1);
			removeHistory(oldestHistory);
		}
	}
	/**
	 * 从数据库重新加载历史记录
	 */
	public synchronized void reloadHistory(){
		// The list is cleared first so a reload does not duplicate entries.
		histories.clear();
		dao.loadHistory(new HistoryLoader(this));
	}
	/**
	 * 读取历史记录列表
	 * 
	 * @return 历史记录列表
	 */
	public synchronized List getHistories() {
		// Returns the live list, not a copy, or null before init.
		return (ready) ? histories : null;
	}
	
	public synchronized void removeHistories(List hists){
		if (ready) {
			Iterator iter = hists.iterator();
			HistoryItem item=null;
			while(iter.hasNext()){
				item = (HistoryItem) iter.next();
				// Removal goes by URL equality. The DAO then deletes by id.
				histories.remove(item);
			}
			dao.removeHistories(hists);
		}
		
	}
	/**
	 * 清除所有历史记录
	 */
	public synchronized void clearHistory(){
		
		if (ready) {
			histories.clear();
			dao.clearHistory();
		}
	}
	
	/**
	 * 判断一个URL是否已访问
	 * 
	 * @param item
	 */
	public synchronized boolean contains(HistoryItem item){
		return this.histories.contains(item);
	}

	/**
	 * 初始化历史记录管理器
	 */
	public synchronized void init(Context context) {
		dao = HistoryDao.getInstance(context);
		ready = true;
		reloadHistory();
	}

	/**
	 * 保存一个URL到历史记录
	 * 
	 * @param histroy
	 */
	public synchronized void saveHistory(HistoryItem histroy) {

		if (ready) {
			// A new URL is trimmed, put first and inserted. A known URL updates the stored entry in
			// place.
			if (!contains(histroy)) {
				trimHistory();
				histories.add(0, histroy);
				dao.addHistory(histroy);
			}else{
				int i = histories.indexOf(histroy);
				((HistoryItem) histories.get(i)).updateFrom(histroy);
				// The stored entry carries the database id. The update also stamps the current
				// time.
				dao.updateHistory(((HistoryItem) histories.get(i)));
				
				// Reloading reorders the list newest first by the refreshed times and replaces
				// every object in it.
				reloadHistory();
			}
		}
	}

	/**
	 * 删除一条历史记录
	 * 
	 * @param history
	 */
	public synchronized void removeHistory(HistoryItem history) {
		if (ready) {
			if (contains(history)) {
				// 传入对象可能没有数据库id，取列表中已存对象的id
				int index = histories.indexOf(history);
				history.setId(((HistoryItem)histories.get(index)).getId());
				// Removes the first entry with the same URL.
				histories.remove(history);
				dao.deleteHistory(history);
			}
		}
	}

	
}
