/*
 * Opens a tapped history entry in the current window through the fragment's UrlOpenListener. The
 * header at position 0 maps to no entry and is ignored, and with no listener set the tap does
 * nothing.
 */
package com.melnovio.app.views.activities;

import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final HistoryFragment historyFragment;

    HistoryItemClickListener(HistoryFragment fragment) {
        historyFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        if (historyFragment.adapter.getHistoryItem(position) != null) {
            String url = historyFragment.adapter.getHistoryItem(position).getUrl();
            if (historyFragment.urlListener != null) {
                historyFragment.urlListener.openUrl(url, false);
            }
        }
    }
}
