package com.melnovio.app.views.activities;

import com.melnovio.dialog.UpdateDialog;
import com.melnovio.model.UpdateInfo;

class UpdateDialogRunnable implements Runnable{

    final MainActivityBase activity;
    private UpdateInfo info;

    public UpdateDialogRunnable(MainActivityBase activity, UpdateInfo info) {
        this.activity = activity;
        this.info =info;
    }

    @Override
    public void run() {
        // The dialog appears only for an update that is present and newer than the installed
        // version. Anything else shows nothing.
        if (info.present && info.needUpdate) {
            UpdateDialog dialog = new UpdateDialog(activity, info.versionName, info.changelog, info.url);
            dialog.show();
        }
    }
}
