/*
 * On each scroll, clears focus from the fragment's search input when it has focus; a null input is
 * skipped.
 */
package com.melnovio.app.views.activities;

import com.melnovio.app.views.widget.ScrollChangedListener;

class SearchFocusClearer implements ScrollChangedListener {
    final HomeFragment mainFragment;

    SearchFocusClearer(HomeFragment homeFragment) {
        this.mainFragment = homeFragment;
    }

    @Override
    public void onScrolled() {
        if (this.mainFragment.searchInput != null && this.mainFragment.searchInput.hasFocus()) {
            this.mainFragment.searchInput.clearFocus();
        }
    }
}
