/*
 * Decline button for the player install dialog: dismisses the dialog, then calls its decline hook.
 */
package com.melnovio.dialog;

import android.view.View;

class NotInstallClickListener implements View.OnClickListener {
	final BeePlayerInstallDialog dialog;

	NotInstallClickListener(BeePlayerInstallDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		dialog.onNotInstallClicked();
	}
}
