/*
 * On a click, opens the url stored under the key url in one content row's map, in the current tab.
 */
package com.melnovio.app.views.activities;

import android.view.View;

import java.util.Map;

class HotVideoClickListener implements View.OnClickListener {
    final HomeFragment mainFragment;
    final Map urlParams;

    HotVideoClickListener(HomeFragment homeFragment, Map map) {
        this.mainFragment = homeFragment;
        this.urlParams = map;
    }

    @Override
    public void onClick(View view) {
        String url;
        // Nothing happens if there is no listener, the listener is not ready, or the url is
        // missing or empty; the url is read only after the first two checks pass.
        if (this.mainFragment.eventListener != null && this.mainFragment.eventListener.isReady() && (url = (String) this.urlParams.get("url")) != null && !url.isEmpty()) {
            this.mainFragment.eventListener.loadUrl(url, false);
        }
    }
}
