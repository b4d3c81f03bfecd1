package com.melnovio.dialog.variants;

import android.content.DialogInterface;

import com.melnovio.dialog.DialogRequest.DialogButton;

/**
 * Maps a click on the negative button to onButtonClicked(Negative) on the owner. The which index
 * is ignored because each button gets its own listener.
 */
class NegativeClickListener implements DialogInterface.OnClickListener {

    final AbstractDialogRequest owner;

    NegativeClickListener(AbstractDialogRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.onButtonClicked(DialogButton.Negative);
    }
}
