package com.melnovio.download;

/**
 * Marks the task paused and saves it on the handler thread.
 */
final class PauseRunnable implements Runnable {

    final DownloadManager manager;
    final DownloadInfo task;

    PauseRunnable(DownloadManager manager, DownloadInfo task) {
        this.manager = manager;
        this.task = task;
    }

    public void run() {
        task.setStatus(DownloadInfo.STATUS_PAUSED);
        manager.storage.update(task);
    }

}
