/*
 * Holds the child views of one bookmark row; FavoriteAdapter stores it as the row's tag so
 * recycled rows reuse them without lookups.
 */
package com.melnovio.app.views.activities;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
    public TextView urlView;
    public CheckBox checkBox;
    public ImageView iconView;
    public TextView titleView;
    final BookmarkFragment fragment;

    ItemViewHolder(BookmarkFragment bookmarkFragment) {
        this.fragment = bookmarkFragment;
    }
}
