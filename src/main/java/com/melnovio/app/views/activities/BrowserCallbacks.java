/*
 * Events the browser fragment reports to its host: home requests, browser state and history
 * changes, page load start and finish, new-tab requests, and title or favicon updates.
 */
package com.melnovio.app.views.activities;

import android.graphics.Bitmap;

public interface BrowserCallbacks {
    public void onShowHome();

    public void onBrowserChanged();

    public void onHistoryUrl(String url);

    public void onPageStarted(String url);

    public void onPageFinished(String url);

    public void onOpenInNewTab(String url);

    public void onTitleChanged(String title);

    public void onFaviconReceived(Bitmap favicon);
}
