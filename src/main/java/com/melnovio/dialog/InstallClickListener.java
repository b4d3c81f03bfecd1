/*
 * Opens the player's store page when the user chooses to install, then dismisses the dialog and
 * runs its install hook.
 */
package com.melnovio.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melnovio.analytics2.StatisticsManager;

class InstallClickListener implements View.OnClickListener {

	final BeePlayerInstallDialog dialog;

	InstallClickListener(BeePlayerInstallDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
	    final String url = "market://details?id=com.melnovio.beeplayer&referrer=utm_source%3Dbb";
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
		// MULTIPLE_TASK opens it as a separate task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
				| Intent.FLAG_ACTIVITY_NEW_DOCUMENT
				| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		try {
		    dialog.mContext.startActivity(intent);
		    StatisticsManager.getInstance().trackSuggestPlayerMarket(url);
		} catch (ActivityNotFoundException e) {
		    final String marketUrl = "http://play.google.com/store/apps/details?id=com.melnovio.beeplayer&referrer=utm_source%3Dbb";
		    Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
		    dialog.mContext.startActivity(intent1);
		    StatisticsManager.getInstance().trackSuggestPlayerUrl(marketUrl);
		}

		dialog.dismiss();
		dialog.onInstallClicked();
	}
}
