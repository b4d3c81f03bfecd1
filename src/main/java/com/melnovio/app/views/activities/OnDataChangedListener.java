package com.melnovio.app.views.activities;

/**
 * A callback raised after stored data changes, so a listener can refresh its view.
 */
public interface OnDataChangedListener {
    void onDataChanged();
}
