/*
 * Opens the url of a tapped content row in the current tab, once the event listener exists and
 * reports that it is ready.
 */
package com.melnovio.app.views.activities;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class MainItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment mainFragment;

    MainItemClickListener(HomeFragment homeFragment) {
        this.mainFragment = homeFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        Log.d("MainFragment", "click item, the pos :" + index);
        // The row id, cast to int, indexes the adapter instead of the position.
        if (id >= -1 && this.mainFragment.eventListener != null && this.mainFragment.eventListener.isReady()) {
            String url = (String) ((Map) this.mainFragment.contentAdapter.getItem((int) id)).get("url");
            // A row with no url, or an empty one, is ignored.
            if (url != null && !url.isEmpty()) {
                this.mainFragment.eventListener.loadUrl(url, false);
            }
        }
    }
}
