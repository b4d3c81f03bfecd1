/*
 * Holds one visited page: a database row id, title, URL, icon and visit time in milliseconds.
 * Items come from a cursor row read by HistoryDao or are made in memory with the current time and
 * no id. Equality and hashing use only the URL, so list lookups by a freshly built item find the
 * stored entry and its id.
 */
package com.melnovio.store;

import android.database.Cursor;
import android.net.Uri;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HistoryItem{
	private long id;
	private String title;
	private String url;
	private String icon;
	private long timestamp;
	
	public HistoryItem(Cursor cursor) {
		if (cursor == null)
			throw new IllegalArgumentException("cursor should not be null");

		id = cursor.getInt(cursor.getColumnIndex(BookstoreDbHelper.HISTORY_ID_COLUMN));
		title = cursor.getString(cursor.getColumnIndex(BookstoreDbHelper.HISTORY_TITLE_COLUMN));
		url = cursor.getString(cursor.getColumnIndex(BookstoreDbHelper.HISTORY_URL_COLUMN));
		icon = cursor.getString(cursor.getColumnIndex(BookstoreDbHelper.HISTORY_ICON_COLUMN));
        // Parses the stored "yyyy-MM-dd HH:mm:ss" text; on a ParseException the trace is printed
        // and timestamp stays 0.
        try{
            String dateStr=cursor.getString(cursor.getColumnIndex(BookstoreDbHelper.HISTORY_TIME_COLUMN));
            SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
            Date d=null;
            d = sf.parse(dateStr);
            timestamp = d.getTime();  
        }catch (ParseException e) {
            e.printStackTrace();
        }  
		
	}

	public HistoryItem(String title, String url) {
		this.title = title;
		this.url = url;
		this.timestamp = System.currentTimeMillis();
	}

	public String getIcon() {
		return icon;
	}

	void setId(long id) {
		this.id = id;
	}

	/**
	 * Items match when their parsed URLs are equal, regardless of id, title or time.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		else if (obj == null || !(obj instanceof HistoryItem))
			return false;
		else if (Uri.parse(url).equals(Uri.parse(((HistoryItem) obj).url)))
			return true;
		else
			return false;
	}
	
	/**
	 * Copies the display fields but keeps this item's id and timestamp, so the row id used by
	 * HistoryDao.updateHistory is unchanged.
	 */
	public void updateFrom(HistoryItem item) {
		this.title = item.title;
		this.url = item.url;
		this.icon = item.icon;
	}

	public long getId() {
		return id;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public int hashCode() {
		return url.hashCode();
	}
}
