/*
 * Deferred task that puts a query into the search view without submitting it. It then selects all
 * of the field's text, so the next keystroke replaces the whole query.
 */
package com.melnovio.app.views.activities;

class SetQueryRunnable
    implements Runnable
{
    final SearchActivity activity;
    final String query;

    SetQueryRunnable(SearchActivity searchActivity, String query)
    {
        activity = searchActivity;
        this.query = query;
    }

    public void run()
    {
        activity.mSearchView.setQuery(query, false);
        activity.searchEditText.selectAll();
    }
}
