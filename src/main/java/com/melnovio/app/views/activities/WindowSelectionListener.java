/*
 * Closes the windows at the selected list positions through the activity's window controller.
 */
package com.melnovio.app.views.activities;

import android.widget.ListView;

import com.melnovio.app.views.widget.ListSelectionListener;

class WindowSelectionListener implements ListSelectionListener {
    final MainWindowActivity activity;

    WindowSelectionListener(MainWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(ListView listView, int[] positions) {
        for (int position : positions) {
            this.activity.windowController.closeWindow((TabItem) this.activity.windowController.getWindows().get(position));
        }
    }

    @Override
    public boolean isSelectable(int i) {
        // Only the index equal to the adapter count is not selectable: with 3 windows, index 3 is
        // refused and indexes 0 to 2 are allowed.
        return i != this.activity.windowAdapter.getCount();
    }
}
