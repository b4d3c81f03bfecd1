package com.melnovio.download;

final class ResumeRunnable implements Runnable {

    final DownloadManager manager;
    final DownloadInfo task;

    ResumeRunnable(DownloadManager manager, DownloadInfo task) {
        this.manager = manager;
        this.task = task;
    }

    /**
     * Stores the pending status, which addDownloadTask also gives a newly added task.
     */
    public void run() {
        task.setStatus(DownloadInfo.STATUS_PENDING);
        manager.storage.update(task);
    }

}
