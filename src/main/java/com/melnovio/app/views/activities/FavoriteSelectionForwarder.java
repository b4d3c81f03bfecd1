/*
 * Adapts a UrlOpenListener callback to FavoriteActivity, passing the title and flag unchanged to
 * its returnResult method.
 */
package com.melnovio.app.views.activities;

class FavoriteSelectionForwarder implements UrlOpenListener {
    final FavoriteActivity activity;

    FavoriteSelectionForwarder(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openUrl(String title, boolean b) {
        activity.returnResult(title, b);
    }
}
