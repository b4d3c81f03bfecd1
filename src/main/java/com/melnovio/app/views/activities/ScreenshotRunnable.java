/*
 * Captures the fragment's view as a small bitmap, sized by the screenshot dimensions, and stores
 * it as TabManager's pending screenshot.
 */
package com.melnovio.app.views.activities;

import android.graphics.Bitmap;

import com.hindibrowser.app.R;
import com.melnovio.app.utils.ScreenshotUtils;

class ScreenshotRunnable implements Runnable {
    final HomeFragment mainFragment;

    ScreenshotRunnable(HomeFragment homeFragment) {
        this.mainFragment = homeFragment;
    }

    @Override
    public void run() {
        // Capture is skipped when a pending screenshot is already set, so an earlier one is not
        // overwritten.
        if (TabManager.getInstance(this.mainFragment.getActivity()).getPendingScreenshot() == null) {
            // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888 and has no alpha.
            Bitmap captureView = ScreenshotUtils.captureView(this.mainFragment.getView(), this.mainFragment.getResources().getDimensionPixelSize(R.dimen.screenshot_width), this.mainFragment.getResources().getDimensionPixelSize(R.dimen.screenshot_height), true, Bitmap.Config.RGB_565);
            TabManager.getInstance(this.mainFragment.getActivity()).setPendingScreenshot(captureView);
        }
    }
}
