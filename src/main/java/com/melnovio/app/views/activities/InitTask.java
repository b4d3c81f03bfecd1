/*
 * Initializes the favorites store with the fragment's activity on a background thread, then
 * reloads the bookmark list on the UI thread once that finishes, so the list is read only after
 * initialization. The raw AsyncTask overrides delegate to the typed helper methods.
 */
package com.melnovio.app.views.activities;

import android.os.AsyncTask;

import com.melnovio.store.FavoriteManager;

class InitTask
extends AsyncTask {
    final BookmarkFragment fragment;

    InitTask(BookmarkFragment bookmarkFragment) {
        this.fragment = bookmarkFragment;
    }

    protected Void initFavorites(Void ... params) {
        FavoriteManager.getInstance().init(this.fragment.getActivity());
        return null;
    }

    protected void onInitFinished(Void result) {
        super.onPostExecute(result);
        this.fragment.reloadBookmarks();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.initFavorites((Void[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.onInitFinished((Void)result);
    }
}
