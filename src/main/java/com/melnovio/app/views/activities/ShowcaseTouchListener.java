package com.melnovio.app.views.activities;

import android.view.MotionEvent;
import android.view.View;

class ShowcaseTouchListener
implements View.OnTouchListener {
    final BrowserFragment fragment;

    ShowcaseTouchListener(BrowserFragment browserFragment) {
        this.fragment = browserFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes every event, so touches on the overlay never reach the views
        // beneath.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.fragment.hideShowcase();
        }
        return true;
    }
}
