/*
 * Keeps the download list in step with DownloadManager task changes. A change to a task that is
 * kept and not yet successful only refreshes its own row, while any other change rebuilds the
 * items, switches the activity's list state and redraws the whole list.
 */
package com.melnovio.activity;

import com.melnovio.download.DownloadInfo;
import com.melnovio.download.GlobalDownloadListener;
import com.melnovio.views.DownloadingView;

// 下载任务改变时的回调
class TaskChangeListener implements GlobalDownloadListener {
    final DownloadListActivity activity;

    TaskChangeListener(DownloadListActivity downloadListActivity) {
        this.activity = downloadListActivity;
    }

    @Override // com.melnovio.download.GlobalDownloadListener
    public void onTaskChanged(DownloadInfo downloadInfo, boolean kept) {
        // Nothing runs before the adapter exists.
        if (activity.adapter != null) {
            // 只更新对应的下载视图
            if (kept && downloadInfo.getStatus() != DownloadInfo.STATUS_SUCCESS) {
                DownloadingView downloadingView = activity.findDownloadingView(downloadInfo);
                if (downloadingView != null) {
                    downloadingView.updateTask(downloadInfo);
                    return;
                }
                // Returns without a rebuild even when no row for the task is found.
                return;
            }
            // 重新加载数据
            activity.rebuildItems();
            // An empty list takes onDataLoaded and a non-empty one onListReady, both before the
            // adapter is told to redraw.
            if (activity.items.isEmpty()) {
                activity.onDataLoaded();
            } else {
                activity.onListReady();
            }
            activity.adapter.notifyDataSetChanged();
        }
    }
}
