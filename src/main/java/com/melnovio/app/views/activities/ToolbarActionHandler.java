/*
 * Handles address-bar actions for MainActivityBase. Search opens SearchActivity for a result.
 * Reload, bookmark and stop act only while the browser fragment is current and otherwise do
 * nothing. Bookmarking toggles: a favorite that already exists is removed, otherwise it is added,
 * and the star and a toast follow the result.
 */
package com.melnovio.app.views.activities;

import android.content.Intent;
import android.widget.Toast;

import com.hindibrowser.app.R;
import com.melnovio.app.views.widget.AddressBarListener;
import com.melnovio.store.Favorite;
import com.melnovio.store.FavoriteManager;
import com.melnovio.util.LogUtil;

class ToolbarActionHandler implements AddressBarListener {

    final MainActivityBase activity;

    ToolbarActionHandler(MainActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch() {
        LogUtil.logVerbose("MainActivityBase", "on start edit!");
        Intent activityIntent = new Intent(activity, SearchActivity.class);
        String pageUrl = activity.getCurrentWindow().getBrowser().getOriginalUrl();
        // On the home asset page no query extra is sent, so the search screen starts empty; on any
        // other page the page's URL is prefilled.
        if (!pageUrl.equals("file:///android_asset/speedhome.html")) {
            activityIntent.putExtra(SearchActivity.EXTRA_SUBMIT_QUERY, pageUrl);
        }
        // The request code marks this result as coming from the search screen.
        activity.startActivityForResult(activityIntent, MainActivityBase.REQUEST_SEARCH);
        // Passing zero for both animation resources turns off the transition into the search
        // screen.
        activity.overridePendingTransition(0,0);
    }

    @Override
    public void onReload() {
        if (activity.currentFragment == activity.browserFragment)
            activity.browserFragment.reload();
    }

    @Override
    public void onBookmark() {
        if (activity.currentFragment == activity.browserFragment) {

            TabItem currentWindow = activity.getCurrentWindow();

            String title = currentWindow.getBrowser().getTitle();
            String url = currentWindow.getBrowser().getOriginalUrl();

            // A page with no title is saved with its URL as the title.
            if (title == null)
                title = url;
            Favorite favorite = new Favorite(title, url);
            // The contains result decides between removing and adding, so pressing twice returns
            // to the starting state.
            if (FavoriteManager.getInstance().contains(favorite)) {
                FavoriteManager.getInstance().removeFavorite(favorite);
                activity.addressBar.setBookmarked(false);
                Toast.makeText(activity, R.string.toast_remove_bookmark, Toast.LENGTH_SHORT).show();
            } else {
                FavoriteManager.getInstance().addFavorite(favorite);
                activity.addressBar.setBookmarked(true);
                Toast.makeText(activity, R.string.toast_add_bookmark, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onStop() {
        if (activity.currentFragment == activity.browserFragment) {
            activity.browserFragment.stopBrowser();
            // Only the address bar's loading state is cleared here.
            activity.addressBar.setLoading(false);
        }
    }
}
