/*
 * Callback that receives the adapter each time its suggestion list changes.
 */
package com.melnovio.suggestion;

public interface OnSuggestionsChangedListener {
    void onChanged(SuggestionListAdapter suggestionListAdapter);
}
