/*
 * Click handler for the Go button that submits the search view's current query to the activity. An
 * empty query is ignored, so nothing is submitted.
 */
package com.melnovio.app.views.activities;

import android.view.View;

class GoSearchListener
    implements android.view.View.OnClickListener
{
    final SearchActivity activity;

    GoSearchListener(SearchActivity searchActivity)
    {
        activity = searchActivity;
    }

    public void onClick(View view)
    {
        if (activity.mSearchView.getQuery().length() != 0)
        {
            activity.submitQuery((new StringBuilder()).append(activity.mSearchView.getQuery()).toString());
        }
    }
}
