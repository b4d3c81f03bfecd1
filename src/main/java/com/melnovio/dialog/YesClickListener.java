/*
 * Opens this app's own store listing, found by package name, when the user agrees to rate.
 */
package com.melnovio.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class YesClickListener implements View.OnClickListener {

	final RateUsDialog dialog;

	YesClickListener(RateUsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		Uri uri = Uri.parse("market://details?id=" + dialog.mContext.getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
				| Intent.FLAG_ACTIVITY_NEW_DOCUMENT
				| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		try {
		    dialog.mContext.startActivity(intent);
		} catch (ActivityNotFoundException e) {
		    Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + dialog.mContext.getPackageName()));
		    dialog.mContext.startActivity(intent1);
		}
		dialog.dismiss();
	}
}
