/*
 * Starts the main activity, then finishes the cover screen so going back from main does not return
 * to it.
 */
package com.melnovio.app.views.activities;

import android.content.Intent;

class OpenMainRunnable
implements Runnable {
    final CoverActivity activity;

    OpenMainRunnable(CoverActivity coverActivity) {
        this.activity = coverActivity;
    }

    @Override
    public void run() {
        this.activity.startActivity(new Intent(this.activity, MainActivityBase.class));
        this.activity.finish();
    }
}
