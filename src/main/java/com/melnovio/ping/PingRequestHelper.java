package com.melnovio.ping;

import org.json.JSONObject;

/**
 * Builds the ping body from the device fields and handles the answer. A success marks the client
 * used, and activated on its first success. A failure is retried on the main thread after the
 * manager's back-off delay, until MAX_RETRY_COUNT attempts in a row have failed; then the manager
 * may be started again by the next ping.
 */
class PingRequestHelper implements Runnable {
    final PingManager manager;

    PingRequestHelper(PingManager manager) {
        this.manager = manager;
    }

    String getPostData() {
        return manager.addDeviceInfo(new JSONObject()).toString();
    }

    void onRequestFinished(boolean success) {
        synchronized (manager) {
            if (success) {
                manager.retryCount = 0;
                if (manager.activatedTime == 0) {
                    manager.activatedTime = System.currentTimeMillis();
                    manager.saveActivated();
                }
                manager.markUsed();
            } else {
                manager.retryCount++;
                if (manager.retryCount < PingManager.MAX_RETRY_COUNT) {
                    PingManager.mainHandler.postDelayed(this, manager.getBackoffDelay());
                } else {
                    manager.retryCount = 0;
                    manager.started = false;
                }
            }
        }
    }

    /**
     * Sends the request again.
     */
    @Override
    public void run() {
        manager.start();
    }
}
