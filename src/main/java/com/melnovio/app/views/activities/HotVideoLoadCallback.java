/*
 * Turns a loaded hot video page into map rows in HomeFragment.contentItems, the data behind the
 * content list adapter. Each row's thumbnail arrives later: one BitmapRequest per video hands the
 * row's map to a ThumbnailCallback, which stores the bitmap and refreshes the adapter. A non-null
 * page and an error both stop the refresh button's animation and clear the fragment's loadStarted
 * flag.
 */
package com.melnovio.app.views.activities;

import android.util.Log;

import com.hindibrowser.app.R;
import com.melnovio.app.BaseApplication;
import com.melnovio.app.api.ResultCallback;
import com.melnovio.app.api.model.VideoInfo;
import com.melnovio.app.api.model.VideoPage;
import com.melnovio.app.api.request.BitmapRequest;

import java.util.ArrayList;
import java.util.HashMap;

class HotVideoLoadCallback implements ResultCallback {
    final BaseApplication application;
    final HomeFragment mainFragment;

    HotVideoLoadCallback(HomeFragment homeFragment, BaseApplication baseApplication) {
        this.mainFragment = homeFragment;
        this.application = baseApplication;
    }

    public void onHotVideosLoaded(VideoPage videoPage) {
        Log.d("MainFragment", "refresh hot video success");
        // A null page changes nothing and leaves loadStarted and the animation as they were.
        if (videoPage != null) {
            // The page cursor is kept in a static field, which all HomeFragment instances share.
            HomeFragment.navigationConfig = videoPage.getCursor();
            Log.d("MainFragment", "result.getCursor() = " + videoPage.getCursor());
            // Old rows are dropped, so a refresh replaces the list: 10 old rows and 8 new videos
            // leave 8 rows.
            if (!this.mainFragment.contentItems.isEmpty()) {
                this.mainFragment.contentItems.clear();
            }
            ArrayList<VideoInfo> videos = videoPage.getVideos();
            for (int i = 0; i < videos.size(); i++) {
                HashMap hashMap = new HashMap();
                hashMap.put("duration", videos.get(i).formatDuration());
                hashMap.put("title", videos.get(i).getTitle());
                // view_EYE holds a drawable id, which ImageViewBinder decodes because the value is
                // an Integer.
                hashMap.put("view_EYE", R.drawable.ic_view);
                // For a count of 1200, this gives 1200, a space, then the localized view_count
                // string.
                hashMap.put("view_count", videos.get(i).getViewCount() + " " + this.application.getString(R.string.view_count));
                hashMap.put("from", videos.get(i).getSite());
                hashMap.put("url", videos.get(i).getUrl());
                new BitmapRequest(this.application, videos.get(i).getThumbnail().getPath()).execute(new ThumbnailCallback(this, hashMap));
                this.mainFragment.contentItems.add(hashMap);
            }
            if (this.mainFragment.refreshButton != null) {
                this.mainFragment.refreshButton.clearAnimation();
            }
            if (!(this.mainFragment.contentListView == null || this.mainFragment.contentAdapter == null)) {
                this.mainFragment.contentAdapter.notifyDataSetChanged();
            }
            this.mainFragment.loadStarted = false;
            // Item clicks are bound only once the list has child views.
            if (this.mainFragment.contentListView != null && this.mainFragment.contentListView.getChildCount() != 0) {
                this.mainFragment.bindItemClicks();
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        onHotVideosLoaded((VideoPage) result);
    }

    @Override
    public void onError(String message) {
        Log.d("MainFragment", "refresh hot video failed");
        if (this.mainFragment.refreshButton != null) {
            this.mainFragment.refreshButton.clearAnimation();
        }
        // Rows from the last successful load stay in place after an error.
        this.mainFragment.loadStarted = false;
    }
}
