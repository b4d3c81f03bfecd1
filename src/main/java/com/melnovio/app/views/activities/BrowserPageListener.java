/*
 * Relays page events from the current window's browser into the MainActivityBase chrome: the
 * toolbar's back and forward state, the address bar text, the loading indicators and the bookmark
 * star. Callbacks that need the browser read the activity's current window when they run rather
 * than holding one. Opening a link in a new tab first snapshots and pauses the old tab, then
 * creates the new window and refreshes the browser view and the window count.
 */
package com.melnovio.app.views.activities;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.hindibrowser.app.R;
import com.melnovio.store.Favorite;
import com.melnovio.store.FavoriteManager;
import com.melnovio.browser.Browser;
import com.melnovio.util.LogUtil;

class BrowserPageListener implements BrowserCallbacks {

    final MainActivityBase activity;

    BrowserPageListener(MainActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onBrowserChanged() {
        // update Toolbar state to match UI state
        final Browser browser = activity.getCurrentWindow().getBrowser();
        // While the speed-dial fragment is showing, every branch below disables back; forward
        // always follows canGoForward.
        boolean isSpeedDial = activity.currentFragment == activity.speedDialFragment;

        if (browser.canGoBack()) {
            activity.toolBar.setNavigationEnabled(isSpeedDial ? false : browser.canGoBack(), browser.canGoForward());
        } else {
            String prevUrl = browser.getPreviousUrl();
            // With no back history, this branch covers visited-history pages, a missing previous
            // URL, or a previous URL other than the home asset page. Back is offered only while a
            // page other than the home page is loading.
            if (browser.isVisitedHistory() || prevUrl == null || !prevUrl.equals("file:///android_asset/speedhome.html")) {
                if (browser.isLoading() && !browser.getOriginalUrl().equals("file:///android_asset/speedhome.html")) {
                    activity.toolBar.setNavigationEnabled(isSpeedDial ? false : true, browser.canGoForward());
                } else {
                    activity.toolBar.setNavigationEnabled(false, browser.canGoForward());
                }
            } else if (!browser.isLoading() && browser.getOriginalUrl().equals("file:///android_asset/speedhome.html")) {
                if (browser.getOriginalUrl().equals("file:///android_asset/speedhome.html")) {
                    activity.toolBar.setNavigationEnabled(false, browser.canGoForward());
                }
            } else {
                // Reached when the previous URL is the home page, the entry is not from visited
                // history, and the home page is not sitting loaded. For example, a page that is
                // loading after the home page gets back enabled so the user can return.
                activity.toolBar.setNavigationEnabled(isSpeedDial ? false : true, browser.canGoForward());
            }
        }
    }

    @Override
    public void onHistoryUrl(String url) {
        // The home asset page leaves the star unchanged; any other URL sets the star from whether
        // FavoriteManager already holds a favorite for it.
        if (!url.equals("file:///android_asset/speedhome.html")) {
            Favorite favorite = new Favorite(url);
            activity.addressBar.setBookmarked(FavoriteManager.getInstance().contains(favorite));
        }
    }

    @Override
    public void onPageStarted(String url) {
        // The second argument is false when a page starts and true when it finishes. The address
        // bar and toolbar indicators are switched together.
        activity.updateAddressBar(url, false);
        LogUtil.logVerbose("MainActivityBase", "onPageLoadStarted url:" + url);
        activity.addressBar.setLoading(true);
        activity.toolBar.setLoading(true);
    }

    @Override
    public void onPageFinished(String url) {
        activity.updateAddressBar(url, true);
        LogUtil.logVerbose("MainActivityBase", "onPageLoadFinished url:" + url);
        activity.addressBar.setLoading(false);
        activity.toolBar.setLoading(false);
    }

    @Override
    public void onOpenInNewTab(String url) {
        // At the window limit only a toast appears and nothing else changes.
        if (activity.windowManager.getWindowCount() == activity.windowManager.getMaxWindows()) {
            Toast.makeText(activity, R.string.max_window_limited, Toast.LENGTH_SHORT).show();
        } else {
            // The screenshot is taken before the new window opens, so the thumbnail shows the tab
            // being left.
            activity.getCurrentWindow().setThumbnail(activity.captureScreenshot());
            activity.getCurrentWindow().getBrowser().pause();
            activity.windowManager.openWindow(url, new WindowOpenOptions(false, true));
            // Resumes whatever getCurrentWindow returns after the open.
            activity.getCurrentWindow().getBrowser().resume();
            activity.showBrowser();
            activity.browserFragment.onWindowChanged(activity.getCurrentWindow());
            activity.toolBar.setWindowCount(activity.windowManager.getWindowCount());
        }
    }

    @Override
    public void onTitleChanged(String title) {
        String originalURL = activity.getCurrentWindow().getBrowser().getOriginalUrl();
        // On the home asset page the address bar is cleared with null. Otherwise it shows the
        // title, or the original URL when the title is null.
        if (originalURL.equals("file:///android_asset/speedhome.html")) {
            activity.addressBar.setUrl(null);
        } else {
            if (title != null)
                activity.addressBar.setUrl( title);
            else
                activity.addressBar.setUrl(originalURL);
        }
    }

    @Override
    public void onFaviconReceived(Bitmap bitmap) {
    }

    @Override
    public void onShowHome() {
        activity.showSpeedDial();
    }
}
