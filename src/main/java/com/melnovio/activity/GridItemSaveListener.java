/*
 * Saves the grid item being edited: it checks that name and URL are filled, then either updates
 * the held item in place or builds a new one, and returns it with its position to the caller as
 * the activity result before closing.
 */
package com.melnovio.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hindibrowser.app.R;
import com.melnovio.app.models.data.GridItemData;
import com.melnovio.app.views.activities.MainActivityBase;

// 保存点击的监听
class GridItemSaveListener implements View.OnClickListener {
    final GridItemEditActivity activity;

    GridItemSaveListener(GridItemEditActivity gridItemEditActivity) {
        this.activity = gridItemEditActivity;
    }

    @Override
    public void onClick(View view) {
        // An empty field shows a toast and stops here, leaving the activity open; text of only
        // spaces passes.
        if (activity.nameInput.getText().toString().isEmpty()) {
            activity.showToast(activity.getString(R.string.toast_grid_item_input_tittle));
            return;
        }
        if (activity.urlInput.getText().toString().isEmpty()) {
            activity.showToast(activity.getString(R.string.toast_grid_item_input_webaddress));
            return;
        }
        Intent intent = new Intent(activity, MainActivityBase.class);
        // Position -1 means a new item; any other value edits the item the activity already holds.
        if (activity.itemPosition != -1) {
            activity.editingItem.title = activity.nameInput.getText().toString();
            activity.editingItem.url = activity.urlInput.getText().toString();
        } else {
            activity.editingItem = new GridItemData(activity.nameInput.getText().toString(), activity.urlInput.getText().toString(), false, -1);
        }
        intent.putExtra(GridItemEditActivity.EXTRA_ITEM_DATA, activity.editingItem);
        intent.putExtra(GridItemEditActivity.EXTRA_ITEM_POSITION, activity.itemPosition);
        // The caller gets the item and its position, which is -1 for a new one.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
