/*
 * Dispatches clicks on the selection toolbar by view id: cancel leaves selection mode, select all
 * checks or unchecks every task row, and delete queues a confirmation dialog whose
 * DeleteConfirmCallback removes the selected tasks.
 */
package com.melnovio.activity;

import android.view.View;

import com.hindibrowser.app.R;
import com.melnovio.dialog.DialogQueue;
import com.melnovio.dialog.variants.ConfirmRemoveDialog;

// 内部标题栏的点击监听
class ToolbarClickListener implements View.OnClickListener {

    final DownloadListActivity activity;

    ToolbarClickListener(DownloadListActivity downloadListActivity) {
        this.activity = downloadListActivity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cancel) {
            activity.adapter.clearSelection();
            return;
        }
        if (view.getId() == R.id.selectall) {
            // The button's Boolean tag decides the direction, true selecting all and false
            // clearing; it must be set before any click or the cast fails.
            if (((Boolean) view.getTag()).booleanValue()) {
                activity.adapter.selectAll();
                return;
            } else {
                activity.adapter.deselectAll();
                return;
            }
        }
        if (view.getId() == R.id.delete) {
            ConfirmRemoveDialog confirmRemoveDialog = new ConfirmRemoveDialog(activity.getString(R.string.dlg_remove_title), activity.getString(R.string.dlg_remove_task_content), new DeleteConfirmCallback(this));
            DialogQueue.getInstance().enqueue(activity, null, confirmRemoveDialog);
        }
    }
}
