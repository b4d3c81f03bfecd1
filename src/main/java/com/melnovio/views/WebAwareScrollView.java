/*
 * Scroll view that ignores focus requests from a WebView descendant, so a web view taking focus
 * does not make the scroll view scroll to it. Focus requests from any other view go through as
 * usual.
 */
package com.melnovio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

public class WebAwareScrollView extends ScrollView {
    public WebAwareScrollView(Context context) {
        super(context);
    }

    public WebAwareScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public WebAwareScrollView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void requestChildFocus(View view, View focused) {
        // Only the WebView case is filtered, based on the focused view itself and not on the
        // direct child that contains it.
        if (!(focused instanceof WebView)) {
            super.requestChildFocus(view, focused);
        }
    }
}
