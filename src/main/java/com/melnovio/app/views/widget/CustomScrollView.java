/*
 * ScrollView that refuses focus-driven automatic scrolling and notifies one optional listener each
 * time its scroll position changes.
 */
package com.melnovio.app.views.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    private ScrollChangedListener scrollListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Never scroll automatically to bring a focused child into view
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The listener runs after the base class has applied the change and receives no
        // coordinates, so it must read getScrollY itself if it needs the position.
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if(scrollListener!=null) scrollListener.onScrolled();
    }

    public void setOnScrollChangedListener(ScrollChangedListener listener) {
        // Only one listener is kept; a later call replaces it, and null turns notification off.
        this.scrollListener = listener;
    }
}
