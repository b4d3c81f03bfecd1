/*
 * Any change of scroll state on the suggestion list asks the manager's current action listener to
 * dismiss, if one is attached. Position updates are ignored.
 */
package com.melnovio.suggestion;

import android.widget.AbsListView;

class SuggestionScrollListener implements AbsListView.OnScrollListener {
    final SuggestionManager manager;

    SuggestionScrollListener(SuggestionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Read from the manager on each event, since saveAndRelease sets it to null.
        if (this.manager.listener != null) {
            this.manager.listener.onDismissRequested();
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
