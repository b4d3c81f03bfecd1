/*
 * Presents the fragment's historyItems as a list with a header at position 0 followed by one row
 * per entry, with multi-choice checking added. Entering and leaving selection mode go through the
 * base class's action mode. Its create and destroy callbacks flip selectionMode, show or hide the
 * fragment's selection bar, and lock or unlock paging in FavoriteActivity. getActionModeTitle is
 * where the checked count reaches the fragment. Positions double as item ids, which
 * HistoryFragment.deleteSelected relies on.
 */
package com.melnovio.app.views.activities;

import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.hindibrowser.app.R;
import com.melnovio.store.HistoryItem;

class HistoryListAdapter extends com.manuelpeinado.multichoiceadapter.MultiChoiceBaseAdapter {
    /**
     * True between onCreateActionMode and onDestroyActionMode. getViewImpl reads it to show or
     * hide each row's checkbox.
     */
    private boolean selectionMode;
    final HistoryFragment historyFragment;

    public HistoryListAdapter(HistoryFragment fragment, Bundle bundle) {
        super(bundle);
        historyFragment = fragment;
    }

    public void exitSelectionMode() {
        finishActionMode();
    }

    public void deselectAll() {
        selectItems(false);
    }

    public void enterSelectionMode() {
        startActionMode();
    }

    @Override
    public boolean isLongClickSelectionDisabled() {
        // Returning false leaves long-press selection turned on in the base adapter.
        return false;
    }

    @Override
    protected View getViewImpl(int i, View view, ViewGroup viewGroup) {
        // position 0 is the "all history" header row
        if (getItemViewType(i) == 0) {
            if (view == null) {
                view = LayoutInflater.from(historyFragment.getActivity()).inflate(R.layout.favorite_group_view, viewGroup, false);
            }
            ((TextView) view.findViewById(R.id.title)).setText(R.string.history_all);
            ((TextView) view.findViewById(R.id.count)).setText(String.valueOf(historyFragment.historyItems.size()));
        } else {
            HistoryItemHolder historyItemHolder;
            if (view == null) {
                View row = LayoutInflater.from(historyFragment.getActivity()).inflate(R.layout.favorite_item_view, viewGroup, false);
                historyItemHolder = new HistoryItemHolder(historyFragment);
                historyItemHolder.checkBox = (CheckBox) row.findViewById(android.R.id.checkbox);
                historyItemHolder.iconView = (ImageView) row.findViewById(R.id.web_icon);
                historyItemHolder.titleText = (TextView) row.findViewById(R.id.web_title);
                historyItemHolder.urlText = (TextView) row.findViewById(R.id.web_url);
                row.setTag(historyItemHolder);
                view = row;
            } else {
                historyItemHolder = (HistoryItemHolder) view.getTag();
            }
            // Visibility is set on every bind, because a recycled row may have been drawn under
            // the other mode.
            historyItemHolder.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
            historyItemHolder.titleText.setText(getHistoryItem(i).getTitle());
            historyItemHolder.urlText.setText(getHistoryItem(i).getUrl());
        }
        return view;
    }

    /**
     * Checks or unchecks every row isItemCheckable accepts, which skips the header.
     */
    public void selectItems(boolean checked) {
        // The loop runs over getCount, which includes the header. isItemCheckable filters the
        // header out.
        for (int i = 0; i < getCount(); i++) {
            if (isItemCheckable(i)) {
                setItemChecked(i, checked);
            }
        }
    }

    @Override
    public boolean isItemCheckable(int i) {
        // Keeping the header uncheckable means checked counts equal the number of entries
        // selected.
        return getItemViewType(i) != 0;
    }

    @Override
    public String getActionModeTitle(int i) {
        // Called with the checked count whenever the title is refreshed. The fragment updates its
        // select-all text and delete button before the formatted title is returned.
        historyFragment.onSelectionChanged(i);
        return historyFragment.getString(R.string.edit_select_count, Integer.valueOf(i));
    }

    @Override
    public int getCount() {
        // With no entries there are no rows at all, not even the header. For example, 4 entries
        // give 5 rows, and positions 1 to 4 map to indices 0 to 3.
        return historyFragment.historyItems.isEmpty() ? 0 : historyFragment.historyItems.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return getHistoryItem(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public int getItemViewType(int i) {
        return i == 0 ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public HistoryItem getHistoryItem(int i) {
        // Position 0 returns null, so callers must check for null. For example, position 2 reads
        // historyItems index 1.
        return i == 0 ? null : (HistoryItem) historyFragment.historyItems.get(i - 1);
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // Shows the action mode's menu and the fragment's own selection bar together.
        // setScrollable(false) stops the host activity from scrolling away while rows are being
        // picked.
        actionMode.getMenuInflater().inflate(R.menu.download_list_select_menu, menu);
        selectionMode = true;
        historyFragment.ensureActionModeView();
        ((FavoriteActivity) historyFragment.getActivity()).setScrollable(false);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // Undoes onCreateActionMode's steps before handing the rest to the base class.
        selectionMode = false;
        historyFragment.hideActionMode();
        ((FavoriteActivity) historyFragment.getActivity()).setScrollable(true);
        super.onDestroyActionMode(actionMode);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return false;
    }

    public void selectAll() {
        selectItems(true);
    }
}
