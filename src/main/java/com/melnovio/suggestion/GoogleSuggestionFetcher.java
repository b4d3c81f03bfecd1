/*
 * Turns the text of a suggestion response into its list of suggestion strings, giving an empty
 * list instead of an error when the text does not parse.
 */
package com.melnovio.suggestion;

import java.util.ArrayList;

import org.json.JSONArray;

class GoogleSuggestionFetcher implements SuggestionFetcher {
    final SearchEngineManager manager;

    GoogleSuggestionFetcher(SearchEngineManager manager) {
        this.manager = manager;
    }

    /**
     * Parses a response of the form ["query",["s1","s2",...]]: the suggestions are the strings of
     * the array at index 1.
     */
    @Override
    public ArrayList fetch(String result) {
        final ArrayList<String> strings = new ArrayList<String>();
        try {
            JSONArray json = new JSONArray(result);
            final JSONArray array = json.getJSONArray(1);
            int len = array.length();
            for (int i = 0; i < len; i++) {
                // Entries with no value are skipped.
                String suggestion = array.optString(i, null);
                if (suggestion != null) {
                    strings.add(suggestion);
                }
            }
        } catch (Exception e) {
            // Text that is not a JSON array, or has no array at index 1 (such as ["q"]), gives an
            // empty list.
            strings.clear();
        }
        return strings;
    }
}
