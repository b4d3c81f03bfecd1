/*
 * Adapts the activity's shared items list to a multi-choice list, building each row through the
 * item's own createView and tagging download rows with their task id. Starting the action mode
 * sets the check flag, so rows bound from then on show checkboxes, and tells the activity to show
 * its selection bar. Ending the action mode clears the flag and restores the normal view. The
 * action mode title is also how the activity learns the current selection count, and group headers
 * are never checkable, so select all and deselect all skip them.
 */
package com.melnovio.activity;

import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.hindibrowser.app.R;
import com.manuelpeinado.multichoiceadapter.MultiChoiceBaseAdapter;
import com.melnovio.views.DownloadedView;
import com.melnovio.views.DownloadingView;

/**
 * 下载任务列表适配器
 * 绑定了通用的多选Adapter：MultiChoiceBaseAdapter
 */
class DownloadListAdapter extends MultiChoiceBaseAdapter {
    /**
     * True only while the action mode is active; copied into each download row at bind time to
     * show or hide its checkbox.
     */
    private boolean checkStatus;
    final DownloadListActivity activity;

    public DownloadListAdapter(DownloadListActivity downloadListActivity, Bundle bundle) {
        super(bundle);
        this.activity = downloadListActivity;
    }

    public void clearSelection() {
        // Finishing the action mode runs onDestroyActionMode, which clears the check flag and
        // hides the selection bar.
        finishActionMode();
    }

    public void deselectAll() {
        selectItems(false);
    }

    public void enterSelectMode() {
        startActionMode();
    }

    @Override
    public boolean isLongClickSelectionDisabled() {
        return false;
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change whenever the items list is rebuilt.
        return i;
    }

    public ListItem getItemAt(int i) {
        return activity.items.get(i);
    }

    @Override
    public int getItemViewType(int i) {
        return activity.items.get(i).getViewType();
    }

    @Override
    public int getViewTypeCount() {
        // One view type per ItemType; getViewType returns the enum value 0, 1 or 2, which stays
        // below this count of 3.
        return ItemType.values().length;
    }

    @Override
    protected View getViewImpl(int i, View view, ViewGroup viewGroup) {
        ListItem listItem = activity.items.get(i);
        // The item reuses the recycled view only if it is of its own view class, otherwise it
        // builds a new one.
        View row = listItem.createView(viewGroup.getContext(), view, viewGroup);
        if (listItem.getItemType() == ItemType.Downloading) {
            DownloadingView downloadingView = (DownloadingView) row;
            // Click and pause/resume listeners later read this tag to look the task up in
            // DownloadManager.
            downloadingView.setTag(((DownloadingItem) listItem).task.getId());
            downloadingView.setListener(activity.viewListener);
            downloadingView.setCheckStatus(checkStatus);
        } else if (listItem.getItemType() == ItemType.Downloaded) {
            DownloadedView downloadedView = (DownloadedView) row;
            downloadedView.setCheckStatus(checkStatus);
            downloadedView.setTag(((DownloadedItem) listItem).task.getId());
        }
        return row;
    }

    @Override
    public String getActionModeTitle(int i) {
        // The library asks for a title whenever the checked count changes, so this doubles as the
        // selection count callback; with 3 rows checked the title is the formatted string with 3.
        activity.onSelectionCountChanged(i);
        return activity.getString(R.string.download_edit_select_count, Integer.valueOf(i));
    }

    @Override
    public boolean isItemCheckable(int i) {
        // Group header rows cannot be checked, so they never count toward the selection.
        return getItemAt(i).getItemType() != ItemType.Group;
    }

    public void selectAll() {
        selectItems(true);
    }

    /**
     * Walks every position and sets only the checkable ones; header rows keep their state.
     */
    public void selectItems(boolean checked) {
        for (int i = 0; i < getCount(); i++) {
            if (isItemCheckable(i)) {
                setItemChecked(i, checked);
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        // Menu item clicks are not handled here; returning false leaves them unconsumed.
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        actionMode.getMenuInflater().inflate(R.menu.download_list_select_menu, menu);
        // Rows bound from now on show their checkboxes.
        checkStatus = true;
        activity.showActionMode();
        activity.onDataLoaded();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        checkStatus = false;
        activity.hideActionMode();
        activity.onListReady();
        // The super call comes last, after the flag is cleared and the activity has restored its
        // normal view.
        super.onDestroyActionMode(actionMode);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Returning false reports that the menu was not changed.
        return false;
    }
}
