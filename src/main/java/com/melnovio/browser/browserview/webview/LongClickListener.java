/*
 * Turns a long press on the WebView into a context menu request: plain images and links go
 * straight to the browser view, while images inside links first ask the WebView for the link data
 * asynchronously.
 */
package com.melnovio.browser.browserview.webview;

import android.os.Message;
import android.view.View;
import android.webkit.WebView;

import com.melnovio.util.LogUtil;

class LongClickListener implements View.OnLongClickListener {
    final AndroidWebView webView;


    LongClickListener(AndroidWebView webView) {
        this.webView = webView;
    }


    @Override
    public boolean onLongClick(View v) {
        LogUtil.logVerbose("AndroidWebView", "onLongClick: view=" + v);
        WebView.HitTestResult result = webView.getHitTestResult();
        if (result != null) {
            int type = result.getType();
            if (type == WebView.HitTestResult.IMAGE_TYPE ||
                    type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                LogUtil.logVerbose("AndroidWebView", "OnLongClickListener type = " + type);
                webView.browserView.handleRequest(new HitTestTarget(webView, result));
                return true;
            } else if (type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                // requestFocusNodeHref fills the message's data with the node's url and src and
                // sends it to uiHandler; the hit-test result travels along as obj.
                Message msg = webView.uiHandler.obtainMessage(0, result);
                webView.requestFocusNodeHref(msg);
                return true;
            }
            LogUtil.logVerbose("AndroidWebView", "onCreateContextMenu, use system's context menu.");
        }
        // Returning false lets the default long-press handling run.
        return false;
    }
}
