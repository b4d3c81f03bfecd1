/*
 * Passes select events on to the manager's current listener when one is set, and drops pick
 * events.
 */
package com.melnovio.suggestion;

class ForwardingSuggestionListener implements SuggestionListener {
    final SuggestionManager owner;

    ForwardingSuggestionListener(SuggestionManager owner) {
        this.owner = owner;
    }

    @Override
    public void onPick(SearchSuggestion webAddressSuggestion) {
    }

    @Override
    public void onSelect(SearchSuggestion webAddressSuggestion) {
        // The listener is read at event time, so one set on the manager later still receives
        // events.
        if (owner.listener != null) {
            owner.listener.onSelect(webAddressSuggestion);
        }
    }
}
