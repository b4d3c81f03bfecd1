/*
 * Declares the page load, error and history callbacks that PageWebViewClient forwards to its
 * owner, skipped when no listener is set.
 */
package com.melnovio.browser.browserview.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface PageEventListener {

    void doUpdateVisitedHistory(WebView view, String url, boolean isReload);

    void onReceivedError(WebView webView, int errorCode, String description,
                         String failingUrl);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);
}
