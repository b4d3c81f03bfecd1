/*
 * Forwards every click on its view to HomeFragment.refreshContent, without looking at which view
 * was clicked.
 */
package com.melnovio.app.views.activities;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final HomeFragment mainFragment;

    ActionClickListener(HomeFragment homeFragment) {
        this.mainFragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        this.mainFragment.refreshContent();
    }
}
