/*
 * Receives cancellation of the item choice dialog opened by HistoryFragment.showItemMenu and
 * ignores it, so dismissing the dialog has no effect.
 */
package com.melnovio.app.views.activities;

import com.melnovio.dialog.DialogRequest;
import com.melnovio.dialog.RequestShownListener;

class HistoryDialogListener implements RequestShownListener {
    final HistoryFragment historyFragment;

    HistoryDialogListener(HistoryFragment fragment) {
        historyFragment = fragment;
    }

    @Override
    public void onRequestCancelled(DialogRequest dialogRequest) {
    }
}
