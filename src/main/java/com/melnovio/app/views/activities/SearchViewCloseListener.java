package com.melnovio.app.views.activities;

class SearchViewCloseListener
    implements android.support.v7.widget.SearchView.OnCloseListener
{
    final SearchActivity2 activity;

    SearchViewCloseListener(SearchActivity2 searchactivity2)
    {
        activity = searchactivity2;
    }

    /**
     * Returning true consumes the close, so the search view does not collapse.
     */
    public boolean onClose()
    {
        return true;
    }
}
