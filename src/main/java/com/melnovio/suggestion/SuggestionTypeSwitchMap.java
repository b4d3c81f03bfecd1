/*
 * Maps each SearchSuggestion.Type ordinal to a case number: web address to 1 and keyword to 2. Any
 * other type stays 0.
 */
package com.melnovio.suggestion;

class SuggestionTypeSwitchMap {

    static final int[] typeSwitchMap;

    static {
        int[] iArr = new int[SearchSuggestion.Type.values().length];
        typeSwitchMap = iArr;
        try {
            iArr[SearchSuggestion.Type.WEB_ADDRESS_SUGGESTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeSwitchMap[SearchSuggestion.Type.KEY_WORD_SUGGESTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
