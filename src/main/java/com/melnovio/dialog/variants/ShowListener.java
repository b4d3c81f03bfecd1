/*
 * Once the dialog is shown, tints its negative, positive and neutral buttons with the brand color
 * from the owner's context. It relies on attach having set mDialog and buildDialog having set
 * mContext before show(). Buttons the dialog lacks come back null and are skipped.
 */
package com.melnovio.dialog.variants;

import android.content.DialogInterface;
import android.widget.Button;

import com.hindibrowser.app.R;

class ShowListener implements DialogInterface.OnShowListener {

    final AbstractDialogRequest owner;

    ShowListener(AbstractDialogRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Button button = owner.mDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (button != null) {
            //noinspection deprecation
            button.setTextColor(owner.mContext.getResources().getColor(R.color.brand));
        }
        button = owner.mDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (button != null) {
            //noinspection deprecation
            button.setTextColor(owner.mContext.getResources().getColor(R.color.brand));
        }
        button = owner.mDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        if (button != null) {
            //noinspection deprecation
            button.setTextColor(owner.mContext.getResources().getColor(R.color.brand));
        }
    }
}
