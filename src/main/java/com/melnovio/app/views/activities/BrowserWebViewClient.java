/*
 * A WebViewClient for HomeFragment's web view. It keeps the view hidden after a failed load and
 * sends clicked links to the fragment's event listener instead of loading them in place. An error
 * or an SSL error sets the fragment's pendingLoad flag; onPageFinished makes the view visible only
 * while that flag is false.
 */
package com.melnovio.app.views.activities;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BrowserWebViewClient extends WebViewClient {
    final HomeFragment mainFragment;

    BrowserWebViewClient(HomeFragment homeFragment) {
        this.mainFragment = homeFragment;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (!this.mainFragment.pendingLoad) {
            this.mainFragment.webView.setVisibility(View.VISIBLE);
        }
        super.onPageFinished(webView, url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        this.mainFragment.pendingLoad = true;
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        this.mainFragment.pendingLoad = true;
        // The default WebViewClient handling cancels the request that has the certificate error.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (this.mainFragment.eventListener != null) {
            this.mainFragment.eventListener.loadUrl(url, false);
        }
        // Returning true stops the WebView from loading the url itself, even when no listener is
        // set.
        return true;
    }
}
