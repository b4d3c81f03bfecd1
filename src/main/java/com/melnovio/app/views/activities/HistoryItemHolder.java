/*
 * Caches one history row's checkbox, icon, title and URL views. HistoryListAdapter fills the
 * fields after inflating the row and keeps the holder as its tag.
 */
package com.melnovio.app.views.activities;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class HistoryItemHolder {
    public TextView urlText;
    public CheckBox checkBox;
    public ImageView iconView;
    public TextView titleText;
    final HistoryFragment historyFragment;

    HistoryItemHolder(HistoryFragment fragment) {
        historyFragment = fragment;
    }
}
