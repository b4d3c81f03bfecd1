/*
 * Checks the server for a newer build and reports the outcome on the default EventBus as an
 * UpdateInfo. The request carries the installed version code. A reply becomes an UpdateInfo that
 * says whether the server's version is higher, and a failed request posts an empty UpdateInfo, so
 * listeners hear back either way. Scheduling comes from the base handler through the preference
 * keys returned here, and a NoOpModel posted on the bus forces an immediate request.
 */
package com.melnovio.app.request;

import android.content.Context;

import com.melnovio.app.BuildConfig;
import com.melnovio.cache.Urls;
import com.melnovio.model.NoOpModel;
import com.melnovio.model.UpdateInfo;
import com.melnovio.util.LogUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Check the updating information for the application
 *
 */
public class AppUpdateHelper extends JsonRequestHandler {
    private static final String TAG = "AppUpdateHelper";

    /**
     * Created eagerly. init registers this object with EventBus once, however often it runs.
     */
    private static AppUpdateHelper sInstance = new AppUpdateHelper();

    public static AppUpdateHelper getInstance() {
        return sInstance;
    }

    private String requestUrl = Urls.SERVER_URL + "v1/upgrade";

    @Override
    protected String getRequestUrl() {
        return requestUrl;
    }

    @Override
    protected String getLastModifyKey() {
        // No last modify time is kept for upgrades, so there is no key to return.
        return null;
    }

    @Override
    protected String getLastReqTimeKey() {
        return PrefKeys.UPGRADE_LAST_REQ_TIME;
    }

    @Override
    protected String getUpdateIntervalKey() {
        return PrefKeys.UPGRADE_UPDATE_INTERVAL;
    }

    @Override
    protected void onRequestFailed() {
        // An empty UpdateInfo tells listeners the check ended without data.
        EventBus.getDefault().post(new UpdateInfo());
    }

    @Override
    protected boolean updateIfModified(long lmTime, int interval) {
        // It has no last modify time, so a fixed value is passed.
        long mLmTime = 1;
        return super.updateIfModified(mLmTime, interval);
    }

    @Override
    public void init(Context context) {
        super.init(context);

        LogUtil.logVerbose(TAG, "EventBus.getDefault():" + EventBus.getDefault());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Zero retries, so a failure goes straight to onRequestFailed.
        setMaxRetryCount(0);
    }

    @Override
    protected void fillRequestParams(JSONObject jobj) {
        try {
            // Sends the installed version code under the "v" key.
            jobj.put(JsonKeys.KEY_VERSION, BuildConfig.VERSION_CODE);
        } catch (JSONException e) {
            LogUtil.logVerbose(TAG, e.toString());
            e.printStackTrace();
        }
    }

    @Override
    protected void onJsonReceived(JSONObject jobj) {
        LogUtil.logVerbose(TAG, "onRequestSucceed: " + jobj.toString());

        try {
            // url, note and version are required; if any is missing, the JSONException is caught
            // below and no event is posted.
            String url = jobj.getString(JsonKeys.KEY_DOWNLOAD_URL);
            String note = jobj.getString(JsonKeys.KEY_NOTE);
            int newVersion = jobj.getInt(JsonKeys.KEY_VERSION);

            String newVerName = null;
            if (jobj.has(JsonKeys.KEY_VERSION_NAME)) {
                newVerName = jobj.getString(JsonKeys.KEY_VERSION_NAME);
            }

            // Example: installed 3 and server 4 gives an update flag of true; a server version of
            // 3 or lower gives false.
            int currentVersion = BuildConfig.VERSION_CODE;
            LogUtil.logVerbose(TAG, "onRequestSucceed: url:" + url + ", Version name:" + newVerName + ", version:" + newVersion + ", current Version:" + currentVersion);
            LogUtil.logVerbose(TAG, "onRequestSucceed: note:" + note);

            // Send the event to the listeners.
            EventBus.getDefault().post(new UpdateInfo(url, newVersion, currentVersion < newVersion, note, newVerName));
        } catch (Exception e) {
            LogUtil.logError(TAG, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * EventBus 2 delivers to public methods named onEvent by parameter type, on the posting
     * thread, so once init has registered this object, any posted NoOpModel forces a request.
     */
    public void onEvent(NoOpModel event) {
        LogUtil.logVerbose(TAG, "ReqUpgradeEvent:" + event);

        requestByForce();
    }
}
