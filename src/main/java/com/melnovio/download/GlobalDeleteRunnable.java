package com.melnovio.download;

import java.util.List;

final class GlobalDeleteRunnable implements Runnable {

    final DownloadManager manager;
    final DownloadInfo task;
    final boolean deleteFile;

    GlobalDeleteRunnable(DownloadManager manager, DownloadInfo task, boolean deleteFile) {
        this.manager = manager;
        this.task = task;
        this.deleteFile = deleteFile;
    }

    /**
     * Tells every global listener, in the order they were added.
     */
    public void run() {
        for (GlobalDownloadListener listener : (List<GlobalDownloadListener>) manager.globalListeners) {
            listener.onTaskDeleted(task, deleteFile);
        }
    }

}
