/*
 * Callback through which a BrowserView reports page and window events to its owner, each method
 * getting the reporting view first. In WebViewBrowserView these calls come from
 * BrowserPageListener and BrowserChromeListener, which skip them while no callback is set. The
 * onCreateWindow result is handed back to the WebView.
 */
package com.melnovio.browser.browserview;

import android.graphics.Bitmap;
import android.os.Message;

/**
 *
 * BrowserViewCallback 基本的BrowserView显示回调接口
 *
 */
public interface BrowserViewCallback
{
    void onWindowClosed(BrowserView browserView);

    void onProgressChanged(BrowserView browserView, int newProgress);

    void onReceivedError(BrowserView browserView, int errorCode,
            String description, String failingUrl);

    void onReceivedIcon(BrowserView browserView, Bitmap icon);

    void onPageFinished(BrowserView browserView, String url);

    void onPageStarted(BrowserView browserView, String url, Bitmap favicon);

    void onVisitedHistoryUpdated(BrowserView browserView, String url,
            boolean isReload);

    boolean onCreateWindow(BrowserView browserView, Message resultMsg);

    void onReceivedTitle(BrowserView browserView, String title);
}
