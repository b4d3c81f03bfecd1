/*
 * A history entry for a typed keyword, whose single text is returned as both the string and the
 * title.
 */
package com.melnovio.suggestion;

public class KeywordHistoryItem extends SearchHistoryItem {
    private final String text;

    public KeywordHistoryItem(String text) {
        this.text = text;
    }

    @Override
    public SearchHistoryItem.Type getType() {
        return SearchHistoryItem.Type.KEY_WORD_HISTORY;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public String getTitle() {
        return text;
    }
}
