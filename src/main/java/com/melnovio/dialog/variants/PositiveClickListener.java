package com.melnovio.dialog.variants;

import android.content.DialogInterface;

import com.melnovio.dialog.DialogRequest.DialogButton;

/**
 * Maps a click on the positive button to onButtonClicked(Positive) on the owner; which is ignored
 * since each button has its own listener.
 */
class PositiveClickListener implements DialogInterface.OnClickListener {

    final AbstractDialogRequest owner;

    PositiveClickListener(AbstractDialogRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.onButtonClicked(DialogButton.Positive);
    }
}
