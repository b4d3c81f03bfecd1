/*
 * Turns a tap on one history keyword into a select event carrying a new keyword suggestion for the
 * popup's listener.
 */
package com.melnovio.suggestion;

import android.view.View;

class KeywordClickListener implements View.OnClickListener {
    final SearchHistoryPopup owner;
    final String keyword;

    KeywordClickListener(SearchHistoryPopup owner, String keyword) {
        this.owner = owner;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after the row was built still gets the
        // event.
        if (owner.listener != null) {
            owner.listener.onSelect(new KeywordSuggestion(
                    keyword));
        }
    }
}
