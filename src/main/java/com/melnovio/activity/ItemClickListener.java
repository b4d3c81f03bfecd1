/*
 * Opens a tapped download: the row's tag holds the task id, which is looked up in DownloadManager,
 * and a tap whose task is no longer found does nothing.
 */
package com.melnovio.activity;

import android.view.View;
import android.widget.AdapterView;

import com.melnovio.download.DownloadInfo;
import com.melnovio.download.DownloadManager;

// 点击下载item的回调
class ItemClickListener implements AdapterView.OnItemClickListener {
    final DownloadListActivity activity;

    ItemClickListener(DownloadListActivity downloadListActivity) {
        this.activity = downloadListActivity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The cast expects the String id the adapter sets on download rows.
        DownloadInfo task = DownloadManager.getInstance().findTaskById((String) view.getTag());
        if (task != null) {
            activity.openDownload(task);
        }
    }
}
