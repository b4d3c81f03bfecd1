/*
 * On dismissal, clears the suggestion popup's window reference and then passes the event to the
 * popup's own dismiss listener if one is set.
 */
package com.melnovio.suggestion;

import android.widget.PopupWindow;

class PopupDismissForwarder implements PopupWindow.OnDismissListener {
    final SuggestionPopup owner;

    PopupDismissForwarder(SuggestionPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.popupWindow = null;
        if (owner.dismissListener != null) {
            owner.dismissListener.onDismiss();
        }
    }
}
