/*
 * List row model for a download still in progress, holding its DownloadInfo and marked Downloading
 * so the adapter uses the matching view type.
 */
package com.melnovio.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melnovio.download.DownloadInfo;
import com.melnovio.views.DownloadingView;

class DownloadingItem extends ListItem {
    DownloadInfo task;

    DownloadingItem(DownloadInfo downloadInfo) {
        super();
        this.task = downloadInfo;
        itemType = ItemType.Downloading;
    }

    @Override
    public View createView(Context context, View convertView, ViewGroup parent) {
        DownloadingView downloadingView;
        // A missing view or one of another row class cannot be reused, so a fresh view is made;
        // otherwise the existing one is rebound to this task.
        if (convertView == null || !(convertView instanceof DownloadingView)) {
            downloadingView = DownloadingView.create(context, task);
        } else {
            downloadingView = (DownloadingView) convertView;
            downloadingView.setDownloadTask(task);
        }
        return downloadingView;
    }
}
