/*
 * Lets callers check readiness, load a url, edit a grid item at a position, or report a more
 * click.
 */
package com.melnovio.app.views.activities;

import com.melnovio.app.models.data.GridItemData;

public interface ActivityCallback {
    boolean isReady();

    void loadUrl(String url, boolean openInNewTab);

    void onItemEdit(int position, GridItemData gridItemData);

    void onMoreClicked();
}
