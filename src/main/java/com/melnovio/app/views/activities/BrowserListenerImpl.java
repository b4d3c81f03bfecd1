/*
 * Receives events from the current Browser and relays them to the fragment's BrowserCallbacks
 * listener, checking that listener for null before each call. History updates and page starts hide
 * the video download button; a detected downloadable video shows it again on the UI thread. A load
 * of the bundled home page, seen at page finish or at 100 percent progress, triggers a home
 * request and sets the browser's show-home flag. Long presses open a choice dialog whose picks
 * ContextMenuActionListener carries out.
 */
package com.melnovio.app.views.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.hindibrowser.app.R;
import com.melnovio.browser.BrowserCallback;
import com.melnovio.dialog.DialogQueue;
import com.melnovio.dialog.variants.ChoiceDialog;
import com.melnovio.dialog.variants.ChoiceItem;
import com.melnovio.contextmenu.ContextMenuItem;
import com.melnovio.analytics2.StatisticsManager;
import com.melnovio.util.LogUtil;

import java.util.ArrayList;

class BrowserListenerImpl
implements BrowserCallback {
    final BrowserFragment fragment;

    BrowserListenerImpl(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHistoryUpdated() {
        if (this.fragment.listener != null) {
            LogUtil.logVerbose("BrowserFragment", "onHistoryUpdated");
            this.fragment.listener.onBrowserChanged();
            this.fragment.listener.onHistoryUrl(this.fragment.browser.getOriginalUrl());
        }
        // A history change may mean a different page, so the button stays hidden until a video is
        // detected again.
        this.fragment.updateVideoDownloadButton(true);
    }

    @Override
    public boolean shouldOverrideUrl(ContextMenuItem contextMenuItem) {
        // Links get open-in-new-tab and copy, images get save, and an image link gets all three;
        // the codes 1 to 3 are what ContextMenuActionListener switches on. The dialog is queued
        // even when the list is empty, and false is returned after queuing.
        ArrayList<ChoiceItem> arrayList = new ArrayList<ChoiceItem>();
        if (contextMenuItem.isLink()) {
            arrayList.add(new ChoiceItem(this.fragment.getString(R.string.menu_open_in_new), 1));
            arrayList.add(new ChoiceItem(this.fragment.getString(R.string.menu_copy_link), 2));
        }
        if (contextMenuItem.isImage()) {
            arrayList.add(new ChoiceItem(this.fragment.getString(R.string.menu_item_save_image), 3));
        }
        ChoiceDialog choiceDialog = new ChoiceDialog(arrayList, new NoOpDialogListener(this), new ContextMenuActionListener(this, arrayList, contextMenuItem));
        DialogQueue.getInstance().enqueue(this.fragment.getActivity(), null, choiceDialog);
        return false;
    }

    @Override
    public void onPageStartedUrl(String url) {
        // market: links are handed to the system instead of the browser
        if (url != null && (url.startsWith(" market:") || url.startsWith("market:") || url.startsWith("   market:"))) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // Only the prefixes with 0, 1 or 3 leading spaces match.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            this.fragment.getActivity().startActivity(intent);
        } else {
            if (this.fragment.listener != null) {
                LogUtil.logVerbose("BrowserFragment", "onPageLoadingStart");
                this.fragment.listener.onBrowserChanged();
                this.fragment.listener.onPageStarted(url);
            }
            // A new page starts with the button hidden until a video on it is detected.
            this.fragment.updateVideoDownloadButton(true);
        }
    }

    @Override
    public void onPageFinishedUrl(String url) {
        if (this.fragment.listener != null) {
            LogUtil.logVerbose("BrowserFragment", "onPageLoadingFinish");
            this.fragment.listener.onBrowserChanged();
            this.fragment.listener.onPageFinished(url);
        }
        // && binds tighter than ||, so this reads: show-home flag not yet set, and either the
        // original URL or a non-null current URL is the home asset. Once the flag is set this
        // branch is skipped on later finishes.
        if (!this.fragment.browser.isShowHomeOnProgress() && (this.fragment.browser.getOriginalUrl().equals("file:///android_asset/speedhome.html") || this.fragment.browser.getUrl() != null && this.fragment.browser.getUrl().equals("file:///android_asset/speedhome.html"))) {
            LogUtil.logVerbose("BrowserFragment", "onPageLoadingFinish show home view!!!");
            this.onHomeRequested();
            this.fragment.browser.setmShowHomeOnProgresschange(true);
        }
    }

    @Override
    public void onDownloadStarted(String url) {
    }

    @Override
    public void onTitleChanged(String title) {
        if (this.fragment.listener != null) {
            this.fragment.listener.onTitleChanged(title);
        }
    }

    @Override
    public void onProgressChanged(int progress) {
        LogUtil.logVerbose("BrowserFragment", "onPageLoadingProgressChange:" + progress);
        if (progress == 100) {
            LogUtil.logVerbose("BrowserFragment", "onPageLoadingProgressChange:" + this.fragment.browser.getOriginalUrl());
            LogUtil.logVerbose("BrowserFragment", "onPageLoadingProgressChange:" + this.fragment.browser.getUrl());
            // Unlike the page-finish check, this one ignores the show-home flag, so each
            // progress-100 report on the home page requests the home view again.
            if (this.fragment.browser.getOriginalUrl().equals("file:///android_asset/speedhome.html") || this.fragment.browser.getUrl() != null && this.fragment.browser.getUrl().equals("file:///android_asset/speedhome.html")) {
                LogUtil.logVerbose("BrowserFragment", "onPageLoadingProgressChange 100 show home view!!!");
                this.onHomeRequested();
                this.fragment.browser.setmShowHomeOnProgresschange(true);
            }
        }
    }

    @Override
    public void onFaviconReceived(Bitmap bitmap) {
        if (this.fragment.listener != null) {
            this.fragment.listener.onFaviconReceived(bitmap);
        }
    }

    @Override
    public void onDetectVideoUrl(String siteUrl, String videoUrl, int length) {
        LogUtil.logVerbose("BrowserFragment", "onDetectVideoUrl, siteurl = " + siteUrl + " videoUrl = " + videoUrl + " len = " + length);
        // A fragment with no activity drops the detection. runOnUiThread runs the button update on
        // the UI thread, at once if already there, so detection may be reported from any thread.
        if (this.fragment.getActivity() != null && this.fragment.isDownloadableVideo(siteUrl, videoUrl, length)) {
            StatisticsManager.getInstance().trackVideoDetected();
            this.fragment.getActivity().runOnUiThread(new VideoButtonShowRunnable(this));
        }
    }

    @Override
    public void onHomeRequested() {
        // Called by the Browser itself and by the home-page checks above.
        LogUtil.logVerbose("BrowserFragment", "send showHomePage message:" + String.valueOf(this.fragment.listener));
        if (this.fragment.listener != null) {
            this.fragment.listener.onShowHome();
        }
    }
}
