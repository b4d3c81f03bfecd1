/*
 * Consumes every long press on its view by returning true, so no other long-press handling runs.
 */
package com.melnovio.app.views.activities;

import android.view.View;

class LongClickConsumer implements View.OnLongClickListener {
    final HomeFragment mainFragment;

    LongClickConsumer(HomeFragment homeFragment) {
        this.mainFragment = homeFragment;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
