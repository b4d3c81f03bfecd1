package com.melnovio.app.views.activities;

import android.os.Handler;
import android.os.Message;

/**
 * Passes every message to the base Handler, whose default handling does nothing with it.
 */
class MainActivityHandler extends Handler {
    final MainActivityBase activity;

    MainActivityHandler(MainActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
