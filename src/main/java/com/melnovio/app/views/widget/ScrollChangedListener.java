/*
 * Callback that CustomScrollView fires on each scroll change, with no position arguments.
 */
package com.melnovio.app.views.widget;

public interface ScrollChangedListener {
    public void onScrolled();
}
