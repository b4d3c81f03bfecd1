/*
 * Makes the tapped row's TabItem the current window through the activity's window controller,
 * looking the item up in the window adapter by position.
 */
package com.melnovio.app.views.activities;

import android.view.View;
import android.widget.AdapterView;

class WindowItemClickListener implements AdapterView.OnItemClickListener {
    final MainWindowActivity activity;

    WindowItemClickListener(MainWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        this.activity.windowController.setCurrentWindow((TabItem) this.activity.windowAdapter.getItem(index));
    }
}
