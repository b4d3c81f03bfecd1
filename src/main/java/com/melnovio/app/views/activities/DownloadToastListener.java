/*
 * Action of the download toast: opens the download list screen, then cancels the toasts attached
 * to the fragment's activity so none stays over it. The view and token are not used.
 */
package com.melnovio.app.views.activities;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.github.johnpersano.supertoasts.SuperToast;
import com.melnovio.activity.DownloadListActivity;
import com.melnovio.cache.ToastHelper;

class DownloadToastListener
implements SuperToast.OnClickListener {
    final BrowserFragment fragment;

    DownloadToastListener(BrowserFragment browserFragment) {
        this.fragment = browserFragment;
    }

    @Override
    public void onClick(View view, Parcelable token) {
        this.fragment.getActivity().startActivity(new Intent(this.fragment.getActivity(), DownloadListActivity.class));
        ToastHelper.getInstance().cancelActivityToasts(this.fragment.getActivity());
    }
}
