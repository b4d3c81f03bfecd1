/*
 * Runs on the handler after a worker starts: saves the running status and calls onStart on the
 * task's listener when one was registered.
 */
package com.melnovio.download;

final class StartRunnable implements Runnable {

    final DownloadManager manager;
    final DownloadInfo task;
    final DownloadListener2 listener;

    StartRunnable(DownloadManager manager, DownloadInfo task, DownloadListener2 listener) {
        this.manager = manager;
        this.task = task;
        this.listener = listener;
    }

    public void run() {
        manager.storage.update(task);

        if (listener != null) {
            listener.onStart(task);
        }
    }

}
