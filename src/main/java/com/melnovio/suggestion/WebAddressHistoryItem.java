/*
 * A history entry for a visited address that holds a display title separate from the address
 * string returned by getString.
 */
package com.melnovio.suggestion;

public class WebAddressHistoryItem extends SearchHistoryItem {
    private final String title;
    private final String string;

    /**
     * The title comes first and the string second; swapping them would show the address as the
     * title.
     */
    public WebAddressHistoryItem(String title, String string) {
        this.title = title;
        this.string = string;
    }

    @Override
    public SearchHistoryItem.Type getType() {
        return SearchHistoryItem.Type.WEB_ADDRESS_HISTORY;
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
