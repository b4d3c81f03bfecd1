/*
 * Settles a WebView SSL error through dialogs: the warning can proceed or open certificate
 * details, onAction reopens the warning for the same error, and cancelling a dialog cancels the
 * handler.
 */
package com.melnovio.browser.browserview.webview;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import com.melnovio.dialog.DialogRequest;
import com.melnovio.dialog.variants.CertificateCallback;
import com.melnovio.dialog.variants.CertificateDialog;
import com.melnovio.dialog.variants.SslWarningCallback;
import com.melnovio.dialog.variants.SslWarningDialog;

class SslErrorDialogListener implements SslWarningCallback, CertificateCallback {

    final PageWebViewClient pageClient;

    private final SslErrorHandler sslErrorHandler;
    private final SslError sslError;


    SslErrorDialogListener(PageWebViewClient pageClient,
                           SslErrorHandler sslErrorHandler, SslError sslError) {
        this.pageClient = pageClient;
        this.sslErrorHandler = sslErrorHandler;
        this.sslError = sslError;
    }

    @Override
    public void onContinue() {
        sslErrorHandler.proceed();
    }

    @Override
    public void onDetails() {
        // Passes this same listener, so whichever dialog ends the exchange still reaches the one
        // SslErrorHandler.
        pageClient.dialogHost.showDialog(new CertificateDialog(sslError.getCertificate(), this));
    }

    @Override
    public void onAction() {
        pageClient.dialogHost.showDialog(new SslWarningDialog(sslError, this));
    }

    @Override
    public void onRequestCancelled(DialogRequest request) {
        sslErrorHandler.cancel();
    }
}
