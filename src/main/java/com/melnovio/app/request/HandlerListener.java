/*
 * Connects a JsonRequestHandler to PingRequest: it supplies the URL and the JSON post body, then
 * receives the result on the ping's background thread. On success it clears the ongoing flag and
 * the retry count, and saves the request time. It then reads the body, unzipping it if
 * gzip-encoded, and passes it to the handler's HTML or JSON parser according to its content type.
 * On failure it either posts a delayed RetryRunnable to the main-thread Handler or gives up
 * through onRequestFailed. Handler fields change only under the handler's lock, because this code
 * runs off the main thread.
 */
package com.melnovio.app.request;

import android.text.TextUtils;

import com.melnovio.app.utils.DeviceUtils;
import com.melnovio.cache.Urls;
import com.melnovio.util.LogUtil;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

class HandlerListener implements RequestListener {
    final JsonRequestHandler handler;

    HandlerListener(JsonRequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public String getUrl() {
        return Urls.resolve(handler.getRequestUrl());
    }

    @Override
    public String getPostData() {
        // A new object is built on every call, so the network type is read afresh each time; the
        // handler then adds its own fields through fillRequestParams.
        JSONObject jo = new JSONObject();
        try {
            jo.put("c", "11016_6001_00");
            jo.put("N", DeviceUtils.getNetworkType(handler.appContext));
            jo.put("wu", DeviceUtils.getDeviceId(handler.appContext));
            jo.put("br", "HindiBrowserGP");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        handler.fillRequestParams(jo);
        return jo.toString();
    }

    @Override
    public void onRequestFinished(HttpResponse response, List<?> cookie, boolean success) {
        LogUtil.logVerbose("JsonRequestHandler", "onRequestFinished succeeded:" + success);
        if (success) {
            synchronized (handler) {
                handler.requestOngoing = false;
                handler.retryCount = 0;
                // The time is saved before parsing, so isExpired counts the next interval from
                // this response even if parsing below fails.
                handler.lastRequestTime = System.currentTimeMillis();
                PrefsHelper prefs = new PrefsHelper(handler.appContext);
                prefs.putLong(handler.getLastReqTimeKey(), handler.lastRequestTime);
            }

            try {
                HttpEntity entity = response.getEntity();
                InputStream input = entity.getContent();

                // handle gzip result
                if (null != entity.getContentEncoding()
                        && TextUtils.equals(entity.getContentEncoding().getValue(), "gzip")) {
                    input = new GZIPInputStream(input);
                }

                String contentStr = handler.readStream(input, Charset.forName("UTF-8"));
                // Anything after ';' is dropped, so 'application/json; charset=UTF-8' matches
                // 'application/json'; a body of any other type is read and then ignored.
                String contentType = entity.getContentType().getValue().split(";")[0].trim();
                if (contentType.equals("text/html")) {
                    handler.parseHtmlResponse(contentStr, cookie);
                } else if (contentType.equals("application/json")) {
                    handler.parseJsonResponse(contentStr);
                }
            } catch (Exception e) {
                LogUtil.logError("JsonRequestHandler", "onRequestSucceed" + e.toString());
                e.printStackTrace();
            }
        } else {
            synchronized (handler) {
                handler.retryCount++;
                LogUtil.logVerbose("JsonRequestHandler", "onRequestFinished mRetryTimes:" + handler.retryCount
                        + ", mMaxRetryCount:" + handler.maxRetryCount);
                // retryCount was just incremented, so with the default limit of 6 this retries
                // after failures 1 to 5 and gives up on the sixth. requestOngoing stays true
                // throughout, which keeps requestIfNeeded from starting a second ping.
                if (handler.retryCount < handler.maxRetryCount) {
                    long delayMillis = handler.getRetryDelay();
                    handler.mHandler.postDelayed(new RetryRunnable(this), delayMillis);
                } else {
                    handler.retryCount = 0;
                    handler.requestOngoing = false;
                    handler.onRequestFailed();
                }
            }
        }
    }

}
