/*
 * Runs on the handler after a failure: saves the failed status to storage, then calls onFail on
 * the listener captured before the manager dropped it.
 */
package com.melnovio.download;

final class FailRunnable implements Runnable {

    final DownloadManager manager;
    final DownloadInfo task;
    final DownloadListener2 listener;

    FailRunnable(DownloadManager manager, DownloadInfo task,
                 DownloadListener2 listener) {
        this.manager = manager;
        this.task = task;
        this.listener = listener;
    }

    public void run() {
        manager.storage.update(task);

        if (listener != null) {
            listener.onFail(task);
        }
    }

}
