/*
 * A DialogCallback whose three methods all do nothing. It is for callers that must pass a callback
 * but need no reaction to positive, negative or cancel.
 */
package com.melnovio.dialog.variants;

import com.melnovio.dialog.DialogRequest;

public class NoOpDialogCallback implements DialogCallback {

    @Override
    public void onPositive() {
        // do nothing
    }

    @Override
    public void onNegative() {
        // do nothing
    }

    @Override
    public void onRequestCancelled(DialogRequest request) {
        // do nothing
    }
}
