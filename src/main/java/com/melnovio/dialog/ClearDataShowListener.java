/*
 * When the dialog is shown, hands its positive button to ClearDataDialog and sets the button's
 * first enabled state from the checkboxes.
 */
package com.melnovio.dialog;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

class ClearDataShowListener implements DialogInterface.OnShowListener {

	final ClearDataDialog dialog;

	ClearDataShowListener(ClearDataDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onShow(DialogInterface dialog) {
		this.dialog.mButtonPositive = ((AlertDialog) dialog)
				.getButton(DialogInterface.BUTTON_POSITIVE);
		this.dialog.updateButtons();
	}
}
