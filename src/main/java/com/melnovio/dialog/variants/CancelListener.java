/*
 * Forwards the dialog's cancel event to the owner's notifyCancelled, which informs the shown
 * listener if one is set.
 */
package com.melnovio.dialog.variants;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {

    final AbstractDialogRequest owner;

    CancelListener(AbstractDialogRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.notifyCancelled();
    }
}
