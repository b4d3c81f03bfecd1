/*
 * Click handler that asks the search activity to open its search engine choice dialog.
 */
package com.melnovio.app.views.activities;

import android.view.View;

class SearchEngineClickListener
    implements android.view.View.OnClickListener
{
    final SearchActivity activity;

    SearchEngineClickListener(SearchActivity searchActivity)
    {
        activity = searchActivity;
    }

    public void onClick(View view)
    {
        activity.showEngineDialog();
    }
}
