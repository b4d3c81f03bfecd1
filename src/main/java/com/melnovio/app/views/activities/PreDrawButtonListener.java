/*
 * One-shot pre-draw hook for the search screen. Just before drawing, it shows either Go or Close,
 * depending on whether the search field has text, and it always makes the engine button visible.
 */
package com.melnovio.app.views.activities;

import android.view.View;

class PreDrawButtonListener
    implements android.view.ViewTreeObserver.OnPreDrawListener
{
    final SearchActivity activity;
    final View view;

    PreDrawButtonListener(SearchActivity searchActivity, View view)
    {
        activity = searchActivity;
        this.view = view;
    }

    public boolean onPreDraw()
    {
        // The listener removes itself first, so this setup runs on one pre-draw pass only.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        if (activity.searchEditText.getText().length() != 0)
        {
            activity.goButton.setVisibility(View.VISIBLE);
            activity.closeButton.setVisibility(View.GONE);
        } else
        {
            activity.closeButton.setVisibility(View.VISIBLE);
            activity.goButton.setVisibility(View.GONE);
        }
        activity.searchButton.setVisibility(View.VISIBLE);
        // Returning false cancels the current draw pass, so the next pass draws with the new
        // visibilities.
        return false;
    }
}
