/*
 * Static factory that hides the concrete view type; each call builds a new WebViewBrowserView
 * bound to the given host.
 */
package com.melnovio.browser.browserview;

import android.content.Context;

import com.melnovio.browser.browserview.webview.WebViewBrowserView;

public class BrowserViewFactory
{
    private BrowserViewFactory()
    {
    }

    public static BrowserView createBrowserView(Context context,
            BrowserViewHost host)
    {
        return new WebViewBrowserView(context, host);
    }
}
