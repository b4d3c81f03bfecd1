package com.melnovio.activity;

import android.widget.ArrayAdapter;

/**
 * The rows of CustomListPreference's dialog: one single-choice row per entry label, so the list
 * shows which entry is chosen.
 */
class EntryAdapter extends ArrayAdapter<CharSequence> {

    EntryAdapter(CustomListPreference preference, CharSequence[] entries) {
        super(preference.getContext(), android.R.layout.simple_list_item_single_choice, entries);
    }
}
