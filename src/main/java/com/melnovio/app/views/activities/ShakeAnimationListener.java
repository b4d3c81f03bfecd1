package com.melnovio.app.views.activities;

import android.view.animation.Animation;

/**
 * Set on the video download button's shake. When the shake ends the animation is cleared from the
 * button, so it rests at its normal place.
 */
class ShakeAnimationListener implements Animation.AnimationListener {
    final BrowserFragment fragment;

    ShakeAnimationListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.fragment.videoDownloadButton.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
