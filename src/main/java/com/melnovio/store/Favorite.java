/*
 * Holds one favorite page: a database row id, title, URL, icon and creation time in milliseconds.
 * Objects are either read from a cursor row by FavoriteDao, or built in memory with the current
 * time and no id until FavoriteDao.addFavorite sets one. Equality and hashing go by URL only,
 * which is how FavoriteManager finds duplicates and stored matches.
 */
package com.melnovio.store;

import android.database.Cursor;
import android.net.Uri;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Favorite{
	private long id;
	private String title;
	private String url;
	private String icon;
	private long timestamp;

	public Favorite(Cursor cursor) {
		if (cursor == null)
			throw new IllegalArgumentException("cursor should not be null");

		id = cursor.getInt(cursor.getColumnIndex(BookstoreDbHelper.FAVORITE_ID_COLUMN));
		title = cursor.getString(cursor.getColumnIndex(BookstoreDbHelper.FAVORITE_TITLE_COLUMN));
		url = cursor.getString(cursor.getColumnIndex(BookstoreDbHelper.FAVORITE_URL_COLUMN));
		icon = cursor.getString(cursor.getColumnIndex(BookstoreDbHelper.FAVORITE_ICON_COLUMN));
        // The stored text follows the "yyyy-MM-dd HH:mm:ss" layout written by the column default
        // and FavoriteDao; if parsing fails the stack trace is printed and timestamp stays 0.
        try{
            String dateStr = cursor.getString(cursor.getColumnIndex(BookstoreDbHelper.FAVORITE_TIME_COLUMN));
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d=null;
            d = sf.parse(dateStr);
            timestamp = d.getTime();  
        }catch (ParseException e) {
            e.printStackTrace();
        }  
	}

    /**
     * Uses the URL as the title as well.
     */
    public Favorite(String url){
        this(url,url);
    }
    /**
     * 
     * @param title 标题，也就是网页显示在标签页上的标题
     * @param url 收藏网页的URL
     */
	public Favorite(String title, String url) {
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
	 * Two favorites match when their parsed URLs are equal, whatever their id or title, so an
	 * object built only from a URL finds the stored entry in list lookups.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		else if (obj == null || !(obj instanceof Favorite))
			return false;
		else if (Uri.parse(url).equals(Uri.parse(((Favorite) obj).url)))
			return true;
		else
			return false;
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
