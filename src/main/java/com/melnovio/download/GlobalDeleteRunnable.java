/*
 * Delivers one task change to each global listener on the handler thread, passing kept through,
 * for progress, pause, completion, failure and deletion alike.
 */
package com.melnovio.download;

import java.util.List;

final class GlobalDeleteRunnable implements Runnable {

    final DownloadManager manager;
    final DownloadInfo task;
    final boolean kept;

    GlobalDeleteRunnable(DownloadManager manager, DownloadInfo task, boolean kept) {
        this.manager = manager;
        this.task = task;
        this.kept = kept;
    }

    public void run() {
        for (GlobalDownloadListener listener : (List<GlobalDownloadListener>) manager.globalListeners) {
            listener.onTaskChanged(task, kept);
        }
    }

}
