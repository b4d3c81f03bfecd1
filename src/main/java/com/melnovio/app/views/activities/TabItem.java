/*
 * Pairs a Browser with a thumbnail bitmap for a tab. The browser is fixed at construction, and the
 * thumbnail is null until setThumbnail is called.
 */
package com.melnovio.app.views.activities;

import android.graphics.Bitmap;

import com.melnovio.browser.Browser;

public class TabItem {
    private Browser browser;
    private boolean selected;
    private Bitmap thumbnail;

    public TabItem(Browser browser) {
        this.browser = browser;
    }

    public Browser getBrowser() {
        return this.browser;
    }

    public Bitmap getThumbnail() {
        return this.thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }
}
