/*
 * A package-private class with no members at all.
 */
package com.melnovio.suggestion;

class SuggestionUtils {
}
