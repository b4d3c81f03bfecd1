/*
 * Turns the browser view's page events into state on its BrowserLayout and into calls to the app's
 * BrowserCallback. onVisitedHistoryUpdated records the URL and marks it pending, and
 * onPageFinished later saves that pending entry to history. onPageStarted and onPageFinished
 * switch loading and the progress bar on and off. Each forward to the listener is skipped when
 * none is set.
 */
package com.melnovio.browser;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.melnovio.browser.browserview.BrowserView;
import com.melnovio.browser.browserview.BrowserViewCallback;
import com.melnovio.store.HistoryItem;
import com.melnovio.store.HistoryManager;
import com.melnovio.util.LogUtil;

class BrowserViewListener implements BrowserViewCallback {
	final BrowserLayout owner;

	BrowserViewListener(BrowserLayout owner) {
		this.owner = owner;
	}
	
	@Override
	public void onWindowClosed(BrowserView view) {
		
	}

	@Override
	public void onProgressChanged(BrowserView view, int progress) {
		owner.progressBar.setProgress(progress);
		if(owner.listener != null){
			owner.listener.onProgressChanged(progress);
		}
	}

	@Override
	public void onReceivedError(BrowserView view, int errorCode, String description, String failingUrl) {
	}

	@Override
	public void onReceivedIcon(BrowserView view, Bitmap icon) {
		if(owner.listener != null){
			owner.listener.onFaviconReceived(icon);
		}
	}

	@Override
	public void onPageFinished(BrowserView view, String url) {
		owner.progressBar.setVisibility(View.GONE);
		owner.loading = false;
		LogUtil.logDebug("Browser", "onPageFinished url = " + url +", mHistoryUrl=" + owner.historyUrl + ", view.getUrl=" + view.getUrl());

		owner.finalUrl = url;
		// History is saved only when the finished URL is the pending one and incognito is off;
		// otherwise the entry stays pending. Example: an update for x and then a finish for x
		// saves x and clears the pending state.
		if(owner.historyPending && !owner.browserView.getEnableIncognito() && url.equals(owner.historyUrl)){
			HistoryManager.getInstance().saveHistory(new HistoryItem(view.getTitle(), owner.historyUrl));
			owner.historyPending = false;
			owner.historyUrl = "";
		}
		if (owner.listener != null) {
			owner.listener.onPageFinishedUrl(url);
		}
	}

	@Override
	public void onPageStarted(BrowserView view, String url, Bitmap favicon) {
		owner.visitedHistory = false;
		owner.showHomeOnProgress = false;
		owner.loading = true;
		if(owner.showProgress){
			owner.progressBar.setVisibility(View.VISIBLE);
			// Starts at 5 so the bar shows some fill before the first progress report.
			owner.progressBar.setProgress(5);
		}
		if(owner.listener != null){
			owner.listener.onPageStartedUrl(url);
		}
	}

	@Override
	public void onVisitedHistoryUpdated(BrowserView view, String url,
			boolean isReload) {
		// previousUrl takes the old originalUrl first; reload compares the two to tell whether
		// navigation moved.
		owner.previousUrl = owner.originalUrl;
		owner.visitedHistory = true;
		LogUtil.logDebug("Browser", "updateVisitedHistory mHistoryUrl=" + owner.historyUrl + ", view.getUrl=" + view.getUrl());
		// Reloads keep originalUrl and never queue history; the home page URL is never queued
		// either.
		if(!isReload){
			owner.originalUrl = url;
		}
		if (!isReload && !url.equals(BrowserLayout.HOME_PAGE_URL)) {
			owner.historyPending = true;
			owner.historyUrl = url;
		}
		
		if(owner.listener != null){
			owner.listener.onHistoryUpdated();
			// The title comes through owner.getTitle, so it is null on the home page, unlike
			// onReceivedTitle, which forwards the raw title.
			owner.listener.onTitleChanged(owner.getTitle());
		}
	}

	@Override
	public boolean onCreateWindow(BrowserView view, Message msg) {
		return false;
	}

	@Override
	public void onReceivedTitle(BrowserView view, String title) {
		if(owner.listener != null){
			owner.listener.onTitleChanged(title);
		}
	}
	
}
