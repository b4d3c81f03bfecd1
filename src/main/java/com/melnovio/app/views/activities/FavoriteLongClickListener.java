/*
 * Long-pressing a row opens the fragment's item menu for that position and returns true, marking
 * the long press as handled.
 */
package com.melnovio.app.views.activities;

import android.view.View;
import android.widget.AdapterView;

class FavoriteLongClickListener
implements AdapterView.OnItemLongClickListener {
    final BookmarkFragment fragment;

    FavoriteLongClickListener(BookmarkFragment bookmarkFragment) {
        this.fragment = bookmarkFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
        this.fragment.showItemMenu(position);
        return true;
    }
}
