/*
 * A SQLiteOpenHelper that creates the table the first time the database is opened. toValues and
 * fromCursor convert between DownloadInfo and a row. Every public method is synchronized on the
 * instance, so calls through one store run one at a time. Because URL is the primary key, insert,
 * update and save behave differently when a record for the URL already exists.
 */
package com.melnovio.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps the download records in the "downloads" table of downloads.db, one row per URL, with the
 * columns DownloadInfo names. Headers and speed are not stored.
 */
class SqliteDownloadStore extends SQLiteOpenHelper implements DownloadStore {
    private static final String DATABASE_NAME = "downloads.db";
    /**
     * Raising this calls onUpgrade, which as written changes nothing, so an existing table keeps
     * its old columns.
     */
    private static final int DATABASE_VERSION = 1;
    static final String TABLE = "downloads";

    /**
     * URL is the primary key, so each URL has at most one row and a second plain insert for it
     * conflicts.
     */
    private static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
            + DownloadInfo.URL + " TEXT PRIMARY KEY, "
            + DownloadInfo.ID + " TEXT, "
            + DownloadInfo.DATE + " INTEGER, "
            + DownloadInfo.SAVE_PATH + " TEXT, "
            + DownloadInfo.STATUS + " INTEGER, "
            + DownloadInfo.FINISHED_SIZE + " INTEGER, "
            + DownloadInfo.TOTAL_SIZE + " INTEGER, "
            + DownloadInfo.MIMETYPE + " TEXT, "
            + DownloadInfo.ORIGIN_NAME + " TEXT, "
            + DownloadInfo.ACTUAL_NAME + " TEXT)";

    /**
     * The URL is bound as an argument to the placeholder, so its characters need no quoting.
     */
    private static final String WHERE_URL = DownloadInfo.URL + " = ?";

    SqliteDownloadStore(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps this from failing if the table is already there.
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static ContentValues toValues(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put(DownloadInfo.URL, info.getUrl());
        values.put(DownloadInfo.ID, info.getId());
        // Dates are stored as epoch milliseconds; a null date becomes SQL NULL and fromCursor
        // leaves it unset.
        values.put(DownloadInfo.DATE, info.getDate() == null ? null : Long.valueOf(info.getDate().getTime()));
        values.put(DownloadInfo.SAVE_PATH, info.getSavePath());
        values.put(DownloadInfo.STATUS, info.getStatus());
        values.put(DownloadInfo.FINISHED_SIZE, info.getFinishedSize());
        values.put(DownloadInfo.TOTAL_SIZE, info.getTotalSize());
        values.put(DownloadInfo.MIMETYPE, info.getMimeType());
        values.put(DownloadInfo.ORIGIN_NAME, info.getOriginName());
        // The DownloadInfo file name goes into the ACTUAL_NAME column, separate from the original
        // name.
        values.put(DownloadInfo.ACTUAL_NAME, info.getFileName());
        return values;
    }

    /**
     * Columns missing from the cursor keep DownloadInfo's defaults.
     */
    private static DownloadInfo fromCursor(Cursor cursor) {
        DownloadInfo info = new DownloadInfo();
        info.setUrl(getString(cursor, DownloadInfo.URL));
        info.setId(getString(cursor, DownloadInfo.ID));
        int dateIndex = cursor.getColumnIndex(DownloadInfo.DATE);
        // A NULL DATE leaves the DownloadInfo date at its default rather than becoming epoch zero.
        if (dateIndex >= 0 && !cursor.isNull(dateIndex)) {
            info.setDate(new Date(cursor.getLong(dateIndex)));
        }
        info.setSavePath(getString(cursor, DownloadInfo.SAVE_PATH));
        int statusIndex = cursor.getColumnIndex(DownloadInfo.STATUS);
        // Status is read only when the column exists in the cursor.
        if (statusIndex >= 0) {
            info.setStatus(cursor.getInt(statusIndex));
        }
        info.setFinishedSize(getLong(cursor, DownloadInfo.FINISHED_SIZE));
        info.setTotalSize(getLong(cursor, DownloadInfo.TOTAL_SIZE));
        info.setMimeType(getString(cursor, DownloadInfo.MIMETYPE));
        info.setOriginName(getString(cursor, DownloadInfo.ORIGIN_NAME));
        info.setFileName(getString(cursor, DownloadInfo.ACTUAL_NAME));
        return info;
    }

    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // A missing column gives null here and 0 from getLong, so a query with a narrow column
        // list still yields a DownloadInfo.
        return index >= 0 ? cursor.getString(index) : null;
    }

