package com.melnovio.app.views.activities;

import android.view.View;

/**
 * Tapping the engine icon opens the engine selection dialog.
 */
class SearchEngineClickListener
    implements android.view.View.OnClickListener
{
    final SearchActivity2 activity;

    SearchEngineClickListener(SearchActivity2 searchactivity2)
    {
        activity = searchactivity2;
    }

    public void onClick(View view)
    {
        activity.showEngineDialog();
    }
}
