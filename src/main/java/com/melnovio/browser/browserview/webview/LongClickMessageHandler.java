/*
 * Finishes the asynchronous long-press path: reads the hit-test result from obj and the src and
 * url strings from the data bundle, then hands a HitTestTarget built from them to the browser
 * view.
 */
package com.melnovio.browser.browserview.webview;

import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import com.melnovio.util.LogUtil;

class LongClickMessageHandler extends Handler {
    final AndroidWebView webView;

    LongClickMessageHandler(AndroidWebView webView) {
        this.webView = webView;
    }

    @Override
    public void handleMessage(Message msg) {
        WebView.HitTestResult result = (WebView.HitTestResult) msg.obj;
        String url = msg.getData().getString("src");
        String fuzzyUrl = msg.getData().getString("url");
        LogUtil.logVerbose("AndroidWebView", "OnLongClickListener src = " + url + " url = " + fuzzyUrl);
        webView.browserView.handleRequest(
                new HitTestTarget(webView, result, url, fuzzyUrl)
        );
    }
}
