/*
 * A singleton that decides when to send a launch ping and keeps its timing state in PingSettings.
 * init stores the Context, creates a main-thread Handler and a JReq whose callback is a
 * PingRequestHelper, then loads the last-used and activation times. init must run before ping or
 * start, because both call the JReq. ping sends only once the manager is initialised, not already
 * started, and a day has passed since the last use, unless force is set. addDeviceInfo fills the
 * request JSON with device fields, and retries wait for an exponentially growing delay.
 */
package com.melnovio.ping;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PingManager {
    private static final int ONE_DAY_MILLIS = 86400000;
    static final int MAX_RETRY_COUNT = 6;
    private static final String LAST_USED_KEY = "client_last_used";
    private static final String ACTIVATED_KEY = "client_activated";
    private static final String PROTOCOL_VERSION = "1";
    static final String NO_VALUE = null;
    static Handler mainHandler = null;
    private static PingManager instance = new PingManager();
    private long lastUsedTime = 0L;
    Context mContext = null;
    private JReq requestClient = null;
    int retryCount = 0;
    boolean started = false;
    long activatedTime = 0L;


    private PingManager() {
    }

    final void markUsed() {
        this.lastUsedTime = System.currentTimeMillis();
        PingSettings.getInstance().putLong(LAST_USED_KEY, this.lastUsedTime);
    }

    /**
     * This is true once at least 24 hours have passed since lastUsedTime, and always true while
     * lastUsedTime is still 0 because no use was ever recorded.
     */
    private boolean isStale() {
        return System.currentTimeMillis() - this.lastUsedTime >= 86400000L;
    }

    // Exponential backoff: 10 seconds doubled per retry
    final long getBackoffDelay() {
        // For example, a retryCount of 0 gives 10000 ms, and a retryCount of 3 gives 80000 ms.
        return (long) (
                (1000.0d * Math.pow(2.0, (double) this.retryCount)) * 10.0d);
    }

    final void saveActivated() {
        PingSettings.getInstance().putLong("client_activated", this.activatedTime);
    }

    public static PingManager getInstance() {
        return instance;
    }

    /**
     * Unlike ping, start sends without checking the context or how stale the last use is.
     */
    final void start() {
        this.started = true;
        this.requestClient.sendRequest();
    }

    private void loadState() {
        this.lastUsedTime = PingSettings.getInstance().getLong(LAST_USED_KEY);
        this.activatedTime = PingSettings.getInstance().getLong(ACTIVATED_KEY);
    }

    final JSONObject addDeviceInfo(JSONObject json) {
        try {
            // fa is "1" only while no activation time has been stored, which marks a first
            // activation. A JSONException leaves the fields already put in place.
            json.put("dv", PROTOCOL_VERSION).put("fa", this.activatedTime == 0 ? "1" : "0").put("c",
                    DeviceUtils.getChannel(this.mContext)).put("wu", DeviceUtils.getWuid(this.mContext)).put("e",
                    DeviceUtils.getImei(this.mContext)).put("p", DeviceUtils.getPlatform()).put("nt", DeviceUtils.getNetworkType(this.mContext).getValue()).put(
                    "w", DeviceUtils.getScreenWidth(this.mContext)).put("h", DeviceUtils.getScreenHeight(this.mContext)).put("cv", DeviceUtils.getClientVersion(
                    this.mContext)).put("b", DeviceUtils.getBrand(this.mContext)).put("ad", DeviceUtils.getAndroidId(this.mContext)).put(
                    "op", DeviceUtils.getOperator(this.mContext));
        } catch (JSONException e) {
        }
        return json;
    }

    public synchronized void ping(boolean force) {
        // Setting started before sending stops a second call from issuing a duplicate request,
        // while force sends regardless of the other conditions.
        if ((this.mContext != null && !this.started && isStale()) || force) {
            this.started = true;
            this.requestClient.sendRequest();
        }
    }

    public void init(Context context) {
        // Only the first init takes effect, and later calls are ignored whatever Context they
        // pass.
        if (this.mContext == null) {
            this.mContext = context;
            mainHandler = new Handler(Looper.getMainLooper());
            this.requestClient = new JReq(context);
            this.requestClient.setCallback(new PingRequestHelper(this), "LaunchPingHandler");
            loadState();
        }
    }
}
