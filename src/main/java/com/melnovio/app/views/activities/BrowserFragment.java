/*
 * Hosts the current tab's Browser view inside a retained fragment, swapping it in whenever the tab
 * or window changes and re-adding the floating video download button above it. Browser events
 * arrive through one BrowserListenerImpl, which relays them to the BrowserCallbacks listener and
 * toggles the download button; a detected video shows the button, and the first time it appears a
 * showcase overlay is added over the page. Video and image downloads both go through downloadFile
 * into the shared DownloadManager. windowInfo must be set before onCreateView runs, or it throws.
 */
package com.melnovio.app.views.activities;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;

import com.github.johnpersano.supertoasts.util.OnClickWrapper;
import com.hindibrowser.app.R;
import com.melnovio.browser.Browser;
import com.melnovio.browser.BrowserCallback;
import com.melnovio.browser.common.SettingManager;
import com.melnovio.download.DownloadInfo;
import com.melnovio.download.DownloadManager;
import com.melnovio.cache.ToastHelper;
import com.melnovio.util.FileNameUtil;
import com.melnovio.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BrowserFragment
extends NavigableFragment {
    private static final String TAG = "BrowserFragment";
    public static final int MODE_NORMAL = 1;
    public static final int MODE_VIDEO = 3;
    public static final int MODE_HOME = 2;
    /**
     * The Browser view currently inside container; it is compared by reference with
     * windowInfo.getBrowser() to detect that the tab changed.
     */
    Browser browser;
    /**
     * Host callbacks; each relay in this package checks it for null before calling it.
     */
    BrowserCallbacks listener;
    /**
     * Root view, inflated once and kept because the instance is retained; it holds the browser,
     * the download button and, while shown, the showcase views.
     */
    ViewGroup container;
    FloatingActionButton videoDownloadButton;
    private View showcaseBackground;
    private View showcaseText;
    private View showcaseArrow;
    /**
     * Tracks whether the overlay views are attached, so show and hide each add or remove them at
     * most once.
     */
    private boolean showcaseShown = false;
    /**
     * One callback object handed to whichever Browser becomes current, so events from a swapped-in
     * tab still reach this fragment.
     */
    private BrowserCallback browserListener = new BrowserListenerImpl(this);

    /**
     * Adds the overlay views back to front (background, arrow, text), then raises the download
     * button so it stays visible and clickable above the background.
     */
    private void showShowcase() {
        if (!this.showcaseShown) {
            this.container.addView(this.showcaseBackground);
            this.container.addView(this.showcaseArrow);
            this.container.addView(this.showcaseText);
            this.videoDownloadButton.bringToFront();
            this.showcaseShown = true;
        }
    }

    public static BrowserFragment newInstance() {
        return new BrowserFragment();
    }

    /**
     * Builds a request carrying the page's cookies and the browser's user agent, so the server
     * sees the same session as the page. The name is made unique before the duplicate check; a
     * matching existing task only gets the "already exists" toast, otherwise the task starts.
     * Either way the toast's action opens the download list.
     */
    final void downloadFile(String url, String userAgent) {
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setOriginName(FileNameUtil.getFileNameFromUrl(url));
        downloadInfo.setUrl(url);
        downloadInfo.addHeader("Cookie", CookieManager.getInstance().getCookie(url));
        downloadInfo.addHeader("User-Agent", userAgent);
        DownloadManager.getInstance().generateUniqueName(downloadInfo);
        int messageId = DownloadManager.getInstance().containsTask(downloadInfo) ? R.string.download_taskexist_toast : R.string.download_begin_toast;
        if (messageId == R.string.download_begin_toast) {
            DownloadManager.getInstance().startTask(downloadInfo);
        }
        ToastHelper.getInstance().showActionToast(this.getActivity(), messageId, R.string.download_click_toast, new OnClickWrapper("download", new DownloadToastListener(this)));
    }

    /**
     * Hides the button when hide is true or the browser has no video URL, otherwise shows it. Work
     * happens only on a visibility transition, so repeated calls in the same state do not replay
     * the shake or the logging.
     */
    final void updateVideoDownloadButton(boolean hide) {
        // The video download button is only used when the package names match
        if ("com.hindibrowser.app".contentEquals("com.hindibrowser.app")) {
            if (hide || this.browser.getVideoUrl() == null) {
                if (this.videoDownloadButton.getVisibility() == View.VISIBLE) {
                    LogUtil.logVerbose("BrowserFragment", "hide videoDownloadButton");
                    this.videoDownloadButton.setVisibility(View.GONE);
                }
            } else if (this.videoDownloadButton.getVisibility() == View.GONE) {
                LogUtil.logVerbose("BrowserFragment", "show videoDownloadButton");
                this.videoDownloadButton.setVisibility(View.VISIBLE);
                this.videoDownloadButton.bringToFront();
                Animation animation = AnimationUtils.loadAnimation(this.getActivity(), R.anim.download_shake);
                this.videoDownloadButton.startAnimation(animation);
                animation.setAnimationListener(new ShakeAnimationListener(this));
                // The spd_video_download_hint setting is written right after the first showcase,
                // so later appearances of the button skip the overlay.
                if (!SettingManager.getInstance().getBoolean("spd_video_download_hint")) {
                    this.showShowcase();
                    SettingManager.getInstance().setBoolean("spd_video_download_hint", true);
                }
            }
        }
    }

    /**
     * Accepts a video only if its URL, after percent-decoding, contains mp4 or 3gpp and length
     * equals 1. Example: "clip.3gp%70" decodes to "clip.3gpp" and passes with length 1, while the
     * same URL with length 2 is rejected.
     */
    final boolean isDownloadableVideo(String siteUrl, String videoUrl, int length) {
        String decodedUrl = null;
        try {
            decodedUrl = URLDecoder.decode(videoUrl, "utf-8");
        }
        catch (UnsupportedEncodingException unsupportedEncodingException) {
            LogUtil.logError("BrowserFragment", "UnsupportedEncodingException ");
        }
        // If decoding threw, the raw URL is tested instead, so the format check still runs.
        if (decodedUrl == null) {
            decodedUrl = videoUrl;
        }
        LogUtil.logVerbose("BrowserFragment", "siteurl = " + siteUrl + " videoUrl = " + videoUrl + " decodeUrl = " + decodedUrl);
        // YouTube pages are never offered for download
        if ("com.hindibrowser.app".contentEquals("com.hindibrowser.app") && siteUrl.contains("youtube")) {
            return false;
        }
        return decodedUrl != null && (decodedUrl.contains("mp4") || decodedUrl.contains("3gpp")) && length == 1;
    }

    @Override
    protected void onNavigateStart() {
    }

    @Override
    protected void onNavigateEnd() {
    }

    @Override
    protected void onNavigateError() {
    }

    /**
     * Does nothing when the overlay is not attached, so callers may invoke it whether or not the
     * overlay is up.
     */
    public void hideShowcase() {
        if (this.showcaseShown) {
            this.container.removeView(this.showcaseBackground);
            this.container.removeView(this.showcaseArrow);
            this.container.removeView(this.showcaseText);
            this.showcaseShown = false;
        }
    }

    public boolean isShowcaseShown() {
        return this.showcaseShown;
    }

    public void stopBrowser() {
        if (this.browser != null) {
            this.browser.stop();
        }
    }

    public void setListener(BrowserCallbacks browserCallbacks) {
        this.listener = browserCallbacks;
    }

    /**
     * Records the new tab and, if the tab holds a different Browser, replaces the container's
     * content with it and gives it the current activity. removeAllViews also drops the download
     * button, so it is added back after the browser to stay on top.
     */
    @Override
    protected void onWindowChanged(TabItem tabItem) {
        LogUtil.logVerbose("BrowserFragment", "onWindowUpdate mWindow:" + this.windowInfo + ", window:" + tabItem);
        this.windowInfo = tabItem;
        // Before onCreateView the container is null; then only the window info is stored and
        // onCreateView performs the swap.
        if (this.windowInfo.getBrowser() != this.browser && this.container != null) {
            LogUtil.logVerbose("BrowserFragment", "onWindowUpdate new browser view!");
            this.browser = this.windowInfo.getBrowser();
            this.browser.setActivity(this.getActivity());
            this.container.removeAllViews();
            this.container.addView(this.browser);
            this.browser.setListener(this.browserListener);
            this.container.addView(this.videoDownloadButton);
        }
    }

    /**
     * Sends the current browser to the bundled home page unless it is already showing it;
     * useOriginalUrl picks which of the browser's URLs is compared. Without a browser nothing
     * happens.
     */
    @Override
    protected void setLoading(boolean useOriginalUrl) {
        String currentUrl = this.browser == null ? null : (useOriginalUrl ? this.browser.getOriginalUrl() : this.browser.getFinalUrl());
        if (this.browser != null && !currentUrl.equals("file:///android_asset/speedhome.html")) {
            LogUtil.logVerbose("BrowserFragment", "goHome!");
            this.browser.loadUrl("file:///android_asset/speedhome.html");
        }
    }

    /**
     * Steps back through page history; once no history is left, the host is asked to show the home
     * view instead.
     */
    @Override
    protected void goBack() {
        LogUtil.logVerbose("BrowserFragment", "url goBack()");
        if (this.browser != null && this.browser.canGoBack()) {
            this.browser.goBack();
        } else if (this.browser != null && this.listener != null) {
            this.listener.onShowHome();
        }
    }

    @Override
    protected void goForward() {
        if (this.browser != null && this.browser.canGoForward()) {
            this.browser.goForward();
        }
    }

    /**
     * Ignored until a browser is attached.
     */
    public void loadUrl(String url) {
        if (this.browser != null) {
            this.browser.loadUrl(url);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Retaining the instance keeps browser and container across configuration changes, which
        // is why onCreateView reuses an existing container.
        super.onCreate(bundle);
        this.setRetainInstance(true);
    }

    /**
     * Inflates the layout and wires the button and showcase views only on the first call; later
     * calls reuse them and only swap the browser if the tab's Browser changed.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        LogUtil.logVerbose("BrowserFragment", "onCreateView");
        if (this.windowInfo == null) {
            throw new IllegalStateException("MainWindow must be associated with the fragment");
        }
        if (this.container == null) {
            this.container = (ViewGroup)layoutInflater.inflate(R.layout.fragment_browser, viewGroup, false);
            this.videoDownloadButton = (FloatingActionButton)this.container.findViewById(R.id.video_download_btn);
            // Tint and ripple are given as packed ARGB color ints; the button starts hidden until
            // a video is detected.
            this.videoDownloadButton.setBackgroundTintList(ColorStateList.valueOf(-65536));
            this.videoDownloadButton.setRippleColor(-7829368);
            this.videoDownloadButton.setVisibility(View.GONE);
            this.showcaseArrow = this.container.findViewById(R.id.showcase_arrow);
            this.showcaseBackground = this.container.findViewById(R.id.showcase_background);
            this.showcaseBackground.setOnTouchListener(new ShowcaseTouchListener(this));
            this.showcaseText = this.container.findViewById(R.id.showcase_text);
        }
        if (this.windowInfo.getBrowser() != this.browser) {
            this.browser = this.windowInfo.getBrowser();
            this.container.removeAllViews();
            // A View can have only one parent, so the browser is detached from any previous
            // container before being added here.
            if (this.browser.getParent() != null) {
                ((ViewGroup)this.browser.getParent()).removeView(this.browser);
            }
            this.container.addView(this.browser);
            this.container.addView(this.videoDownloadButton);
        }
        // The listener is reattached on every call, even when the browser did not change.
        this.browser.setListener(this.browserListener);
        return this.container;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtil.logVerbose("BrowserFragment", "onHiddenChanged ...hidden:" + hidden);
        // When the fragment becomes visible again and the tab's Browser differs, the new one is
        // swapped in.
        if (!hidden && this.windowInfo != null && this.windowInfo.getBrowser() != this.browser) {
            this.browser = this.windowInfo.getBrowser();
            // Forcing GONE first makes updateVideoDownloadButton treat the new tab as a fresh
            // transition, so the button reappears with its shake if that browser already has a
            // video URL.
            this.videoDownloadButton.setVisibility(View.GONE);
            this.container.removeAllViews();
            this.container.addView(this.browser);
            this.container.addView(this.videoDownloadButton);
            this.updateVideoDownloadButton(false);
            this.browser.setListener(this.browserListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The browser is paused and told that its host paused as well.
        if (this.browser != null) {
            this.browser.pause();
            this.browser.onHostPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluates the button, then gives the browser the current activity, which can be a new
        // instance after the retained fragment is reattached.
        this.updateVideoDownloadButton(false);
        LogUtil.logVerbose("BrowserFragment", "onResume ... :" + this.getActivity());
        if (this.browser != null) {
            this.browser.setActivity(this.getActivity());
            this.browser.resume();
            this.browser.onHostResume();
        }
    }

    public void reload() {
        if (this.browser != null) {
            this.browser.reload();
        }
        // Reloading also removes the showcase overlay if it is up.
        this.hideShowcase();
    }
}
