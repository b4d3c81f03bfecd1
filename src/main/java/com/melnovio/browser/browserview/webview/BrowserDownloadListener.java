/*
 * Passes each download the WebView starts, with all its arguments unchanged, to the
 * onDownloadStart of the host that was given to the owning view's constructor.
 */
package com.melnovio.browser.browserview.webview;

import android.webkit.DownloadListener;

class BrowserDownloadListener implements DownloadListener
{
    final WebViewBrowserView browserView;

    BrowserDownloadListener(WebViewBrowserView parent)
    {
        browserView = parent;
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
            String contentDisposition, String mimetype, long contentLength)
    {
        browserView.dialogDelegate.onDownloadStart(url, userAgent,
                contentDisposition, mimetype, contentLength);
    }
}
