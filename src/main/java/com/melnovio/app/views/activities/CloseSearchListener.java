package com.melnovio.app.views.activities;

import android.view.View;

/**
 * Close button: hides the keyboard, then ends the screen without setting a result.
 */
class CloseSearchListener
    implements android.view.View.OnClickListener
{
    final SearchActivity2 activity;

    CloseSearchListener(SearchActivity2 searchactivity2)
    {
        activity = searchactivity2;
    }

    public void onClick(View view)
    {
        activity.hideKeyboard();
        activity.finish();
    }
}
