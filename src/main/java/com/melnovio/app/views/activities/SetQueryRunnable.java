package com.melnovio.app.views.activities;

class SetQueryRunnable
    implements Runnable
{
    final SearchActivity2 activity;
    final String query;

    SetQueryRunnable(SearchActivity2 searchactivity2, String query)
    {
        activity = searchactivity2;
        this.query = query;
    }

    /**
     * Sets the text without submitting it, then selects it so that typing replaces it.
     */
    public void run()
    {
        activity.mSearchView.setQuery(query, false);
        activity.searchEditText.selectAll();
    }
}
