/*
 * Singleton poller that fetches feature switches from the server's v1/switch endpoint and applies
 * them. It keeps no modify time, so every successful JSON response is delivered. Five integer
 * fields are each read as a flag, stored through SettingManager, and the statistics flag also
 * turns StatisticsManager on or off. Its last request time and interval are still saved under its
 * own keys.
 */
package com.melnovio.app.request;

import android.content.Context;

import com.melnovio.browser.common.SettingManager;
import com.melnovio.analytics2.StatisticsManager;
import com.melnovio.cache.Urls;
import com.melnovio.util.LogUtil;

import org.json.JSONObject;

public class SwitcherUpdater extends JsonRequestHandler {
    private static final String    TAG          = "SwitcherUpdater";

    private static SwitcherUpdater INSTANCE     = new SwitcherUpdater();

    private String              updateUrl    = Urls.SERVER_URL + "v1/switch";

    public static SwitcherUpdater getInstance() {
        return INSTANCE;
    }

    @Override
    protected String getRequestUrl() {
        return updateUrl;
    }

    @Override
    protected String getLastModifyKey() {
        return null;
    }

    @Override
    protected String getLastReqTimeKey() {
        return "push_last_req_time";
    }

    @Override
    protected String getUpdateIntervalKey() {
        return "push_update_interval";
    }

    @Override
    protected void onRequestFailed() {

    }

    @Override
    protected void fillRequestParams(JSONObject jo) {
    }

    @Override
    protected void onJsonReceived(JSONObject jo) {
        LogUtil.logVerbose(TAG, "onRequestSucceed: " + jo.toString());
        // A missing or non-integer field throws before setModuleFlags runs, so a partial response
        // changes no setting.
        try {
            // 1:有效，0:无效
            boolean adBlock = jo.getInt("a") == 1;
            boolean rootBlock = jo.getInt("r") == 1;
            boolean dm = jo.getInt("d") == 1;
            boolean stats = jo.getInt("e") == 1;
            boolean spdl = jo.getInt("s") == 1;
            LogUtil.logVerbose(TAG, "onRequestSucceed: ad:" + adBlock + ", root:" + rootBlock + ", dm:" + dm +
                    ", stats:" + stats + ", spdl:" + spdl);
            SettingManager sm = SettingManager.getInstance();
            sm.setModuleFlags(adBlock, rootBlock, dm, stats, spdl);
            if (stats) {
                StatisticsManager.getInstance().enable();
            } else {
                StatisticsManager.getInstance().disable();
            }
        } catch (Exception e) {
            LogUtil.logError(TAG, e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    protected boolean updateIfModified(long modifyTime, int interval) {
        // The stored modify time stays 0, because there is no key to save it under, so passing 1
        // makes every response count as modified: the interval is saved and onJsonReceived always
        // runs.
        return super.updateIfModified(1, interval);
    }

    @Override
    public void init(Context cxt) {
        super.init(cxt);
    }
}
