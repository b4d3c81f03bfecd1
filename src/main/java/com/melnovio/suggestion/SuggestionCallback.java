/*
 * Receives the suggestion strings of one request; an empty array means none.
 */
package com.melnovio.suggestion;

public interface SuggestionCallback {
    void onResult(String[] suggestions);
}
