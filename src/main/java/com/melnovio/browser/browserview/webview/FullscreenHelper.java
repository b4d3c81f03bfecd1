/*
 * Shows a page's fullscreen element by laying the given custom view over a container, and undoes
 * it later. enterFullscreen saves the focused view and requested orientation, adds the view on a
 * black background, then applies the orientation and the fullscreen window flag; exitFullscreen
 * removes the view, notifies the WebView callback, and restores orientation and focus. One custom
 * view is held at a time, and a non-null mCustomView is the fullscreen state.
 */
package com.melnovio.browser.browserview.webview;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;

public class FullscreenHelper {

    /**
     * Restored by exitFullscreen so keyboard focus returns to where it was.
     */
    private View focusedViewBeforeFullscreen;

    private Activity mActivity;

    private View mCustomView;

    private ViewGroup container;

    /**
     * Requested orientation saved on entry and reapplied on exit.
     */
    private int originalOrientation;

    private WebChromeClient.CustomViewCallback customViewCallback;

    public FullscreenHelper(Activity mActivity, ViewGroup container) {
        this.mActivity = mActivity;
        this.container = container;
    }


    /**
     * Walks the hierarchy depth-first and sets every SurfaceView to draw above the window, so
     * video surfaces stay visible over the black background.
     */
    private static void forceSurfacesOnTop(View view) {
        // If the view is a surface view, tell it to render on top of the window
        if (view instanceof SurfaceView) {
            ((SurfaceView) view).setZOrderOnTop(true);
        } else if (view instanceof ViewGroup) {
            // If this is a viewgroup, iterate through its entire hierarchy
            final ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                final View childContainer = viewGroup.getChildAt(i);
                if (childContainer != null) {
                    forceSurfacesOnTop(childContainer);
                }
            }
        }
    }

    public void exitFullscreen() {
        // Does nothing when not fullscreen, so a second call is harmless.
        if (mCustomView != null) {
            container.removeView(mCustomView);
            mCustomView = null;
            if (customViewCallback != null) {
                // Tells the WebView the custom view is gone; the field is cleared so this happens
                // only once.
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }

            mActivity.setTitle("Exit FullScreen");
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mActivity.setRequestedOrientation(originalOrientation);
            if (focusedViewBeforeFullscreen != null) {
                focusedViewBeforeFullscreen.requestFocus();
            }
        }
    }


    public boolean isFullscreen() {
        return mCustomView != null;
    }

    public void enterFullscreen(View view, int screenOrientation, WebChromeClient.CustomViewCallback customViewCallback) {
        // A second request while fullscreen is refused at once through its own callback, leaving
        // the current view and saved state untouched.
        if (mCustomView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        focusedViewBeforeFullscreen = mActivity.getWindow().getCurrentFocus();
        originalOrientation = mActivity.getRequestedOrientation();

        mActivity.setTitle("Entry FullScreen");
        mActivity.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        if (mCustomView != null) {
            customViewCallback.onCustomViewHidden();
        } else {
            mCustomView = view;
            this.customViewCallback = customViewCallback;
            view.setBackgroundColor(Color.BLACK);
            forceSurfacesOnTop(view);
            container.addView(mCustomView, new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            // Overrides the sensor orientation set above; the two-argument overload passes the
            // current requested orientation, so it stays unchanged.
            mActivity.setRequestedOrientation(screenOrientation);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void enterFullscreen(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        enterFullscreen(view, mActivity.getRequestedOrientation(), customViewCallback);
    }
}
