/*
 * Receives the bitmap loaded for one hot video row and stores it under img in that row's map. It
 * reaches the fragment through the HotVideoLoadCallback that created it. A failure is only logged,
 * and the row stays without an image.
 */
package com.melnovio.app.views.activities;

import android.graphics.Bitmap;
import android.util.Log;

import com.melnovio.app.api.ResultCallback;

import java.util.Map;

class ThumbnailCallback implements ResultCallback {
    final HotVideoLoadCallback parent;
    final Map thumbnailParams;

    ThumbnailCallback(HotVideoLoadCallback callback, Map map) {
        this.parent = callback;
        this.thumbnailParams = map;
    }

    @Override
    public void onSuccess(Object obj) {
        onThumbnailLoaded((Bitmap) obj);
    }

    public void onThumbnailLoaded(Bitmap bitmap) {
        Log.d("MainFragment", "Download thumbnail success");
        this.thumbnailParams.put("img", bitmap);
        // The adapter is notified only when both the list and the adapter exist; otherwise the
        // bitmap stays in the map until the next bind.
        if (!(this.parent.mainFragment.contentListView == null || this.parent.mainFragment.contentAdapter == null)) {
            this.parent.mainFragment.contentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String message) {
        Log.d("MainFragment", "Download thumbnail failed");
    }
}
