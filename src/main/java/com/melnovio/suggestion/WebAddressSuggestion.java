/*
 * A suggestion for a web address that holds a display title separate from the address string
 * returned by getString.
 */
package com.melnovio.suggestion;

public class WebAddressSuggestion extends SearchSuggestion {
    private final String title;
    private final String string;

    /**
     * The title comes first and the string second; swapping them would show the address as the
     * title.
     */
    public WebAddressSuggestion(String title, String string) {
        this.title = title;
        this.string = string;
    }

    @Override
    public SearchSuggestion.Type getType() {
        return SearchSuggestion.Type.WEB_ADDRESS_SUGGESTION;
    }

    @Override
    public String getString() {
        return string;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
