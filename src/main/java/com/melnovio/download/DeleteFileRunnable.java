/*
 * Removes a cancelled download's saved file on the handler thread, after
 * DownloadManager.deleteTask has cancelled its worker.
 */
package com.melnovio.download;

import java.io.File;

final class DeleteFileRunnable implements Runnable {

    final DownloadManager manager;
    final DownloadInfo task;

    DeleteFileRunnable(DownloadManager manager, DownloadInfo task) {
        this.manager = manager;
        this.task = task;
    }

    public void run() {
        try {
            File file = new File(this.task.getSavePath());
            // Only a regular file is deleted; a missing path or a directory is left alone, and any
            // exception is swallowed.
            if (file.isFile()) {
                file.delete();
            }
        } catch (Exception e) {
        }
    }

}
