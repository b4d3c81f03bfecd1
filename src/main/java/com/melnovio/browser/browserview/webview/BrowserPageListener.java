/*
 * Relays page load events from the page client to the owning view's BrowserViewCallback and keeps
 * the view's videoUrl in step with navigation. After each finished page except the speedhome.html
 * asset, it injects the user script from UserJsManager by loading its prefix into the page.
 */
package com.melnovio.browser.browserview.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.melnovio.browser.common.UserJsManager;

class BrowserPageListener implements PageEventListener
{
    final WebViewBrowserView browserView;

    BrowserPageListener(WebViewBrowserView parent)
    {
        browserView = parent;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url,
            boolean isReload)
    {
        if (browserView.browserViewListener != null)
        {
            browserView.browserViewListener.onVisitedHistoryUpdated(
                    browserView, url, isReload);
        }

        // Clearing videoUrl lets JavascriptVideoBridge report a video again, even when the new
        // page uses the same URL as the last one.
        browserView.videoUrl = null;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        if (browserView.browserViewListener != null)
        {
            // The callback hears of the finished page before the user script is injected.
            browserView.browserViewListener.onPageFinished(browserView, url);
        }

        // 如果不是首页
        if (!url.equals("file:///android_asset/speedhome.html"))
        {
            // 注入用户脚本
            view.loadUrl(UserJsManager.getInstance().getScriptPrefix());
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        if (browserView.browserViewListener != null)
        {
            browserView.browserViewListener.onPageStarted(browserView, url,
                    favicon);
        }

        // Same reset as on history updates, so a page start alone also re-enables video reports.
        browserView.videoUrl = null;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
            String failingUrl)
    {
        if (browserView.browserViewListener != null)
        {
            browserView.browserViewListener.onReceivedError(browserView,
                    errorCode, description, failingUrl);
        }
    }
}
