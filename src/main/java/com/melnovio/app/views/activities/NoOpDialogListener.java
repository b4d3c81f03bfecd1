/*
 * Dialog observer for the page context menu; cancelling that dialog needs no cleanup, so the
 * callback does nothing.
 */
package com.melnovio.app.views.activities;

import com.melnovio.dialog.DialogRequest;
import com.melnovio.dialog.RequestShownListener;

class NoOpDialogListener
implements RequestShownListener {
    final BrowserListenerImpl listener;

    NoOpDialogListener(BrowserListenerImpl browserListenerImpl) {
        this.listener = browserListenerImpl;
    }

    @Override
    public void onRequestCancelled(DialogRequest dialogRequest) {
    }
}
