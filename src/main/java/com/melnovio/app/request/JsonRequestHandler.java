/*
 * Base class for a periodic server poll whose schedule and freshness are kept in preferences. init
 * loads the last modify time, the last request time and the interval, and wires a PingRequest to a
 * HandlerListener. requestIfNeeded then starts a background POST only when polling is enabled, no
 * request is in flight and the interval has elapsed. Responses come back through parseHtmlResponse
 * or parseJsonResponse, which read an 'lm' modify time and an 'i' interval in minutes. Through
 * updateIfModified they save both values and call the subclass hook only when the server's modify
 * time is newer. Subclasses supply the URL, preference keys, request fields and result hooks.
 */
package com.melnovio.app.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melnovio.util.FileUtil;
import com.melnovio.util.LogUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;

import org.apache.http.cookie.Cookie;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonRequestHandler {
    private static final String TAG                     = "JsonRequestHandler";

    /**
     * 86,400,000 ms, one day; used when neither preferences nor the server give an interval.
     */
    protected static final int DEFAULT_UPDATE_INTERVAL = 24 * 60 * 60 * 1000;
    private static final int   DEFAULT_MAX_RETRY_COUNT = 6;

    /**
     * Only the first call does any work, because later calls find appContext already set. mHandler
     * is bound to the main looper, so retries posted to it run on the main thread.
     */
    public synchronized void init(Context cxt) {
        if (null == appContext) {
            appContext = cxt.getApplicationContext();
            mHandler = new Handler(Looper.getMainLooper());

            // load last modify time
            PrefsHelper prefs = new PrefsHelper(appContext);
            if (null != getLastModifyKey()) {
                lastModifyTime = prefs.getLong(getLastModifyKey(), 0);
            } else {
                lastModifyTime = 0;
            }
            lastRequestTime = prefs.getLong(getLastReqTimeKey(), 0);
            updateInterval = prefs.getInt(getUpdateIntervalKey(), DEFAULT_UPDATE_INTERVAL);

            pingRequest = new PingRequest();
            pingRequest.setHandler(new HandlerListener(this));

            LogUtil.logVerbose(TAG, "init mLastModifyTime: " + lastModifyTime + ", mLastRequestTime: " + lastRequestTime
                    + ", mUpdateInterval: " + updateInterval);
        }
    }

    /**
     * Throws until init has run. The checks and the setting of requestOngoing happen under this
     * object's lock, so two callers cannot both start a ping.
     */
    public synchronized void requestIfNeeded() {
        if (null == appContext) {
            throw new IllegalStateException("app context must be setup before using!");
        }

        LogUtil.logVerbose(TAG, "request >>>> mIsRequestOngoing:" + requestOngoing + ", isExpired ? " + isExpired()
                + ", isEnabled ? " + isEnabled());
        if (isEnabled() ) {
            if (!requestOngoing && isExpired()) {
                requestOngoing = true;
                pingRequest.requestPing();
            }
        }
    }

    protected boolean isEnabled() {
        return true;
    }

    /**
     * Example: with the one-day default and a last request at time T, this becomes true at T +
     * 86,400,000 ms; a stored time of 0 makes it true at once.
     */
    protected boolean isExpired() {
        return (System.currentTimeMillis() - lastRequestTime) >= updateInterval;
    }

    protected void setMaxRetryCount(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
    }

    /**
     * The 'lm' and 'i' cookies override the defaults of 0 and one day; for example, i=30 gives
     * 1,800,000 ms. Without an 'lm' cookie the modify time stays 0, so it cannot beat the stored
     * one and onHtmlReceived is skipped.
     */
    final void parseHtmlResponse(String html, List<?> cookies) {
        long lastModify = 0;
        int interval = DEFAULT_UPDATE_INTERVAL;
        int size = cookies.size();
        for (int i = 0; i < size; i++) {
            Cookie cookie = (Cookie) cookies.get(i);
            if (cookie.getName().equals("lm")) {
                lastModify = Long.valueOf(cookie.getValue());
            } else if (cookie.getName().equals("i")) {
                interval = Integer.valueOf(cookie.getValue()) * 60 * 1000;
            }
        }
        LogUtil.logVerbose(TAG, "parseHtmlResponse lastModify: " + lastModify + ", mLastModifyTime: " + lastModifyTime
                + ", interval: " + interval + "ms");

        if (updateIfModified(lastModify, interval)) {
            LogUtil.logVerbose(TAG, "parseHtmlResponse need update");
            onHtmlReceived(html);
        }
    }

    /**
     * A missing or non-numeric 'i' or 'lm' falls back to one day or 0 and is only logged.
     * Malformed JSON throws from the constructor, and HandlerListener logs it.
     */
    final void parseJsonResponse(String json) throws JSONException {
        JSONObject jo = new JSONObject(json);
        int interval = DEFAULT_UPDATE_INTERVAL;
        try {
            interval = jo.getInt("i") * 60 * 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long lastModify = 0;
        try {
            lastModify = jo.getLong("lm");
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtil.logVerbose(TAG, "parseJsonResponse lastModify: " + lastModify + ", mLastModifyTime: " + lastModifyTime
                + ", interval: " + interval + "ms");

        if (updateIfModified(lastModify, interval)) {
            LogUtil.logVerbose(TAG, "parseJsonResponse need update");
            onJsonReceived(jo);
        }
    }

    /**
     * Lines are joined without their terminators, so the result has no line breaks. On a read
     * error the method returns null, and the reader is closed either way.
     */
    String readStream(InputStream inStream, Charset charset) {
        InputStreamReader inReader = null;
        String result = null;
        try {
            inReader = new InputStreamReader(inStream, charset);
            StringBuilder sb = new StringBuilder();
            BufferedReader in = new BufferedReader(inReader);
            String readLine;
            while ((readLine = in.readLine()) != null) {
                sb.append(readLine);
            }
            result = sb.toString();
        } catch (Exception e) {
            LogUtil.logError(TAG, e.toString());
            e.printStackTrace();
        } finally {
            FileUtil.closeQuietly(inReader);
        }

        return result;
    }

    /**
     * The delay is 10 s × 2^retryCount; because the count is incremented first, the first retry
     * waits 20,000 ms and the fifth waits 320,000 ms.
     */
    protected long getRetryDelay() {
        return (long) (1000 * Math.pow(2.0, retryCount) * 10);
    }

    /**
     * Skips the enabled and expiry checks; RetryRunnable uses this so that a retry is not blocked
     * by the requestOngoing flag, which is already set.
     */
    protected synchronized void requestByForce() {
        LogUtil.logVerbose(TAG, "requestByForce");
        requestOngoing = true;
        pingRequest.requestPing();
    }

    /**
     * Only a strictly newer modify time counts. The interval is then applied and saved, but the
     * modify time is stored only when the subclass provides a key for it.
     */
    protected boolean updateIfModified(long lastModifyTime, int interval) {
        boolean update = false;
        if (lastModifyTime > this.lastModifyTime) {
            synchronized (this) {
                // update interval
                updateInterval = interval;
                PrefsHelper prefs = new PrefsHelper(appContext);
                if (null != getLastModifyKey()) {
                    this.lastModifyTime = lastModifyTime;
                    prefs.putLong(getLastModifyKey(), this.lastModifyTime);
                }
                prefs.putInt(getUpdateIntervalKey(), interval);
                update = true;
            }
        }

        return update;
    }

    protected abstract String getRequestUrl();

    protected abstract String getLastModifyKey();

    protected abstract String getLastReqTimeKey();

    protected abstract String getUpdateIntervalKey();

    protected abstract void onRequestFailed();

    protected abstract void fillRequestParams(JSONObject jo);

    protected void onJsonReceived(JSONObject jo) {

    }

    protected void onHtmlReceived(String html) {

    }

    private PingRequest pingRequest;
    private int         updateInterval = DEFAULT_UPDATE_INTERVAL;
    protected Context   appContext;
    protected Handler   mHandler;
    protected long      lastModifyTime, lastRequestTime;

    int maxRetryCount = DEFAULT_MAX_RETRY_COUNT, retryCount = 0;
    boolean requestOngoing = false;
}
