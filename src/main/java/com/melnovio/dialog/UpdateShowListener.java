/*
 * Runs when the update dialog appears. It captures the positive and negative buttons, which exist
 * only after showing, then applies the current state through updateView.
 */
package com.melnovio.dialog;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

class UpdateShowListener implements DialogInterface.OnShowListener {

	final UpdateDialog dialog;

	UpdateShowListener(UpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onShow(DialogInterface dialog) {
		this.dialog.mButtonPositive = ((AlertDialog) dialog)
				.getButton(DialogInterface.BUTTON_POSITIVE);
		this.dialog.mButtonNegative = ((AlertDialog) dialog)
				.getButton(DialogInterface.BUTTON_NEGATIVE);
		this.dialog.updateView();
	}
}
