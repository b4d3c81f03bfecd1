/*
 * Turns a cancel of the request into a call to the certificate callback's onAction, so closing the
 * dialog without pressing OK still reaches that callback.
 */
package com.melnovio.dialog.variants;

import com.melnovio.dialog.DialogRequest;
import com.melnovio.dialog.RequestShownListener;

// Adapts a CertificateCallback to a RequestShownListener
class CallbackObserverAdapter implements RequestShownListener {
    final CertificateCallback callback;

    CallbackObserverAdapter(CertificateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestCancelled(DialogRequest request) {
        callback.onAction();
    }
}
