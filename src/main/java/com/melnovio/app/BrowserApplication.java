/*
 * Handles process start-up. onCreate initialises the app's singleton managers with this context,
 * then starts the background requests for speed dial, navigation, switches and ping. Later steps
 * read settings and stored timestamps set up by earlier ones, so the order of calls matters.
 * startActivity is overridden to keep web-link view intents inside this app, and getAppComponent
 * lazily builds one RequestManager shared through a static field.
 */
package com.melnovio.app;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.webkit.CookieSyncManager;

import com.hindibrowser.app.R;
import com.melnovio.analytics.Analytics;
import com.melnovio.analytics2.StatisticsManager;
import com.melnovio.app.api.RequestManager;
import com.melnovio.app.request.AppUpdateHelper;
import com.melnovio.app.request.NaviSubscriber;
import com.melnovio.app.request.PrefKeys;
import com.melnovio.app.request.PrefsHelper;
import com.melnovio.app.request.SpeedDialManager;
import com.melnovio.app.request.SwitcherUpdater;
import com.melnovio.browser.common.SettingManager;
import com.melnovio.browser.common.UserJsManager;
import com.melnovio.cache.Urls;
import com.melnovio.ping.PingManager;
import com.melnovio.store.FavoriteManager;
import com.melnovio.store.HistoryManager;
import com.melnovio.util.DisplayUtil;

public class BrowserApplication extends Application {
    private static RequestManager appComponent;

    /**
     * Created on the first call and reused by every later call, whichever instance makes it.
     */
    public RequestManager getAppComponent() {
        if (appComponent == null)
            appComponent = new RequestManager(this);
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("ApplicationID", BuildConfig.APP_CODE);
        Log.i("ApplicationVersion", BuildConfig.VERSION_NAME);
        Log.i("ApplicationPackageName", BuildConfig.APPLICATION_ID);
        Log.i("ApplicationBrand", BuildConfig.BRAND);
        // SettingManager comes first because SpeedDialManager.isEnabled and BaseActivity.onResume
        // read it.
        SettingManager.getInstance().init(this);
        FavoriteManager.getInstance().init(this);
        HistoryManager.getInstance().init(this);
        DisplayUtil.getInstance().setContext(this);
        UserJsManager.getInstance().init(this);
        StatisticsManager.getInstance().init(this, R.xml.global_tracker);
        StatisticsManager.getInstance().setCustomDimension(BuildConfig.APP_CODE);
        Analytics.init(this.getApplicationContext());

        // Below Lollipop, a CookieSyncManager instance has to exist before cookies can be synced.
        if (DisplayUtil.getSdkVersion() < Build.VERSION_CODES.LOLLIPOP) {
            // Initialize the CookieSyncManager
            CookieSyncManager.createInstance(this);
        }
        AppUpdateHelper.getInstance().init(this);
        SpeedDialManager.getInstance().init(this);
        // The URL must be set before requestIfNeeded, since SpeedDialManager's getRequestUrl
        // returns this field and it is null until set.
        SpeedDialManager.getInstance().setRequestUrl(Urls.SERVER_URL + "v1/speeddial");
        SpeedDialManager.getInstance().requestIfNeeded();
        NaviSubscriber.getInstance().init(this);
        // The stored navigation last modify time, 0 when none was saved, is formatted into
        // NAV_SINCE_URL before the request is started.
        NaviSubscriber.getInstance().setUpdateUrl(String.format(Urls.NAV_SINCE_URL, new PrefsHelper(this).getLong(PrefKeys.NAVI_LAST_MODIFY_TIME, 0)));
        NaviSubscriber.getInstance().requestIfNeeded();
        SwitcherUpdater.getInstance().init(this);
        SwitcherUpdater.getInstance().requestIfNeeded();
        PingManager.getInstance().init(this);
        PingManager.getInstance().ping(false);
    }

    @Override
    public void startActivity(Intent intent) {
        // A VIEW intent whose scheme contains "http" (which also covers "https") is pinned to this
        // package, so the link resolves to this app's own activities rather than another installed
        // app. Other intents pass through unchanged.
        if (intent != null) {
            if (intent.getScheme() != null) {
                if ((intent.getScheme().contains("https") || intent.getScheme().contains("http")) && Intent.ACTION_VIEW.equals(intent.getAction())) {
                    intent.setPackage(getPackageName());
                }
            }
        }
        super.startActivity(intent);
    }
}
