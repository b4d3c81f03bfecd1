/*
 * Wraps a WebView hit-test result as a context menu item, reporting whether it is an image or a
 * link, and which URL and title text to show.
 */
package com.melnovio.browser.browserview.webview;

import android.webkit.WebView;

import com.melnovio.contextmenu.ContextMenuItem;

class HitTestTarget implements ContextMenuItem {

    final AndroidWebView webView;

    private final int type;
    private final WebView.HitTestResult hitTestResult;
    /**
     * Optional URLs from a focus-node lookup; null when built from the hit test alone.
     */
    private final String sourceSrc, sourceUrl;

    public HitTestTarget(AndroidWebView webView, WebView.HitTestResult hitTestResult) {
        this(webView, hitTestResult, null, null);
    }

    public HitTestTarget(AndroidWebView webView, WebView.HitTestResult hitTestResult, String url, String fuzzyUrl) {
        this.webView = webView;
        this.hitTestResult = hitTestResult;
        this.sourceSrc = url;
        this.sourceUrl = fuzzyUrl;
        this.type = hitTestResult.getType();
    }

    @Override
    public boolean isImage() {
        return hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;
    }

    @Override
    public boolean isLink() {
        return hitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;
    }

    @Override
    public String getLinkUrl() {
        // Falls back to the hit test's extra, which for these types holds the link or image URL.
        if (sourceSrc == null) return hitTestResult.getExtra();
        return sourceSrc;
    }

    @Override
    public String getTitleText() {
        // For an image inside a link, a non-empty sourceUrl wins; e.g. src image.png with url
        // page.html gives title page.html and link image.png.
        if (type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE && sourceUrl != null && sourceUrl.length() != 0) {
            return sourceUrl;
        }

        return getLinkUrl();
    }
}
