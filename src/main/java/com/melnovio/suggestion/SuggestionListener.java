package com.melnovio.suggestion;

/**
 * Reports taps on suggestion rows: select for a row tap, pick for the pick button, as wired in
 * SearchSuggestionItemView.
 */
public interface SuggestionListener {
    /**
     * Called when a result item becomes selected by a tap on the item
     * @param suggestion the selected result item
     */
    void onSelect(SearchSuggestion suggestion);

    /**
     * Called when the pick button of a result item is tapped.
     * @param suggestion the picked result item
     */
    void onPick(SearchSuggestion suggestion);
}
