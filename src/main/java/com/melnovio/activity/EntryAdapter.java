package com.melnovio.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.hindibrowser.app.R;
import com.melnovio.views.CheckedLinearLayout;

/**
 * The rows of CustomListPreference's dialog: one CheckedLinearLayout per entry label, drawn at the
 * text size its entry value gives (a percentage), with a radio button the list's choice mode checks.
 */
class EntryAdapter extends ArrayAdapter<CharSequence> {
    private static final float BASE_TEXT_SIZE_SP = 16f;
    private final CharSequence[] entryValues;

    EntryAdapter(CustomListPreference preference, CharSequence[] entries) {
        super(preference.getContext(), R.layout.list_preference_entry, entries);
        this.entryValues = preference.getEntryValues();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedLinearLayout row = (CheckedLinearLayout) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.list_preference_entry, parent, false));
        row.setTitle(getItem(position).toString(),
                BASE_TEXT_SIZE_SP * Integer.parseInt(entryValues[position].toString()) / 100f);
        return row;
    }
}
