/*
 * Action for the toast shown after an update download is requested. It opens the download list
 * using the update dialog's context, then cancels that activity's toasts. The context must be an
 * AppCompatActivity, or the cast throws.
 */
package com.melnovio.dialog;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.github.johnpersano.supertoasts.SuperToast;
import com.melnovio.activity.DownloadListActivity;
import com.melnovio.cache.ToastHelper;

class DownloadListClickListener implements SuperToast.OnClickListener {
	final UpdateDialog dialog;

	DownloadListClickListener(UpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view, Parcelable token) {
		Intent intent = new Intent(dialog.context, DownloadListActivity.class);
		dialog.context.startActivity(intent);
		ToastHelper.getInstance().cancelActivityToasts(
				(AppCompatActivity) dialog.context);
	}
}
