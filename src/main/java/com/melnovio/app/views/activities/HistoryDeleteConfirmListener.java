/*
 * Performs the confirmed deletion of the checked history rows. onConfirm deletes while the adapter
 * still holds the checked ids, then leaves selection mode and reloads the list from
 * HistoryManager. A cancelled dialog changes nothing.
 */
package com.melnovio.app.views.activities;

import com.melnovio.dialog.DialogRequest;
import com.melnovio.dialog.variants.SimpleConfirmObserver;

class HistoryDeleteConfirmListener implements SimpleConfirmObserver {
    final HistoryActionClickListener parent;

    HistoryDeleteConfirmListener(HistoryActionClickListener historyActionClickListener) {
        this.parent = historyActionClickListener;
    }

    @Override
    public void onConfirm() {
        this.parent.historyFragment.deleteSelected();
        this.parent.historyFragment.adapter.exitSelectionMode();
        this.parent.historyFragment.reloadHistory();
    }

    @Override
    public void onRequestCancelled(DialogRequest dialogRequest) {
    }
}
