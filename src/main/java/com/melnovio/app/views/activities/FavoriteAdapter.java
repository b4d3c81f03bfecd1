/*
 * Backs the bookmark list: one header row at position 0 showing the bookmark count, then one row
 * per entry of the fragment's bookmarks list. Selection uses the multi-choice action mode of
 * MultiChoiceBaseAdapter; entering it inflates the menu, flags rows to show checkboxes, notifies
 * the fragment and stops the activity from scrolling, and leaving it reverses the flag,
 * notification and scrolling. Public wrappers let the fragment start or end selection and select
 * or clear all rows.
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
import com.manuelpeinado.multichoiceadapter.MultiChoiceBaseAdapter;
import com.melnovio.store.Favorite;

class FavoriteAdapter
extends MultiChoiceBaseAdapter {
    /**
     * Read when each row is bound to decide whether its checkbox shows.
     */
    private boolean inActionMode;
    final BookmarkFragment fragment;

    public FavoriteAdapter(BookmarkFragment bookmarkFragment, Bundle bundle) {
        super(bundle);
        this.fragment = bookmarkFragment;
    }

    public void finishSelection() {
        this.finishActionMode();
    }

    public void deselectAll() {
        this.setAllSelected(false);
    }

    public void startSelection() {
        this.startActionMode();
    }

    @Override
    public boolean isLongClickSelectionDisabled() {
        return false;
    }

    @Override
    protected View getViewImpl(int position, View view, ViewGroup viewGroup) {
        // Position 0 is the group header, the rest are favorite entries
        if (this.getItemViewType(position) == 0) {
            if (view == null) {
                view = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.favorite_group_view, viewGroup, false);
            }
            ((TextView)view.findViewById(R.id.title)).setText(R.string.favorite_all);
            ((TextView)view.findViewById(R.id.count)).setText(String.valueOf(this.fragment.bookmarks.size()));
        } else {
            int visibility;
            ItemViewHolder itemViewHolder;
            // The holder caches the row's views so recycled rows skip the lookups; because
            // getItemViewType separates header and item, a recycled view reaching this branch is
            // an item row carrying a holder.
            if (view == null) {
                view = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.favorite_item_view, viewGroup, false);
                itemViewHolder = new ItemViewHolder(this.fragment);
                itemViewHolder.checkBox = (CheckBox)view.findViewById(android.R.id.checkbox);
                itemViewHolder.iconView = (ImageView)view.findViewById(R.id.web_icon);
                itemViewHolder.titleView = (TextView)view.findViewById(R.id.web_title);
                itemViewHolder.urlView = (TextView)view.findViewById(R.id.web_url);
                view.setTag(itemViewHolder);
            } else {
                itemViewHolder = (ItemViewHolder)view.getTag();
            }
            // Checkboxes show only while the action mode is active.
            itemViewHolder.checkBox.setVisibility(visibility = this.inActionMode ? View.VISIBLE : View.GONE);
            itemViewHolder.titleView.setText(this.getItemAt(position).getTitle());
            itemViewHolder.urlView.setText(this.getItemAt(position).getUrl());
        }
        return view;
    }

    /**
     * Header rows are skipped through isItemCheckable, so only bookmark rows change selection.
     */
    public void setAllSelected(boolean checked) {
        for (int i = 0; i < this.getCount(); ++i) {
            if (!this.isItemCheckable(i)) continue;
            this.setItemChecked(i, checked);
        }
    }

    @Override
    public boolean isItemCheckable(int position) {
        // The header row is never checkable; every bookmark row is.
        return this.getItemViewType(position) != 0;
    }

    @Override
    public String getActionModeTitle(int count) {
        // Called whenever the action mode builds its title, so it also serves as the fragment's
        // selection-count notification.
        this.fragment.onSelectionChanged(count);
        return this.fragment.getString(R.string.edit_select_count, count);
    }

    @Override
    public int getCount() {
        // No bookmarks gives an empty list with no header; otherwise the header adds one, so 3
        // bookmarks give 4 rows.
        return this.fragment.bookmarks.isEmpty() ? 0 : this.fragment.bookmarks.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return this.getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id follows the row's place rather than the bookmark.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        // Two types, header and item, keep ListView from recycling one kind of row as the other.
        return 2;
    }

    public Favorite getItemAt(int position) {
        // Shifts past the header: position 1 maps to bookmarks[0], and position 0 yields null,
        // which callers use to recognize the header.
        return position == 0 ? null : (Favorite)this.fragment.bookmarks.get(position - 1);
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        actionMode.getMenuInflater().inflate(R.menu.download_list_select_menu, menu);
        this.inActionMode = true;
        this.fragment.initActionMode();
        ((FavoriteActivity)this.fragment.getActivity()).setScrollable(false);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        this.inActionMode = false;
        this.fragment.hideActionMode();
        ((FavoriteActivity)this.fragment.getActivity()).setScrollable(true);
        super.onDestroyActionMode(actionMode);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Returning false reports that the menu needs no update.
        return false;
    }

    public void selectAll() {
        this.setAllSelected(true);
    }
}
