package com.melnovio.download;

import android.content.Context;

/**
 * Makes the store that DownloadManager keeps its task records in.
 */
class StorageFactory {

    private StorageFactory() {
    }

    static DownloadStore create(DownloadManager dm, Context context) {
        return new SqliteDownloadStore(context);
    }
}
