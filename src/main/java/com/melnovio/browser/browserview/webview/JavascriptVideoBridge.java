/*
 * Registered on the WebView under the name SpeedMain, so page JavaScript can call onDetectVideoUrl
 * to report a video. Only a size of 1 is acted on. A URL reaches the host only when it differs
 * from the view's stored videoUrl.
 */
package com.melnovio.browser.browserview.webview;

import android.webkit.JavascriptInterface;

import com.melnovio.browser.browserview.ViewMetrics;
import com.melnovio.util.LogUtil;

class JavascriptVideoBridge extends ViewMetrics
{
    final WebViewBrowserView browserView;

    private final WebViewBrowserView browserViewRef;

    JavascriptVideoBridge(WebViewBrowserView parent, WebViewBrowserView view)
    {
        browserView = parent;
        browserViewRef = view;
    }

    @JavascriptInterface
    public void onDetectVideoUrl(String pageUrl, String url, int size)
    {
        LogUtil.logVerbose("AndroidBrowserView", "detected video url = " + url
                + " len = " + size);
        if (size == 1)
        {
            // Example: the same URL reported twice on one page reaches the host once, and because
            // BrowserPageListener clears videoUrl on navigation, it is reported again on the next
            // page.
            if ((browserView.videoUrl == null)
                    || !browserView.videoUrl.equals(url))
            {
                browserView.videoUrl = url;

                browserView.dialogDelegate.onDetectVideoUrl(pageUrl, url, size);
                LogUtil.logVerbose("AndroidBrowserView", "delegate video url = "
                        + url + " len = " + size);
            }
        }
    }
}
