package com.melnovio.app.views.activities;

import com.melnovio.app.models.data.GridItemData;

/**
 * Host hooks for the home screen. The listeners check isReady before loading a url.
 */
public interface ActivityCallback {
    boolean isReady();

    void loadUrl2(String str, boolean z);

    void onItemEdit(int i, GridItemData gridItemData);

    void onMoreClicked();
}
