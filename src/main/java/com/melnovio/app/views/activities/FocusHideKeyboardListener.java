/*
 * Hides the soft keyboard through the fragment's InputMethodManager when the watched view loses
 * focus.
 */
package com.melnovio.app.views.activities;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class FocusHideKeyboardListener implements View.OnFocusChangeListener {
    final HomeFragment mainFragment;

    FocusHideKeyboardListener(HomeFragment homeFragment) {
        this.mainFragment = homeFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // When focus is lost, the keyboard is hidden.
        if (!hasFocus && this.mainFragment.inputMethodManager != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            this.mainFragment.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
