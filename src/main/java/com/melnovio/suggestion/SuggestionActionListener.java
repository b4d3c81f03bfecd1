/*
 * Callbacks for picking or selecting a suggestion and for asking that the suggestions be
 * dismissed.
 */
package com.melnovio.suggestion;

public interface SuggestionActionListener {
    void onPick(SearchSuggestion suggestion);

    void onSelect(SearchSuggestion suggestion);

    void onDismissRequested();
}
