/*
 * Confirms the chosen download folder: stores the picker's current folder path as the download
 * directory, then hands DownloadManager a default config built after that, and closes the picker.
 */
package com.melnovio.activity;

import android.view.View;

import com.melnovio.download.DownloadManager;
import com.melnovio.download.DownloadPaths;

// 选择路径完成
class FolderConfirmListener implements View.OnClickListener {
    final SelectFolderActivity activity;

    FolderConfirmListener(SelectFolderActivity selectFolderActivity) {
        this.activity = selectFolderActivity;
    }

    @Override
    public void onClick(View view) {
        DownloadPaths.setDownloadDir(activity.currentFolder.getAbsolutePath());
        DownloadManager.getInstance().setConfig(DownloadPaths.createDefaultConfig(activity));
        activity.finish();
    }
}
