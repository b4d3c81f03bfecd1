package com.melnovio.suggestion;

/**
 * Forwards pick and select events to the current listener of the owner, if any.
 */
class SuggestionForwarder implements SuggestionListener {
    final SuggestionManager owner;

    SuggestionForwarder(SuggestionManager owner) {
        this.owner = owner;
    }

    @Override
    public void onPick(SearchSuggestion webAddressSuggestion) {
        // The owner's listener is read when the event fires, so a listener swapped in after this
        // forwarder was made still receives events.
        if (owner.listener != null) {
            owner.listener.onPick(webAddressSuggestion);
        }
    }

    @Override
    public void onSelect(SearchSuggestion webAddressSuggestion) {
        if (owner.listener != null) {
            owner.listener.onSelect(webAddressSuggestion);
        }
    }
}
