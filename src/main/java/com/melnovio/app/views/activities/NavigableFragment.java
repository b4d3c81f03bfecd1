/*
 * Base for fragments that display a TabItem. Subclasses implement the back and forward actions
 * plus callbacks for navigation start, end and error, loading state and a change of window.
 */
package com.melnovio.app.views.activities;

import android.support.v4.app.Fragment;

public abstract class NavigableFragment extends Fragment {
    protected TabItem windowInfo;

    public void setWindowInfo(TabItem windowInfo) {
        this.windowInfo = windowInfo;
    }

    protected abstract void goBack();

    protected abstract void goForward();

    protected abstract void onNavigateEnd();

    protected abstract void onNavigateError();

    protected abstract void onNavigateStart();

    protected abstract void onWindowChanged(TabItem info);

    protected abstract void setLoading(boolean isLoading);
}
