/*
 * Connects the search view's text events to the search activity. Each text change updates the Go
 * and Close buttons and the suggestion panel, and a submit passes the query straight to the
 * activity's submitQuery.
 */
package com.melnovio.app.views.activities;

import android.view.View;

class SearchQueryListener
    implements android.support.v7.widget.SearchView.OnQueryTextListener
{
    final SearchActivity activity;

    SearchQueryListener(SearchActivity searchActivity)
    {
        activity = searchActivity;
    }

    public boolean onQueryTextChange(String newText)
    {
        // Text changes can still arrive while the activity is finishing. Returning false leaves
        // those events to the view's default handling and skips all UI work.
        if (activity.isFinishing())
        {
            return false;
        }
        // The suggestion panel is opened first, so both branches below operate on a panel that is
        // showing.
        if (!activity.suggestionManager.isSuggestionShowing())
        {
            activity.suggestionManager.showSuggestions();
        }
        // Non-empty text shows Go and searches for suggestions. Empty text shows Close, clears
        // suggestions and goes back to history.
        if (newText != null && newText.length() > 0)
        {
            activity.goButton.setVisibility(View.VISIBLE);
            activity.closeButton.setVisibility(View.GONE);
            activity.suggestionManager.search(newText);
        } else
        {
            activity.goButton.setVisibility(View.GONE);
            activity.closeButton.setVisibility(View.VISIBLE);
            activity.suggestionManager.clearSuggestions();
            activity.suggestionManager.dismissSuggestions();
            activity.suggestionManager.showHistory();
        }
        // Returning true marks the change as handled by this listener.
        return true;
    }

    public boolean onQueryTextSubmit(String query)
    {
        // Returning true tells the search view the submit was handled, so the view takes no
        // default action of its own.
        activity.submitQuery(query);
        return true;
    }
}
