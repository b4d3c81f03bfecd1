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
        // 0 is ACTION_DOWN; 1 is ACTION_UP and 3 ACTION_CANCEL, which both restore the color.
        // Returning false lets the click still fire.
        switch (motionEvent.getAction()) {
            case 0:
                ((LinearLayout) this.mainFragment.scrollView.findViewById(R.id.ic_search_button_bg)).setBackgroundColor(this.mainFragment.getResources().getColor(R.color.main_color_2));
                break;
            case 1:
            case 3:
                ((LinearLayout) this.mainFragment.scrollView.findViewById(R.id.ic_search_button_bg)).setBackgroundColor(this.mainFragment.getResources().getColor(R.color.main_color_1));
                break;
        }
        return false;
    }
}
