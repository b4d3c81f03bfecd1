/*
 * When the suggestion popup is dismissed, clears the manager's reference so the manager no longer
 * holds a dismissed popup.
 */
package com.melnovio.suggestion;

import android.widget.PopupWindow;

class PopupDismissClearer implements PopupWindow.OnDismissListener {
    final SuggestionManager owner;

    PopupDismissClearer(SuggestionManager owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.suggestionPopup = null;
    }
}
