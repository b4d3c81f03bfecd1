package com.melnovio.suggestion;

import android.view.View;

/**
 * Runnable posted on the anchor view that shows the history popup's window below it when the
 * anchor's message queue runs it.
 */
class ShowHistoryDropDownTask implements Runnable {
    final SearchHistoryPopup owner;
    final View anchor;

    ShowHistoryDropDownTask(SearchHistoryPopup owner, View anchor) {
        this.owner = owner;
        this.anchor = anchor;
    }

    @Override
    public void run() {
        owner.popupWindow.showAsDropDown(anchor);
    }
}
