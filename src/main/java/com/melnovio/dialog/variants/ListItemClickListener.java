/*
 * Forwards a list row tap, by its position, to the select listener of the owning ListDialog.
 */
package com.melnovio.dialog.variants;

import android.content.DialogInterface;

class ListItemClickListener implements DialogInterface.OnClickListener {
    final ListDialog dialog;

    ListItemClickListener(ListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog1, int which) {
        // The listener is read at click time, and a null one drops the tap.
        if (dialog.listener != null) {
            dialog.listener.onItemSelected(which);
        }
    }
}
