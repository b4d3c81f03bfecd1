/*
 * Forwards a status change to the task's listener on the handler thread; unlike the other task
 * runnables, it does not write the task to storage.
 */
package com.melnovio.download;

final class StatusRunnable implements Runnable {

    final DownloadManager manager;
    final DownloadListener2 listener2;
    final DownloadInfo task;

    StatusRunnable(DownloadManager manager, DownloadListener2 listener2, DownloadInfo task) {
        this.manager = manager;
        this.listener2 = listener2;
        this.task = task;
    }

    public void run() {
        if (listener2 != null) {
            listener2.onStatusChanged(task);
        }
    }

}
