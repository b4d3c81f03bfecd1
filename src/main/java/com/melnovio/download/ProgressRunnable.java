/*
 * Carries one progress report to the handler thread, saving the task and then passing on the byte
 * counts captured when notifyProgress ran.
 */
package com.melnovio.download;

final class ProgressRunnable implements Runnable {

    final DownloadManager manager;
    final DownloadInfo task;
    final DownloadListener2 listener;
    /**
     * Captured at post time, so the listener sees the counts of that report even if the worker has
     * moved on.
     */
    final long downloadedBytes;
    final long totalBytes;

    ProgressRunnable(DownloadManager manager, DownloadInfo task,
                     DownloadListener2 listener, long downloadedBytes, long totalBytes) {
        this.manager = manager;
        this.task = task;
        this.listener = listener;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
    }

    public void run() {
        manager.storage.update(task);

        if (listener != null) {
            listener.onProgress(task, downloadedBytes, totalBytes);
        }
    }

}
