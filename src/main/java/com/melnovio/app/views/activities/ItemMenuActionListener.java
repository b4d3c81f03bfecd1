/*
 * Runs the action picked from a bookmark's item menu against the bookmark the menu was built for:
 * open in a new tab, share, copy its URL or delete it, each delegated to BookmarkFragment.
 */
package com.melnovio.app.views.activities;

import com.melnovio.dialog.variants.ChoiceItem;
import com.melnovio.dialog.variants.ListSelectListener;
import com.melnovio.store.Favorite;

import java.util.ArrayList;

class ItemMenuActionListener
implements ListSelectListener {
    final BookmarkFragment fragment;
    /**
     * The same list the dialog displayed, so the selected position indexes into it.
     */
    final ArrayList items;
    final Favorite entry;

    ItemMenuActionListener(BookmarkFragment bookmarkFragment, ArrayList arrayList, Favorite favorite) {
        this.fragment = bookmarkFragment;
        this.items = arrayList;
        this.entry = favorite;
    }

    @Override
    public void onItemSelected(int position) {
        // Other indexes fall through and do nothing. The list must hold ChoiceItem
        // objects.
        switch (((ChoiceItem)this.items.get(position)).index) {
            case BookmarkFragment.ACTION_OPEN_NEW_TAB: {
                // true opens a new window, unlike a plain tap on the row, which reuses the current
                // one.
                this.fragment.openUrl(this.entry.getUrl(), true);
                break;
            }
            case BookmarkFragment.ACTION_SHARE: {
                this.fragment.shareBookmark(this.entry);
                break;
            }
            case BookmarkFragment.ACTION_COPY_LINK: {
                this.fragment.copyToClipboard(this.entry.getUrl());
                break;
            }
            case BookmarkFragment.ACTION_DELETE: {
                this.fragment.deleteBookmark(this.entry);
                break;
            }
        }
    }
}
