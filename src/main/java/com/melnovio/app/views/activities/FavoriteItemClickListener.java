/*
 * Opens a tapped bookmark in the current window through the fragment's listener; taps on the
 * header row, whose item is null, are ignored, as are taps while no listener is set.
 */
package com.melnovio.app.views.activities;

import android.view.View;
import android.widget.AdapterView;

class FavoriteItemClickListener
implements AdapterView.OnItemClickListener {
    final BookmarkFragment fragment;

    FavoriteItemClickListener(BookmarkFragment bookmarkFragment) {
        this.fragment = bookmarkFragment;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        if (this.fragment.bookmarkAdapter.getItemAt(position) != null) {
            String url = this.fragment.bookmarkAdapter.getItemAt(position).getUrl();
            if (this.fragment.listener != null) {
                this.fragment.listener.openUrl(url, false);
            }
        }
    }
}
