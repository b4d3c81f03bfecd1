/*
 * Turns the raw reply text of a suggestion request into a list of suggestion strings.
 */
package com.melnovio.suggestion;

import java.util.ArrayList;

public interface SuggestionFetcher {
    ArrayList fetch(String query);
}
