/*
 * Reads and writes rows of the favorite table through the shared BookstoreDbHelper database, one
 * Favorite at a time or in batches. A single instance serves all callers, and every public method
 * is synchronized on it, so calls run one after another. Rows are matched by their "_id" value, so
 * deletes and updates need a Favorite whose id was set by addFavorite or read from the table.
 * Loading pushes rows to a FavoriteCallback instead of returning a list.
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

public class FavoriteDao {
    private SQLiteDatabase database;
    private static volatile FavoriteDao instance;

    private FavoriteDao(Context context) {
        BookstoreDbHelper helper = BookstoreDbHelper.getInstance(context);
        database = helper.getWritableDatabase();
    }

    private String formatNow(){
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    // 根据favorite的内容组装ContentValues
    private ContentValues toValuesWithTime(Favorite favorite, boolean setTime) {
        ContentValues cv = new ContentValues();
        cv.put(BookstoreDbHelper.FAVORITE_TITLE_COLUMN, favorite.getTitle());
        cv.put(BookstoreDbHelper.FAVORITE_URL_COLUMN, favorite.getUrl());
        // Only when setTime is true is the time written; otherwise an insert takes the column's
        // default current time and an update leaves the stored time as it is.
        if(setTime)
            cv.put(BookstoreDbHelper.FAVORITE_TIME_COLUMN, formatNow());
        return cv;
    }

    /**
     * Both addFavorite and updateFavorite use this, so neither sets the time column explicitly.
     */
    private ContentValues toValues(Favorite favorite) {
        return toValuesWithTime(favorite,false);
    }
    
    /**
     * Lazily creates the single DAO with the database opened from the first context given.
     */
    public static synchronized FavoriteDao getInstance(Context context) {
        if (instance == null) {
            instance = new FavoriteDao(context);
        }
        return instance;
    }
    
    /**
     * 清空收藏夹
     */
    public synchronized void clearFavorites() {
        database.delete(BookstoreDbHelper.FAVORITE_TABLE, null, null);
    }
    /**
     * 删除多个收藏夹记录
     */
    public synchronized void removeFavorites(List favorites){
        // Each deleteFavorite call re-enters this object's monitor, and wrapping the loop in one
        // transaction commits every delete together.
        database.beginTransaction();
        Iterator iter = favorites.iterator();
        Favorite favorite;
        while(iter.hasNext()){
            favorite = (Favorite)iter.next();
            deleteFavorite(favorite);
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * 查询收藏夹记录
     */
    public synchronized void loadFavorites(FavoriteCallback callback) {
        Cursor cursor = null;
        try {
            // 倒序排序
            String sql = "SELECT * FROM " + BookstoreDbHelper.FAVORITE_TABLE +
                    " ORDER BY " + BookstoreDbHelper.FAVORITE_TIME_COLUMN + " DESC";
            // Time is stored as fixed-width "yyyy-MM-dd HH:mm:ss" text, so ordering the text
            // descending gives newest first, and callbacks arrive in that order; any exception,
            // including one thrown by the callback, is printed and stops the load, and the cursor
            // is closed in every case.
            cursor = database.rawQuery(sql, null);
            if (cursor != null)
                for (boolean hasItem = cursor.moveToFirst(); hasItem; hasItem = cursor.moveToNext()) {
                    callback.onFavorite(new Favorite(cursor));
                }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }
    /**
     * 新增加一个收藏夹
     */
    public synchronized void addFavorite(Favorite favorite){
        // SQLiteDatabase.insert returns the new row id, or -1 on failure, and that value becomes
        // the Favorite's id used later by delete and update.
        long id = database.insert(BookstoreDbHelper.FAVORITE_TABLE, null, toValues(favorite));
        favorite.setId(id);
    }
    /**
     * 删除一个收藏夹
     */
    public synchronized void deleteFavorite(Favorite favorite) {
        String where = BookstoreDbHelper.FAVORITE_ID_COLUMN + "=?";
        String[] args = {
                String.valueOf(favorite.getId())
        };
        database.delete(BookstoreDbHelper.FAVORITE_TABLE, where, args);
    }
    /**
     * 更新一个收藏夹
     */
    public synchronized void updateFavorite(Favorite favorite) {
        String where = BookstoreDbHelper.FAVORITE_ID_COLUMN + "=?";
        String[] args = {
                String.valueOf(favorite.getId())
        };
        database.update(BookstoreDbHelper.FAVORITE_TABLE, toValues(favorite), where, args);
    }
}
