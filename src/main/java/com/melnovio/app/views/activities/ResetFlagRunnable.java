package com.melnovio.app.views.activities;

/**
 * When run, clears the activity's exitPending flag.
 */
class ResetFlagRunnable implements Runnable {
    final MainActivityBase activity;

    ResetFlagRunnable(MainActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.exitPending = false;
    }
}
