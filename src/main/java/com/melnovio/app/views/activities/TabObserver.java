/*
 * Callbacks that TabManager calls on each observer, in registration order, after a tab is added,
 * removed or selected; the selected tab may be null.
 */
package com.melnovio.app.views.activities;

public interface TabObserver {
    public abstract void onWindowAdded(TabItem tabitem);

    public abstract void onWindowRemoved(TabItem tabitem);

    public abstract void onWindowSelected(TabItem tabitem);
}
