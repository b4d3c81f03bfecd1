/*
 * Click handler for the download toast's button: opens the download list from the owning layout's
 * activity, then clears that activity's action toasts so the toast closes.
 */
package com.melnovio.browser;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.github.johnpersano.supertoasts.SuperToast;
import com.melnovio.activity.DownloadListActivity;
import com.melnovio.cache.ToastHelper;

class DownloadToastAction implements SuperToast.OnClickListener {
	final BrowserViewHostImpl host;
	
	DownloadToastAction(BrowserViewHostImpl host){
		this.host = host;
	}

	@Override
	public void onClick(View v, Parcelable p) {
		host.owner.mActivity.startActivity(new Intent(host.owner.mActivity, DownloadListActivity.class));
		ToastHelper.getInstance().cancelActivityToasts(host.owner.mActivity);
	}
	
}
