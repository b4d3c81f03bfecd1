package com.melnovio.activity;

import com.melnovio.dialog.DialogRequest;
import com.melnovio.dialog.variants.SimpleConfirmObserver;
import com.melnovio.download.DownloadInfo;
import com.melnovio.download.DownloadManager;

// 重新下载文件时的弹窗回调
class RemoveTaskCallback implements SimpleConfirmObserver {
    final DownloadListActivity activity;
    final DownloadInfo task;

    RemoveTaskCallback(DownloadListActivity downloadListActivity, DownloadInfo downloadInfo) {
        this.activity = downloadListActivity;
        this.task = downloadInfo;
    }

    @Override
    public void onConfirm() {
        // Confirming restarts the stored task. onRequestCancelled needs no work, so dismissing the
        // dialog does nothing.
        DownloadManager.getInstance().retryTask(task);
    }

    @Override
    public void onRequestCancelled(DialogRequest dialogRequest) {
    }
}
