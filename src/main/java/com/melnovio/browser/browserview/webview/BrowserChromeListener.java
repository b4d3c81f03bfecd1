/*
 * Turns WebChromeClient events, received through the ChromeEventListener interface, into
 * BrowserViewCallback calls on the owning WebViewBrowserView. It puts the wrapper itself in place
 * of the WebView argument. Callback-bound events are dropped while no callback is set. Fullscreen
 * custom-view requests go to the wrapper's showCustomView and dismissCustomView instead.
 */
package com.melnovio.browser.browserview.webview;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BrowserChromeListener implements ChromeEventListener
{
    final WebViewBrowserView browserView;

    BrowserChromeListener(WebViewBrowserView parent)
    {
        browserView = parent;
    }

    @Override
    public void onCloseWindow(WebView view)
    {
        // browserViewListener is read on each event, so a callback set later through setCallback
        // takes effect at once.
        if (this.browserView.browserViewListener != null)
        {
            this.browserView.browserViewListener
                    .onWindowClosed(this.browserView);
        }
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean dialog,
            boolean userGesture, Message resultMsg)
    {
        // Stays false when no callback is set, and the chrome client returns that to the WebView,
        // so no new window is opened.
        boolean ret = false;
        if (this.browserView.browserViewListener != null)
        {
            ret = this.browserView.browserViewListener.onCreateWindow(
                    this.browserView, resultMsg);
        }
        return ret;
    }

    @Override
    public void onHideCustomView()
    {
        // Custom-view requests need no callback; the wrapper handles fullscreen itself through the
        // host.
        browserView.dismissCustomView();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        if (this.browserView.browserViewListener != null)
        {
            this.browserView.browserViewListener
                    .onProgressChanged(browserView, newProgress);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon)
    {
        if (this.browserView.browserViewListener != null)
        {
            this.browserView.browserViewListener.onReceivedIcon(browserView,
                    icon);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title)
    {
        if (this.browserView.browserViewListener != null)
        {
            this.browserView.browserViewListener.onReceivedTitle(browserView,
                    title);
        }
    }

    @Override
    public void onShowCustomView(View view,
            WebChromeClient.CustomViewCallback callback)
    {
        browserView.showCustomView(view, callback);
    }
}
