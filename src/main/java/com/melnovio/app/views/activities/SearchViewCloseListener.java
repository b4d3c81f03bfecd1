/*
 * Close listener for the search view that returns true, which tells the view the close was handled
 * and overrides its default clearing and dismissing.
 */
package com.melnovio.app.views.activities;

class SearchViewCloseListener
    implements android.support.v7.widget.SearchView.OnCloseListener
{
    final SearchActivity activity;

    SearchViewCloseListener(SearchActivity searchActivity)
    {
        activity = searchActivity;
    }

    public boolean onClose()
    {
        return true;
    }
}
