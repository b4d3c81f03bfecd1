/*
 * Runnable posted on the anchor view that shows the suggestion popup below it when the anchor's
 * message queue runs it.
 */
package com.melnovio.suggestion;

import android.view.View;

class ShowDropDownTask implements Runnable {
    final SuggestionPopup owner;
    final View anchor;

    ShowDropDownTask(SuggestionPopup owner, View anchor) {
        this.owner = owner;
        this.anchor = anchor;
    }

    @Override
    public void run() {
        owner.popupWindow.showAsDropDown(anchor);
    }
}
