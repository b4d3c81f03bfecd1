/*
 * Parses a suggestion reply that wraps a JSON object in other text by cutting from the first '{'
 * to the last '}' and reading the string array under key "s".
 */
package com.melnovio.suggestion;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class BaiduSuggestionFetcher implements SuggestionFetcher {
    final SearchEngineManager manager;

    BaiduSuggestionFetcher(SearchEngineManager manager) {
        this.manager = manager;
    }

    @Override
    public ArrayList fetch(String result) {
        final ArrayList<String> strings = new ArrayList<String>();
        final int startIndex = result.indexOf('{');
        final int endIndex = result.lastIndexOf('}');
        // Example: cb({"s":["a","b"]}); yields ["a","b"], while text with no braces yields an
        // empty list.
        if (startIndex >= 0 && endIndex > startIndex) {
            try {
                JSONObject json = new JSONObject(result.substring(startIndex, endIndex + 1));
                final JSONArray array = json.getJSONArray("s");
                int len = array.length();
                for (int i = 0; i < len; i++) {
                    String suggestion = array.optString(i, null);
                    if (suggestion != null) {
                        strings.add(suggestion);
                    }
                }
            } catch (Exception e) {
                // Any parse failure, such as a missing "s" key, drops partial results so the
                // caller gets an empty list.
                strings.clear();
            }
        }
        return strings;
    }
}
