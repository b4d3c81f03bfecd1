/*
 * Posted with a delay after a failed ping; it forces a new ping through the listener's handler.
 */
package com.melnovio.app.request;

class RetryRunnable implements Runnable {
    final HandlerListener listener;

    RetryRunnable(HandlerListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.handler.requestByForce();
    }
}
