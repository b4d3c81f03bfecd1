/*
 * List row model for a finished download, holding its DownloadInfo and marked Downloaded so the
 * adapter uses the matching view type.
 */
package com.melnovio.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melnovio.download.DownloadInfo;
import com.melnovio.views.DownloadedView;

class DownloadedItem extends ListItem {
    DownloadInfo task;

    DownloadedItem(DownloadInfo downloadInfo) {
        super();
        this.task = downloadInfo;
        itemType = ItemType.Downloaded;
    }

    @Override // com.melnovio.activity.ListItem
    public View createView(Context context, View view, ViewGroup viewGroup) {
        DownloadedView downloadedView;
        // A missing view or one of another row class cannot be reused, so a fresh view is made;
        // otherwise the existing one is rebound to this task.
        if (view == null || !(view instanceof DownloadedView)) {
            downloadedView = DownloadedView.create(context, task);
        } else {
            downloadedView = (DownloadedView) view;
            downloadedView.setDownloadTask(task);
        }
        return downloadedView;
    }
}
