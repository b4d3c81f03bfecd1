/*
 * A Runnable that calls the JReq's doRequest, so the request runs on whichever thread or executor
 * runs it.
 */
package com.melnovio.ping;

class RequestRunner implements Runnable {
    final JReq request;

    RequestRunner(JReq jReq) {
        this.request = jReq;
    }

    @Override
    public void run() {
        this.request.doRequest();
    }
}
