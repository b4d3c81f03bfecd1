/*
 * Opens the fragment's item menu for the long-pressed row; returning true consumes the press.
 */
package com.melnovio.app.views.activities;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final HomeFragment mainFragment;

    ItemLongClickListener(HomeFragment homeFragment) {
        this.mainFragment = homeFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.mainFragment.showItemMenu(position);
        return true;
    }
}
