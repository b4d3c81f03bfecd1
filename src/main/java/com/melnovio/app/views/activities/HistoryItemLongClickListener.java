/*
 * Shows the option menu for a long-pressed row. Returning true consumes the event, so no ordinary
 * click follows.
 */
package com.melnovio.app.views.activities;

import android.view.View;
import android.widget.AdapterView;

class HistoryItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final HistoryFragment historyFragment;

    HistoryItemLongClickListener(HistoryFragment fragment) {
        historyFragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
        historyFragment.showItemMenu(position);
        return true;
    }
}
