/*
 * Runs after a worker reports cancellation: removes the task from storage, then calls onDelete on
 * the listener captured before the manager dropped its references.
 */
package com.melnovio.download;

final class DeletedRunnable implements Runnable {

    final DownloadManager manager;
    final DownloadInfo task;
    final DownloadListener2 listener;

    DeletedRunnable(DownloadManager manager, DownloadInfo task,
                    DownloadListener2 listener) {
        this.manager = manager;
        this.task = task;
        this.listener = listener;
    }

    public void run() {
        manager.storage.delete(task);

        if (listener != null) {
            listener.onDelete(task);
        }
    }

}
