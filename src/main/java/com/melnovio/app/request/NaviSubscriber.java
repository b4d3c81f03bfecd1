/*
 * Keeps a server-pushed navigation page cached on disk and decides which URL to show: the cached
 * copy or the bundled asset. As a singleton poller it polls the URL given to setUpdateUrl, and
 * only while the navi push setting is on. Each request includes the stored modify time. When a
 * newer HTML response arrives, it writes it to cache/navi/index.html, clears the use-default
 * preference and raises a pending flag that callers read and clear. init must run before
 * getNaviUrl, because both the cache path and naviUrl depend on the context.
 */
package com.melnovio.app.request;

import android.content.Context;

import com.melnovio.browser.common.SettingManager;
import com.melnovio.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class NaviSubscriber extends JsonRequestHandler {
    private static final String DEFAULT_NAVI_URL = "file:///android_asset/index.html";
    private static final String NAVI_DIR         = "navi";
    private static final String INDEX_FILE       = "index.html";
    private static NaviSubscriber INSTANCE        = new NaviSubscriber();
    private static final String TAG              = "NaviSubscriber";

    private String               updateUrl       = null;
    private String               naviUrl;
    /**
     * Set when new HTML arrives and left set until clearUpdatePending is called; access is under
     * this object's lock, because arrivals come on the ping thread.
     */
    private boolean updatePending = false;

    public static NaviSubscriber getInstance() {
        return INSTANCE;
    }

    /**
     * Creates the navi directory if it is missing and overwrites the file. If the write fails, the
     * partial file is deleted, so getNaviUrl falls back to the bundled page.
     */
    private void saveToCache(String contentStr) {
        LogUtil.logVerbose(TAG, "saveToCache:" + contentStr);

        String path = appContext.getCacheDir().getPath() + File.separator + NAVI_DIR + File.separator +
                      INDEX_FILE;
        File file = new File(path);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        try (OutputStreamWriter ow = new OutputStreamWriter(new FileOutputStream(file))) {
            ow.write(contentStr);
        } catch (IOException ex) {
            ex.printStackTrace();
            file.delete();
        }
    }

    /**
     * The cached page is used only when the preference no longer asks for the default and the file
     * exists; if either check fails, the result is the asset URL.
     */
    public String getNaviUrl() {
        String path;
        PrefsHelper prefs = new PrefsHelper(appContext);
        if (prefs.isNaviUseDefault()) {
            LogUtil.logVerbose(TAG, "using default!");
            path = DEFAULT_NAVI_URL;
        } else {
            // check cached index.html
            File file = new File(appContext.getCacheDir().getPath() + File.separator + NAVI_DIR + File.separator + INDEX_FILE);
            if(file.exists()) {
                LogUtil.logVerbose(TAG, "using update nav url!");
                path = naviUrl;
            } else {
                LogUtil.logVerbose(TAG, "update file not found, using default!");
                path = DEFAULT_NAVI_URL;
            }
        }
        return path;
    }

    @Override
    protected String getRequestUrl() {
        // Null until setUpdateUrl has been called.
        return updateUrl;
    }

    @Override
    protected String getLastModifyKey() {
        return "navi_last_modify_time";
    }

    @Override
    protected String getLastReqTimeKey() {
        return "navi_last_req_time";
    }

    @Override
    protected String getUpdateIntervalKey() {
        return "navi_update_interval";
    }

    @Override
    protected void onRequestFailed() {

    }

    @Override
    protected void onHtmlReceived(String html) {
        // Reached only when the response's modify time is newer than the stored one.
        synchronized (this) {
            updatePending = true;
        }
        saveToCache(html);

        PrefsHelper prefs = new PrefsHelper(appContext);
        prefs.setNaviUseDefault(false);
    }

    public synchronized boolean isUpdatePending() {
        return updatePending;
    }

    public synchronized void clearUpdatePending() {
        updatePending = false;
    }

    @Override
    protected boolean isEnabled() {
        return SettingManager.getInstance().isSpdlNaviPushEnabled();
    }

    @Override
    public void init(Context cxt) {
        super.init(cxt);

        naviUrl = "file://" + appContext.getCacheDir().getPath() + File.separator + NAVI_DIR + File.separator + INDEX_FILE;
    }

    public void setUpdateUrl(String url) {
        updateUrl = url;
    }

    @Override
    protected void fillRequestParams(JSONObject jo) {
        try {
            // The stored modify time is 0 until an update has been saved under the navi key.
            jo.put("lm", lastModifyTime);
        } catch (JSONException e) {
            LogUtil.logVerbose(TAG, e.toString());
            e.printStackTrace();
        }
    }
}
