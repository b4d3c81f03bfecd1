package com.melnovio.download;

/**
 * Marks the task paused (4) and saves it on the handler thread.
 */
final class PauseRunnable implements Runnable {

    final DownloadManager manager;
    final DownloadInfo task;

    PauseRunnable(DownloadManager manager, DownloadInfo task) {
        this.manager = manager;
        this.task = task;
    }

    public void run() {
        task.setStatus(4);
        manager.storage.update(task);
    }

}
