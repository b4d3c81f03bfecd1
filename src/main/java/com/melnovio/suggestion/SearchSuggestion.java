/*
 * Base type for list suggestions, tagged with a Type that tells keyword suggestions from web
 * address suggestions.
 */
package com.melnovio.suggestion;

public abstract class SearchSuggestion {
    public abstract Type getType();

    public abstract String getString();

    public abstract String getTitle();

    public enum Type {
        KEY_WORD_SUGGESTION, WEB_ADDRESS_SUGGESTION
    }
}
