/*
 * Opens the single SQLite database that holds the favorite and history tables, creating both
 * tables the first time the file is made. FavoriteDao and HistoryDao each reach it through
 * getInstance, and the column-name constants here are shared with Favorite and HistoryItem when
 * they read cursor rows. Because the constructor opens a writable database at once, creation runs
 * as soon as the first instance is built.
 */
package com.melnovio.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class BookstoreDbHelper extends SQLiteOpenHelper {
	private Context mContext;
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "bookstore.db";
	private static final String TAG = "DBHelper";
	static final String FAVORITE_TABLE = "favorite";
	static final String HISTORY_TABLE = "history";
	static final String FOLDER_TABLE = "folder";

	static final String FAVORITE_ID_COLUMN = "_id";
	static final String FAVORITE_TIME_COLUMN = "time";
	static final String FAVORITE_TITLE_COLUMN = "title";
	static final String FAVORITE_URL_COLUMN = "url";
    static final String FAVORITE_ICON_COLUMN = "icon";
    static final String FAVORITE_ORDER_COLUMN= "fav_order";

	static final String HISTORY_ID_COLUMN = "_id";
	static final String HISTORY_TIME_COLUMN = "time";
	static final String HISTORY_TITLE_COLUMN = "title";
	static final String HISTORY_URL_COLUMN = "url";
	static final String HISTORY_ICON_COLUMN = "icon";

	private static final String CREATE_FAVORITE_TABLE = "CREATE TABLE IF NOT EXISTS "
			+ FAVORITE_TABLE
            + " (" + FAVORITE_ID_COLUMN
			+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + FAVORITE_TIME_COLUMN
			+ " DATETIME DEFAULT (DATETIME('NOW', 'LOCALTIME')), "
			+ FAVORITE_TITLE_COLUMN + " TEXT, "
			+ FAVORITE_URL_COLUMN + " TEXT, "
            + FAVORITE_ICON_COLUMN + " TEXT DEFAULT NULL, "
            + FAVORITE_ORDER_COLUMN + " INTEGER DEFAULT －1, "
            + "folder INTEGER DEFAULT －1)";

	/**
	 * The history table is built from the FAVORITE_ column constants, whose values match the
	 * HISTORY_ ones, so HistoryItem finds "_id", "time", "title", "url" and "icon" in its rows.
	 * The time column defaults to local time as "yyyy-MM-dd HH:mm:ss", the text the cursor
	 * constructors parse.
	 */
	private static final String CREATE_HISTORY_TABLE = "CREATE TABLE IF NOT EXISTS "
			+ HISTORY_TABLE
            + " ("
            + FAVORITE_ID_COLUMN
            + " INTEGER PRIMARY KEY AUTOINCREMENT, " + FAVORITE_TIME_COLUMN
            + " DATETIME DEFAULT (DATETIME('NOW', 'LOCALTIME')), "
            + FAVORITE_TITLE_COLUMN + " TEXT, "
            + FAVORITE_URL_COLUMN + " TEXT, "
            + FAVORITE_ICON_COLUMN
            + " TEXT)";

	private static BookstoreDbHelper instance;

	/**
	 * Lazily builds one shared helper; the context passed on the first call is the one kept, and
	 * later contexts are ignored.
	 */
	static synchronized BookstoreDbHelper getInstance(Context context) {
		if (instance == null) {
			instance = new BookstoreDbHelper(context);
		}
		return instance;
	}

	@Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion,
            int newVersion) {
    }

    private BookstoreDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.mContext = context;
		// Opening the writable database here makes SQLiteOpenHelper run onCreate on a fresh
		// install, so the tables exist before any DAO queries them.
		this.getWritableDatabase();
	}

	@Override
    public void onCreate(SQLiteDatabase db) {
	    Log.d(TAG, "onCreate");
        // Both CREATE statements run in one transaction, so a new install ends up with both tables
        // or neither.
        db.beginTransaction();
        // 为全新安装
        db.execSQL(CREATE_FAVORITE_TABLE);
        db.execSQL(CREATE_HISTORY_TABLE);
        db.setTransactionSuccessful();
        db.endTransaction();
    }
}
