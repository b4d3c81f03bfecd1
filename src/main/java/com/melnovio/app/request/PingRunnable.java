/*
 * Runs one ping of the given PingRequest on the current thread after lowering that thread to
 * background priority.
 */
package com.melnovio.app.request;

import android.os.Process;

class PingRunnable implements Runnable {
    final PingRequest pingRequest;

    PingRunnable(PingRequest pingRequest) {
        this.pingRequest = pingRequest;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        pingRequest.ping();
    }
}
