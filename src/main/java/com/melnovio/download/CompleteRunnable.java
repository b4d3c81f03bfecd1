/*
 * Runs on the manager's handler once a download completes: saves the task's final state, notifies
 * its listener if one was captured, then shows a toast.
 */
package com.melnovio.download;

import android.widget.Toast;

import com.hindibrowser.app.R;

final class CompleteRunnable implements Runnable {

    final DownloadManager manager;
    final DownloadInfo task;
    final DownloadListener2 listener;

    CompleteRunnable(DownloadManager manager, DownloadInfo task,
                     DownloadListener2 listener) {
        this.manager = manager;
        this.task = task;
        this.listener = listener;
    }

    public void run() {
        manager.storage.update(task);

        if (listener != null) {
            listener.onComplete(task);
        }

        // The resource is formatted with the task's original name, not its possibly suffixed file
        // name, and the toast uses the manager's context.
        String toastString = manager.mContext.getResources().getString(
                R.string.download_success_toast, task.getOriginName());
        Toast t = Toast.makeText(manager.mContext, toastString, Toast.LENGTH_SHORT);
        t.show();
    }

}
