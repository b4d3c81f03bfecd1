package com.melnovio.suggestion;

import android.view.View;

class AdapterObserver implements OnSuggestionsChangedListener {
    final SuggestionPopup owner;

    AdapterObserver(SuggestionPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(SuggestionListAdapter adapter) {
        // Change events from any adapter other than the popup's own are ignored.
        if (adapter == owner.adapter) {
            final boolean hasItem = adapter.getCount() != 0;

            // Shows the list once it has items and hides it when it becomes empty
            if (!owner.listView.isShown() && hasItem) {
                owner.listView.setVisibility(View.VISIBLE);
            } else if (!hasItem) {
                // INVISIBLE keeps the list's space in the layout while it has no items.
                owner.listView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
