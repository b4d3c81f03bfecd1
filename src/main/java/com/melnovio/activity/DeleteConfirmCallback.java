/*
 * Handles the answer to the delete confirmation: on confirm it deletes the selected tasks, passing
 * the dialog's checkbox state on, then ends selection mode through the adapter.
 */
package com.melnovio.activity;

import com.melnovio.dialog.DialogRequest;
import com.melnovio.dialog.variants.ConfirmRemoveObserver;

// 删除下载任务时的回调
class DeleteConfirmCallback implements ConfirmRemoveObserver {
    final ToolbarClickListener owner;

    DeleteConfirmCallback(ToolbarClickListener toolbarClickListener) {
        this.owner = toolbarClickListener;
    }

    @Override
    public void onConfirm(boolean checked) {
        owner.activity.deleteSelected(checked);
        owner.activity.adapter.clearSelection();
    }

    @Override
    public void onRequestCancelled(DialogRequest dialogRequest) {
    }
}
