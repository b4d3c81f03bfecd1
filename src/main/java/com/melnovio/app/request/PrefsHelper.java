/*
 * Wraps the private SharedPreferences file "json_req_settings" with typed getters and setters,
 * plus shortcuts for the speed-dial and navigation default flags. Each instance opens the file
 * itself. Every put commits synchronously, so the value is written before the call returns.
 */
package com.melnovio.app.request;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    private static final String PREFS_NAME = "json_req_settings";

    private SharedPreferences prefs;

    public PrefsHelper(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // GridDataSubscriber
    public boolean isSpeedDialDefault() {
        // Defaults to true when never set, so a fresh install counts as using the default grid.
        return getBoolean(PrefKeys.SPEED_DIAL_DEFAULT, true);
    }

    public boolean isNaviUseDefault() {
        return getBoolean(PrefKeys.NAVI_USE_DEFAULT, true);
    }

    public void setSpeedDialDefault(boolean value) {
        putBoolean(PrefKeys.SPEED_DIAL_DEFAULT, value);
    }

    public void setNaviUseDefault(boolean value) {
        putBoolean(PrefKeys.NAVI_USE_DEFAULT, value);
    }

    // Generic functions
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // Each put uses a fresh editor, and the boolean that commit returns is dropped.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }
}
