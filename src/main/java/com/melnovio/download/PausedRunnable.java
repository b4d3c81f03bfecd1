/*
 * Runs on the handler when the mapped worker reports a pause: saves the paused status, then calls
 * onPause on the task's listener if one was registered.
 */
package com.melnovio.download;

final class PausedRunnable implements Runnable {

    final DownloadManager manager;
    final DownloadInfo task;
    final DownloadListener2 listener;

    PausedRunnable(DownloadManager manager, DownloadInfo task,
                   DownloadListener2 listener) {
        this.manager = manager;
        this.task = task;
        this.listener = listener;
    }

    public void run() {
        manager.storage.update(task);

        if (listener != null) {
            listener.onPause(task);
        }
    }

}
