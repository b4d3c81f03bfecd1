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
        // The tag is the task id the adapter set when binding this row; a task no longer known to
        // the manager is ignored.
        String str = (String) downloadingView.getTag();
        DownloadInfo findTaskById = DownloadManager.getInstance().findTaskById(str);
        if (findTaskById == null) {
            return;
        }
        switch (findTaskById.getStatus()) {
            // Paused and failed tasks resume, pending and running ones pause, and every other
            // status leaves the task unchanged.
            case DownloadInfo.STATUS_PAUSED:
            case DownloadInfo.STATUS_FAILED:
                DownloadManager.getInstance().resumeDownload(findTaskById, activity.downloadListener);
                return;
            case DownloadInfo.STATUS_PENDING:
            case DownloadInfo.STATUS_RUNNING:
                DownloadManager.getInstance().pauseDownload(findTaskById, activity.downloadListener);
                return;
            default:
                return;
        }
    }
}
