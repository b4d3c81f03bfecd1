/*
 * Events a BrowserLayout reports to the app, called from BrowserViewListener and
 * BrowserViewHostImpl; shouldOverrideUrl also answers the browser view's permission requests,
 * which are refused when no listener is set.
 */
package com.melnovio.browser;

import android.graphics.Bitmap;

import com.melnovio.contextmenu.ContextMenuItem;

public interface BrowserCallback {
	void onTitleChanged(String title);
	void onHomeRequested();
	void onDownloadStarted(String url);
	void onPageStartedUrl(String url);
	void onPageFinishedUrl(String url);
	boolean shouldOverrideUrl(ContextMenuItem menuItem);
	void onFaviconReceived(Bitmap favicon);
	void onHistoryUpdated();
	void onProgressChanged(int progress);
	void onDetectVideoUrl(String videoUrl, String orijinalUrl, int type);
}
