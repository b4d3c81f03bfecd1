package com.melnovio.suggestion;

import android.widget.PopupWindow;

/** Clears the history popup reference once it has been dismissed. */
class HistoryDismissClearer implements PopupWindow.OnDismissListener {
    final SuggestionManager owner;

    HistoryDismissClearer(SuggestionManager owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        // This runs after the popup has closed, so the reference never points at a dismissed
        // window.
        owner.historyPopup = null;
    }
}
