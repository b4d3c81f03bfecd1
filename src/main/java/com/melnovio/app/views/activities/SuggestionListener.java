/*
 * Receives suggestion-panel events for the search activity. A dismiss request hides the keyboard.
 * Picking a suggestion fills the query without submitting it. Selecting one closes the panel and
 * then submits the suggestion's text.
 */
package com.melnovio.app.views.activities;

import com.melnovio.suggestion.SearchSuggestion;
import com.melnovio.suggestion.SuggestionActionListener;

class SuggestionListener
    implements SuggestionActionListener
{
    final SearchActivity activity;

    SuggestionListener(SearchActivity searchActivity)
    {
        activity = searchActivity;
    }

    public void onDismissRequested()
    {
        activity.hideKeyboard();
    }

    public void onPick(SearchSuggestion searchsuggestion)
    {
        activity.mSearchView.setQuery(searchsuggestion.getString(), false);
    }

    public void onSelect(SearchSuggestion searchsuggestion)
    {
        activity.suggestionManager.dismissSuggestions();
        activity.submitQuery(searchsuggestion.getString());
    }
}
