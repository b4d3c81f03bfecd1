/*
 * Handles the pause/resume button on a downloading row. The row's tag carries the task id, which
 * is resolved through DownloadManager, and the task's current status then decides whether it is
 * resumed or paused, with the activity's download listener passed along.
 */
package com.melnovio.activity;

import com.melnovio.download.DownloadInfo;
import com.melnovio.download.DownloadManager;
import com.melnovio.views.DownloadingListener;
import com.melnovio.views.DownloadingView;

// 下载任务的暂停/继续回调
class TaskToggleListener implements DownloadingListener {
    final DownloadListActivity activity;

    TaskToggleListener(DownloadListActivity downloadListActivity) {
        this.activity = downloadListActivity;
    }

    @Override
    public void onControlClick(DownloadingView downloadingView) {
        // The adapter sets this tag to the task id when it binds the row.
        String taskId = (String) downloadingView.getTag();
        DownloadInfo task = DownloadManager.getInstance().findTaskById(taskId);
        // The task may have been removed since the row was bound; then the tap is ignored.
        if (task == null) {
            return;
        }
        switch (task.getStatus()) {
            // Paused and failed tasks resume, pending and running ones pause, and every other
            // status leaves the task unchanged.
            case DownloadInfo.STATUS_PAUSED:
            case DownloadInfo.STATUS_FAILED:
                DownloadManager.getInstance().resumeDownload(task, activity.downloadListener);
                return;
            case DownloadInfo.STATUS_PENDING:
            case DownloadInfo.STATUS_RUNNING:
                DownloadManager.getInstance().pauseDownload(task, activity.downloadListener);
                return;
            default:
                return;
        }
    }
}
