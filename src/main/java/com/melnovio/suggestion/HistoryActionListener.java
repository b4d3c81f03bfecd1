package com.melnovio.suggestion;

/**
 * Receives select and pick events for history entries, as SuggestionListener does for suggestions.
 */
public interface HistoryActionListener {
    /**
     * Called when a history item becomes selected
     * @param historyItem the selected history item
     */
    void onSelect(SearchHistoryItem historyItem);

    /**
     * Called when a history item is picked
     * @param historyItem the picked history item
     */
    void onPick(SearchHistoryItem historyItem);
}
