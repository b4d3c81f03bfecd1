package com.melnovio.ping;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ping state kept across launches (last use and activation times) in the "ping_settings"
 * preferences file. It uses PingManager's context, so PingManager.init must have run first.
 */
class PingSettings {
    private static final String PREFS_NAME = "ping_settings";
    private static PingSettings instance = new PingSettings();

    private PingSettings() {
    }

    static PingSettings getInstance() {
        return instance;
    }

    private SharedPreferences getPreferences() {
        return PingManager.getInstance().mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 0 when the key was never stored.
     */
    long getLong(String key) {
        return getPreferences().getLong(key, 0L);
    }

    void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).commit();
    }
}
