/*
 * Presents a list dialog whose rows are the titles of ChoiceItem objects held in an untyped list,
 * with a title set through setTitle. Row taps reach the ListSelectListener through ListDialog.
 */
package com.melnovio.dialog.variants;

import android.content.Context;

import java.util.ArrayList;

import com.melnovio.dialog.RequestShownListener;

public class ChoiceDialog extends ListDialog {
    private ArrayList items;
    private String title;

    public ChoiceDialog(ArrayList items, RequestShownListener shownListener, ListSelectListener selectListener) {
        super(shownListener, selectListener);
        this.items = items;
    }

    @Override
    protected String getTitle(Context context) {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public CharSequence[] getItems() {
        // A null or empty list returns null rather than an empty array. Every element must be a
        // ChoiceItem or the cast throws ClassCastException. For example, items titled "A" and "B"
        // give {"A", "B"}.
        final int length = items == null ? 0 : items.size();
        CharSequence[] charItems = null;
        if (items != null && items.size() != 0) {
            charItems = new CharSequence[items.size()];
            for (int i = 0; i < length; i++) {
                charItems[i] = ((ChoiceItem) items.get(i)).title;
            }
        }
        return charItems;
    }
}
