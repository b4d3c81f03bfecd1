package com.melnovio.dialog.variants;

import android.content.DialogInterface;

import com.melnovio.dialog.DialogRequest.DialogButton;

/**
 * Maps a click on the neutral button to onButtonClicked(Neutral) on the owner. buildDialog
 * attaches it only when the neutral text is non-empty.
 */
class NeutralClickListener implements DialogInterface.OnClickListener {

    final AbstractDialogRequest owner;

    NeutralClickListener(AbstractDialogRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.onButtonClicked(DialogButton.Neutral);
    }
}
