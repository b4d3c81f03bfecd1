/*
 * Reads and writes rows of the history table through the shared BookstoreDbHelper database. One
 * instance serves all callers, and its synchronized methods run one at a time. Rows are matched by
 * "_id", so deletes and updates need a HistoryItem whose id came from addHistory or a loaded row.
 * Unlike inserts, updates stamp the current time, which moves a revisited entry to the top of the
 * next newest-first load.
 */
package com.melnovio.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class HistoryDao {
	private SQLiteDatabase database;
	private static volatile HistoryDao instance;

	private HistoryDao(Context context) {
		BookstoreDbHelper helper = BookstoreDbHelper.getInstance(context);
		database = helper.getWritableDatabase();
	}

	private String formatNow(){
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
	}

	// 根据historyitem的内容组装ContentValues
	private ContentValues toValuesWithTime(HistoryItem item, boolean updateTime) {
		ContentValues cv = new ContentValues();
		cv.put(BookstoreDbHelper.HISTORY_TITLE_COLUMN, item.getTitle());
		cv.put(BookstoreDbHelper.HISTORY_URL_COLUMN, item.getUrl());
		// With updateTime false the time column is left out: inserts get the column default and
		// other writes keep the stored value.
		if(updateTime)
			cv.put(BookstoreDbHelper.HISTORY_TIME_COLUMN, formatNow());
		return cv;
	}
	
	private ContentValues toValues(HistoryItem item) {
		return toValuesWithTime(item,false);
	}
	
	public static synchronized HistoryDao getInstance(Context context) {
		if (instance == null) {
			instance = new HistoryDao(context);
		}
		return instance;
	}
	
	/**
	 * 清空历史记录
	 */
	public synchronized void clearHistory() {
		database.delete(BookstoreDbHelper.HISTORY_TABLE, null, null);
	}

	/**
	 * All deletes share one transaction; deleteHistory re-enters this object's monitor, since it
	 * is the same lock.
	 */
	public synchronized void removeHistories(List histories){
		database.beginTransaction();
		Iterator iter = histories.iterator();
		HistoryItem item;
		while(iter.hasNext()){
			item = (HistoryItem)iter.next();
			deleteHistory(item);
		}
		database.setTransactionSuccessful();
		database.endTransaction();
	}

	/**
	 * 查询历史记录
	 */
	public synchronized void loadHistory(HistoryCallback callback) {
		Cursor cursor = null;
		try {
			// 倒序排序
			String sql = "SELECT * FROM " + BookstoreDbHelper.HISTORY_TABLE
					+ " ORDER BY " + BookstoreDbHelper.HISTORY_TIME_COLUMN
					+ " DESC";
			// Time text has a fixed "yyyy-MM-dd HH:mm:ss" layout, so descending order is newest
			// first; exceptions, including from the callback, are printed and end the load, and
			// the cursor is always closed.
			cursor = database.rawQuery(sql, null);
			
			if (cursor != null)
				for (boolean hasItem = cursor.moveToFirst(); hasItem; hasItem = cursor
						.moveToNext()) {
					callback.onHistory(new HistoryItem(cursor));
				}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}
	/**
	 * 新增加一条历史记录
	 */
	public synchronized void addHistory(HistoryItem item){
		// The returned row id, or -1 if the insert failed, is stored on the item for later deletes
		// and updates.
		long id = database.insert(BookstoreDbHelper.HISTORY_TABLE, null, toValues(item));
		item.setId(id);
	}
	
	/**
	 * 删除一条历史记录
	 */
	public synchronized void deleteHistory(HistoryItem item) {
		String where = BookstoreDbHelper.HISTORY_ID_COLUMN + "=?";
		String[] args = {
			String.valueOf(item.getId())
		};
		database.delete(BookstoreDbHelper.HISTORY_TABLE, where, args);
	}
	/**
	 * 更新一条历史记录
	 */
    public synchronized void updateHistory(HistoryItem item) {
        String where = BookstoreDbHelper.HISTORY_ID_COLUMN + "=?";
        String[] args = {
            String.valueOf(item.getId())
        };
        // Writing the current time here is what makes an updated entry sort first when the list is
        // reloaded.
        database.update(BookstoreDbHelper.HISTORY_TABLE, toValuesWithTime(item, true), where, args);
    }

	/**
	 * Counts by fetching every row and reading the cursor size; an exception or a null cursor
	 * yields 0.
	 */
	public synchronized int getCount() {
		try {
			Cursor cursor = database.rawQuery("SELECT * FROM " + BookstoreDbHelper.HISTORY_TABLE, null);
			if (cursor != null) {
				int count = cursor.getCount();
				cursor.close();
				return count;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
}
