/*
 * Gives the search button press feedback by changing the background of ic_search_button_bg in the
 * fragment's scroll view: main_color_2 while it is pressed, main_color_1 afterwards.
 */
package com.melnovio.app.views.activities;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.hindibrowser.app.R;

class SearchButtonTouchListener implements View.OnTouchListener {
    final HomeFragment mainFragment;

    SearchButtonTouchListener(HomeFragment homeFragment) {
        this.mainFragment = homeFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Up and cancel both restore the color. Returning false lets the click still fire.
        switch (motionEvent.getAction()) {
            // The background view is looked up again on each event; moves and other actions keep
            // whatever color is set.
            case MotionEvent.ACTION_DOWN:
                ((LinearLayout) this.mainFragment.scrollView.findViewById(R.id.ic_search_button_bg)).setBackgroundColor(this.mainFragment.getResources().getColor(R.color.main_color_2));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ((LinearLayout) this.mainFragment.scrollView.findViewById(R.id.ic_search_button_bg)).setBackgroundColor(this.mainFragment.getResources().getColor(R.color.main_color_1));
                break;
        }
        return false;
    }
}
