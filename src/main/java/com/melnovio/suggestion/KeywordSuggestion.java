/*
 * Wraps a plain keyword as a search suggestion of keyword type, and both the string and the
 * displayed title are that keyword unchanged.
 */
package com.melnovio.suggestion;

public class KeywordSuggestion extends SearchSuggestion {
    private final String keyword;

    public KeywordSuggestion(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public Type getType() {
        return Type.KEY_WORD_SUGGESTION;
    }

    @Override
    public String getString() {
        return this.keyword;
    }

    @Override
    public String getTitle() {
        return this.keyword;
    }
}
