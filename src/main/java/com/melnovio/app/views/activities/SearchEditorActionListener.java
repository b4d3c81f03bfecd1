/*
 * Lets the keyboard's search action or the Enter key submit a search by clicking the fragment's
 * search button.
 */
package com.melnovio.app.views.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final HomeFragment mainFragment;

    SearchEditorActionListener(HomeFragment homeFragment) {
        this.mainFragment = homeFragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The search action or the Enter key triggers the search button.
        if (i != EditorInfo.IME_ACTION_SEARCH && (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
            // Other editor actions are left to the default handling.
            return false;
        }
        // For Enter, only the key-down event clicks; the up event is consumed as well so it does
        // not run a second search.
        if (i != EditorInfo.IME_ACTION_SEARCH && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        this.mainFragment.mSearchButton.callOnClick();
        return true;
    }
}
