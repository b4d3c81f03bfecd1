/*
 * Sends one HTTP POST of the listener's JSON body on a new background thread and reports the
 * result back to the listener. requestPing starts the thread, which runs ping. A 2xx status passes
 * the response and the client's cookies to the listener as a success. Any other status, or any
 * exception, reports failure with a null response and null cookies. setHandler must be called
 * before requestPing.
 */
package com.melnovio.app.request;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import com.melnovio.util.LogUtil;

class PingRequest {

    /**
     * Used for both connecting and waiting for data, one minute each.
     */
    private static final int TIMEOUT_MS = 60000;
    private static final String TAG = "JsonRequest";

    private RequestListener handler = null;

    void setHandler(RequestListener handler) {
        this.handler = handler;
    }

    void requestPing() {
        LogUtil.logVerbose(TAG, "requestPing() Entry");
        Thread t = new Thread(new PingRunnable(this));
        t.start();
    }

    void ping() {
        HttpPost httpPost = new HttpPost(handler.getUrl());

        DateFormat df = DateFormat.getTimeInstance();
        LogUtil.logVerbose(TAG, "current time:" + df.format(new Date()));
        LogUtil.logVerbose(TAG, "ping url:" + handler.getUrl());
        // getUrl and getPostData are evaluated again here for logging, so each one runs more than
        // once per ping.
        LogUtil.logVerbose(TAG, "ping data:" + handler.getPostData());

        HttpParams httpParams = httpPost.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, TIMEOUT_MS);
        HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT_MS);
        httpPost.setParams(httpParams);

        DefaultHttpClient client = null;
        try {
            StringEntity entity = new StringEntity(handler.getPostData(), "UTF-8");
            entity.setContentType("application/json; charset=UTF-8");
            httpPost.setEntity(entity);

            client = new DefaultHttpClient();
            HttpResponse response = client.execute(httpPost);
            final int code = response.getStatusLine().getStatusCode();
            if (code >= 200 && code < 300) {
                LogUtil.logVerbose(TAG, "Ping succeeded. statusCode:" + code);
                // The listener reads the response body inside this call, before the finally block
                // shuts down the connection manager, so the stream is still open while it reads.
                notifySuccess(response, client.getCookieStore().getCookies());
            } else {
                LogUtil.logError(TAG, "Ping failed, status code: " + code);
                notifyFailure();
            }
        } catch (Exception e) {
            LogUtil.logInfoThrowable(TAG, "Ping error", e);
            notifyFailure();
        } finally {
            if (client != null) {
                // When HttpClient instances are no longer needed,
                // shut down the connection manager to ensure
                // immediate deallocation of all system resources
                client.getConnectionManager().shutdown();
            }
        }
    }

    private void notifySuccess(HttpResponse response, List<?> cookies) {
        handler.onRequestFinished(response, cookies, true);
    }

    private void notifyFailure() {
        handler.onRequestFinished(null, null, false);
    }

}
