package com.melnovio.download;

final class ResumeRunnable implements Runnable {

    final DownloadManager manager;
    final DownloadInfo task;

    ResumeRunnable(DownloadManager manager, DownloadInfo task) {
        this.manager = manager;
        this.task = task;
    }

    /**
     * Stores status 1, the same value addDownloadTask gives a newly added task.
     */
    public void run() {
        task.setStatus(1);
        manager.storage.update(task);
    }

}
