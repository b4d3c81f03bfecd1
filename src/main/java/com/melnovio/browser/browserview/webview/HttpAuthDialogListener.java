/*
 * Bridges the login dialog to the WebView's HttpAuthHandler: entered credentials go to proceed,
 * and a cancelled dialog cancels the request, so the load is not left waiting.
 */
package com.melnovio.browser.browserview.webview;

import android.webkit.HttpAuthHandler;

import com.melnovio.dialog.DialogRequest;
import com.melnovio.dialog.variants.AuthCallback;

class HttpAuthDialogListener implements AuthCallback {
    final PageWebViewClient pageClient;
    final HttpAuthHandler authHandler;

    HttpAuthDialogListener(PageWebViewClient pageClient, HttpAuthHandler authHandler) {
        this.pageClient = pageClient;
        this.authHandler = authHandler;
    }

    @Override
    public void onLogin(String name, String password) {
        PageWebViewClient.logDebug("onReceivedHttpAuthRequest onLogin");
        authHandler.proceed(name, password);
    }

    @Override
    public void onRequestCancelled(DialogRequest request) {
        authHandler.cancel();
    }
}
