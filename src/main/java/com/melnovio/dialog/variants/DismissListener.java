/*
 * Forwards each dismiss event of the dialog to the owner's notifyDismissed, which tells the
 * finished listener if one is set.
 */
package com.melnovio.dialog.variants;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {

    final AbstractDialogRequest owner;

    DismissListener(AbstractDialogRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.notifyDismissed();
    }
}
