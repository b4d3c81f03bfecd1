/*
 * Acts on the option chosen in a history entry's choice dialog. It keeps the exact list shown in
 * the dialog, so a selected index maps back to its ChoiceItem. It then dispatches on that item's
 * id to the matching HistoryFragment action for the captured entry.
 */
package com.melnovio.app.views.activities;

import java.util.ArrayList;

import com.melnovio.dialog.variants.ChoiceItem;
import com.melnovio.dialog.variants.ListSelectListener;
import com.melnovio.store.HistoryItem;

class HistoryMenuItemListener implements ListSelectListener {
    final ArrayList menuItems;
    /**
     * This entry is captured when the menu opens, so later reloads don't change which entry the
     * actions apply to.
     */
    final HistoryItem item;
    final HistoryFragment historyFragment;

    HistoryMenuItemListener(HistoryFragment fragment, ArrayList arrayList, HistoryItem historyItem) {
        historyFragment = fragment;
        menuItems = arrayList;
        item = historyItem;
    }

    @Override
    public void onItemSelected(int i) {
        // Switches on the ChoiceItem id, not position i.
        switch (((ChoiceItem) menuItems.get(i)).index) {
            case HistoryFragment.MENU_ADD_BOOKMARK:
                historyFragment.addBookmark(item);
                break;
            case HistoryFragment.MENU_OPEN_IN_NEW:
                historyFragment.openUrl(item.getUrl(), true);
                break;
            case HistoryFragment.MENU_SHARE:
                historyFragment.shareItem(item);
                break;
            case HistoryFragment.MENU_COPY_LINK:
                historyFragment.copyToClipboard(item.getUrl());
                break;
            case HistoryFragment.MENU_DELETE_HISTORY:
                historyFragment.deleteItem(item);
                break;
            default:
                break;
        }
    }
}
