package com.melnovio.app.views.activities;

import java.util.ArrayList;

import com.melnovio.dialog.variants.ChoiceItem;
import com.melnovio.dialog.variants.ListSelectListener;
import com.melnovio.store.HistoryItem;

/**
 * Runs the history item menu choice for one fixed item.
 */
class HistoryMenuItemListener implements ListSelectListener {
    final ArrayList menuItems;
    final HistoryItem item;
    final HistoryFragment historyFragment;

    HistoryMenuItemListener(HistoryFragment fragment, ArrayList arrayList, HistoryItem historyItem) {
        historyFragment = fragment;
        menuItems = arrayList;
        item = historyItem;
    }

    @Override
    public void onItemSelected(int i) {
        // Switches on the ChoiceItem id, not position i; values 1 to 5 equal the MENU_* constants
        // in HistoryFragment.
        switch (((ChoiceItem) menuItems.get(i)).index) {
            case 1:
                historyFragment.addBookmark(item);
                break;
            case 2:
                // true is passed only for "open in new"; a plain click passes false.
                historyFragment.openUrl(item.getUrl(), true);
                break;
            case 3:
                historyFragment.shareItem(item);
                break;
            case 4:
                historyFragment.copyToClipboard(item.getUrl());
                break;
            case 5:
                historyFragment.deleteItem(item);
                break;
            default:
                break;
        }
    }
}
