package com.melnovio.app.views.activities;

import android.view.View;
import android.view.ViewTreeObserver;

class PreDrawButtonListener
    implements android.view.ViewTreeObserver.OnPreDrawListener
{
    final SearchActivity2 activity;
    final View view;

    PreDrawButtonListener(SearchActivity2 searchactivity2, View view1)
    {
        activity = searchactivity2;
        view = view1;
    }

    /**
     * Runs only once, because it unregisters itself first. It then shows Go or Close to match the
     * current text. Returning false cancels this draw pass.
     */
    public boolean onPreDraw()
    {
        ViewTreeObserver viewtreeobserver = view.getViewTreeObserver();
        boolean flag;
        viewtreeobserver.removeOnPreDrawListener(this);
        if (activity.searchEditText.getText().length() != 0)
        {
            activity.goButton.setVisibility(0);
            activity.closeButton.setVisibility(8);
        } else
        {
            activity.closeButton.setVisibility(0);
            activity.goButton.setVisibility(8);
        }
        activity.searchButton.setVisibility(0);
        flag = false;
        return flag;
    }
}
