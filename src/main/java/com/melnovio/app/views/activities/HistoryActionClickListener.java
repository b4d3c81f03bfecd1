/*
 * Handles the three buttons of the history selection bar. Cancel leaves selection mode. Select-all
 * checks or unchecks every row, depending on a Boolean tag that HistoryFragment.onSelectionChanged
 * keeps on the button. Delete only queues a confirmation dialog; the rows are removed later by
 * HistoryDeleteConfirmListener.
 */
package com.melnovio.app.views.activities;

import android.view.View;

import com.hindibrowser.app.R;
import com.melnovio.dialog.variants.SimpleConfirmDialog;
import com.melnovio.dialog.DialogQueue;

class HistoryActionClickListener implements View.OnClickListener {
    final HistoryFragment historyFragment;

    HistoryActionClickListener(HistoryFragment fragment) {
        historyFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cancel) {
            historyFragment.adapter.exitSelectionMode();
        } else if (view.getId() == R.id.selectall) {
            // A tag of true means not every entry is checked yet, so the tap checks all of them. A
            // tag of false unchecks all of them.
            if (((Boolean) view.getTag()).booleanValue()) {
                historyFragment.adapter.selectAll();
            } else {
                historyFragment.adapter.deselectAll();
            }
        } else if (view.getId() == R.id.delete) {
            DialogQueue.getInstance().enqueue(historyFragment.getActivity(), null, new SimpleConfirmDialog(historyFragment.getString(R.string.dialog_bookmark_history_title), historyFragment.getString(R.string.dialog_bookmark_history_content), new HistoryDeleteConfirmListener(this)));
        }
    }
}
