/*
 * Bridges a data-changed callback to the favorite screen: each call makes the bookmark fragment
 * reload its bookmarks.
 */
package com.melnovio.app.views.activities;

class FavoriteActivityRefresher implements OnDataChangedListener {
    final FavoriteActivity favoriteActivity;

    FavoriteActivityRefresher(FavoriteActivity activity) {
        favoriteActivity = activity;
    }

    @Override
    public void onDataChanged() {
        favoriteActivity.bookmarkFragment.reloadBookmarks();
    }
}
