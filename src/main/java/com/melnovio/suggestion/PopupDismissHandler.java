/*
 * On dismissal, clears the history popup's window reference and then passes the event to the
 * popup's own dismiss listener if one is set.
 */
package com.melnovio.suggestion;

import android.widget.PopupWindow;

class PopupDismissHandler implements PopupWindow.OnDismissListener {
    final SearchHistoryPopup owner;

    PopupDismissHandler(SearchHistoryPopup owner) {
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
