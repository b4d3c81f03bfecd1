/*
 * Decline button for the rating dialog; it only dismisses the dialog.
 */
package com.melnovio.dialog;

import android.view.View;

class NotReallyClickListener implements View.OnClickListener {

	final RateUsDialog dialog;

	NotReallyClickListener(RateUsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
