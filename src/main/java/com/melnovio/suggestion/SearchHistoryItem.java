/*
 * Base type for search history entries, tagged with a Type that tells keyword entries from web
 * address entries.
 */
package com.melnovio.suggestion;

public abstract class SearchHistoryItem {
    public abstract Type getType();

    public abstract String getString();

    public abstract String getTitle();

    public enum Type {
        KEY_WORD_HISTORY, WEB_ADDRESS_HISTORY
    }
}
