/*
 * Runs on the handler after a worker reports resuming: saves the running status set by
 * notifyTaskResumed, then calls onResume on the listener if present.
 */
package com.melnovio.download;

final class ResumedRunnable implements Runnable {

    final DownloadManager manager;
    final DownloadInfo task;
    final DownloadListener2 listener;

    ResumedRunnable(DownloadManager manager, DownloadInfo task,
                    DownloadListener2 listener) {
        this.manager = manager;
        this.task = task;
        this.listener = listener;
    }

    public void run() {
        manager.storage.update(task);

        if (listener != null) {
            listener.onResume(task);
        }
    }

}