    private static long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index >= 0 ? cursor.getLong(index) : 0L;
    }

    private List<DownloadInfo> queryAll(String selection, String[] selectionArgs) {
        List<DownloadInfo> infos = new ArrayList<DownloadInfo>();
        // A null column list returns every column, and with no order given rows come back in
        // whatever order SQLite returns them.
        Cursor cursor = getReadableDatabase().query(TABLE, null, selection, selectionArgs, null, null, null);
        try {
            while (cursor.moveToNext()) {
                infos.add(fromCursor(cursor));
            }
        } finally {
            // Closed in finally, so the cursor is released even if fromCursor throws.
            cursor.close();
        }
        return infos;
    }

    @Override
    public synchronized List getDownloads() {
        // Reads the whole table each time it is called.
        return queryAll(null, null);
    }

    /**
     * The first record the query finds, or null when none matches.
     */
    @Override
    public synchronized DownloadInfo insert(String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        // Despite its name, this only queries: the arguments go straight to query, and only the
        // first row found is converted.
        Cursor cursor = getReadableDatabase().query(TABLE, columns, selection, selectionArgs, groupBy, having, orderBy);
        try {
            return cursor.moveToFirst() ? fromCursor(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Adds a new record. A record for the same URL already stored is left as it is.
     */
    @Override
    public synchronized void insert(DownloadInfo info) {
        // SQLiteDatabase.insert returns -1 on a conflict instead of throwing, and that result is
        // ignored here, so the caller cannot tell whether a row was added.
        getWritableDatabase().insert(TABLE, null, toValues(info));
    }

    @Override
    public synchronized void saveWithFlag(DownloadInfo info, boolean update) {
        if (update) {
            // update changes nothing when no row has this URL, and insert adds nothing when one
            // does, so a wrong flag leaves the store unchanged.
            update(info);
        } else {
            insert(info);
        }
    }

    /**
     * Fills the lists from storage: completed tasks go to finishedInfos, all others to
     * activeInfos.
     */
    @Override
    public synchronized void saveAll(List activeInfos, List finishedInfos) {
        // Makes one full read of the table; the given lists are appended to, not cleared first.
        for (DownloadInfo info : queryAll(null, null)) {
            if (info.getStatus() == DownloadInfo.STATUS_SUCCESS) {
                finishedInfos.add(info);
            } else {
                activeInfos.add(info);
            }
        }
    }

    /**
     * Null when no record has this URL.
     */
    @Override
    public synchronized DownloadInfo findByUrl(String url) {
        // Selects on URL alone and returns the first match, which is the only possible one given
        // the primary key.
        return insert(null, WHERE_URL, new String[]{url}, null, null, null);
    }

    @Override
    public synchronized void delete(DownloadInfo info) {
        // Only the URL of info matters here; its other fields are ignored.
        getWritableDatabase().delete(TABLE, WHERE_URL, new String[]{info.getUrl()});
    }

    @Override
    public synchronized void update(DownloadInfo info) {
        // Rewrites every column from info, and updates no row when the URL is not stored.
        getWritableDatabase().update(TABLE, toValues(info), WHERE_URL, new String[]{info.getUrl()});
    }

    /**
     * Adds the record, or replaces the one stored for the same URL.
     */
    @Override
    public synchronized void save(DownloadInfo target) {
        // CONFLICT_REPLACE deletes the stored row and inserts this one, so every column, even
        // those null in target, comes from target.
        getWritableDatabase().insertWithOnConflict(TABLE, null, toValues(target), SQLiteDatabase.CONFLICT_REPLACE);
    }
}
