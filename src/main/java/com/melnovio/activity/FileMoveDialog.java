/*
 * Reuses the player install dialog when opening a downloaded file: choosing not to install opens
 * the stored file with its MIME type directly through the activity, while the install choice does
 * nothing here.
 */
package com.melnovio.activity;

import android.content.Context;

import com.melnovio.dialog.BeePlayerInstallDialog;

import java.io.File;

class FileMoveDialog extends BeePlayerInstallDialog {
    final DownloadListActivity activity;
    final File file;
    final String mimeType;
    final Context context;

    /**
     * The first context builds the dialog; the second is kept for opening the file.
     */
    FileMoveDialog(DownloadListActivity downloadListActivity, Context context, File file, String mimeType, Context openContext) {
        super(context);
        this.activity = downloadListActivity;
        this.file = file;
        this.mimeType = mimeType;
        this.context = openContext;
    }

    @Override
    public void onInstallClicked() {
    }

    @Override
    public void onNotInstallClicked() {
        activity.openFileDirectly(file, mimeType, context);
    }
}
