package com.melnovio.app.views.activities;

import com.melnovio.dialog.DialogRequest;
import com.melnovio.dialog.RequestShownListener;

/**
 * Receives notice that a dialog was cancelled, and does nothing with it.
 */
class DialogCallback implements RequestShownListener {
    final HomeFragment mainFragment;

    DialogCallback(HomeFragment homeFragment) {
        this.mainFragment = homeFragment;
    }

    @Override
    public void onRequestCancelled(DialogRequest dialogRequest) {
    }
}
