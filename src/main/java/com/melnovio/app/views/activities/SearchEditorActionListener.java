package com.melnovio.app.views.activities;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final HomeFragment mainFragment;

    SearchEditorActionListener(HomeFragment homeFragment) {
        this.mainFragment = homeFragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH and 66 is KeyEvent.KEYCODE_ENTER. Either one triggers
        // the search button.
        if (i != 3 && (keyEvent == null || keyEvent.getKeyCode() != 66)) {
            return false;
        }
        if (i != 3 && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        this.mainFragment.mSearchButton.callOnClick();
        return true;
    }
}
