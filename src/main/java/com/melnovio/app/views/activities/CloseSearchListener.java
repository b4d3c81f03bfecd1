/*
 * Click handler for the search screen's close action that hides the soft keyboard first and then
 * finishes the search activity.
 */
package com.melnovio.app.views.activities;

import android.view.View;

class CloseSearchListener
    implements android.view.View.OnClickListener
{
    final SearchActivity activity;

    CloseSearchListener(SearchActivity searchActivity)
    {
        activity = searchActivity;
    }

    public void onClick(View view)
    {
        activity.hideKeyboard();
        activity.finish();
    }
}
