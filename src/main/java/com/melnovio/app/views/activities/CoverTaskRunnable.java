/*
 * Runnable that calls closeCover on the given cover activity when run.
 */
package com.melnovio.app.views.activities;

class CoverTaskRunnable
implements Runnable {
    final CoverActivity activity;

    CoverTaskRunnable(CoverActivity coverActivity) {
        this.activity = coverActivity;
    }

    @Override
    public void run() {
        this.activity.closeCover();
    }
}
