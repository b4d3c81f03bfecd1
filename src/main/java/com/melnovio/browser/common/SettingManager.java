/*
 * Stores browser settings in one private SharedPreferences file, falls back to an in-memory table
 * of defaults, and tells one listener about changes. The process-wide instance from getInstance
 * must get init(context) before any getter or setter that reads preferences or defaults, because
 * both are null until then. Setters write with apply and then notify the listener with the key. A
 * few module flags are instead cached in fields, loaded in init and written by setModuleFlags.
 */
package com.melnovio.browser.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;

import com.melnovio.util.LogUtil;

import java.io.File;

/**
 * Settings storage and logic
 */
public class SettingManager implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String TAG = "SettingManager";

	public static final String PREFS_NAME = "spd_setting_data";
	/**
	 * Created lazily by the synchronized getInstance, and it holds no preferences until init runs.
	 */
	private static SettingManager instance;
	private SharedPreferences preferences;
    /**
     * Per-key fallbacks filled in init; getBoolean, getInt and the one-argument getString use them
     * when a key was never stored.
     */
    private Bundle defaults;
    /**
     * Cached module flags; their getters return these fields and never read preferences again.
     */
    private boolean adSdkEnabled = true;
    private boolean rootEnabled = false;
    private boolean deviceManagerEnabled = true;
    private boolean eventStatsEnabled = true;
    private boolean spdlNaviPushEnabled = true;

    /**
     * Starts as a no-op so that notifications need no setup; the null checks matter only after
     * setListener(null).
     */
    private SettingChangeListener listener = new NoOpSettingListener(this);

    /**
     * Text sizes as percentages; MEDIUM is the default stored under KEY_TEXT_SIZE.
     */
    public static int SMALL_TEXT_SIZE = 75;
    public static int MEDIUM_TEXT_SIZE = 100;
    public static int LARGE_TEXT_SIZE = 125;

	private boolean initialized = false;
	/**
	 * Computed once, when the class loads, from the external storage directory.
	 */
	public static final String DEFAULT_DOWNLOAD_PATH = Environment.getExternalStorageDirectory()
			.getPath() + File.separator + "HindiBrowser" + File.separator + "download";

	public static synchronized SettingManager getInstance() {
		if (instance == null) {
			instance = new SettingManager();
		}
		return instance;
	}

	public boolean isAdSdkEnabled() {
		return adSdkEnabled;
	}

	public boolean isRootEnabled() {
	    return rootEnabled;
    }

	public boolean isDeviceManagerEnabled() {
		return deviceManagerEnabled;
	}

	public boolean isEventStatsEnabled() {
		return eventStatsEnabled;
	}

    public boolean isSpdlNaviPushEnabled() {
        return spdlNaviPushEnabled;
    }

	public boolean isBlockImages() {
		return getBoolean(PrefKeys.KEY_BLOCK_IMG);
	}

	public boolean isNightMode() {
		return getBoolean(PrefKeys.KEY_NIGHT_MODE);
	}

	public boolean isNotificationEnabled() {
		return getBoolean(PrefKeys.KEY_NOTIFICATION);
	}

	public boolean isGeoLocationEnabled() {
		return getBoolean(PrefKeys.KEY_GEO_LOCATION);
	}

	public String getDownloadPath() {
		return getString(PrefKeys.KEY_DOWNLOAD_PATH);
	}

    /**
     * Clear Cache.
     */
    public void broadcastClearWebViewCache() {
        // Only notifies the listener with an action key; nothing is written to preferences.
        if (listener != null) {
            listener.onSettingChanged(PrefKeys.ACTION_CLEAR_WEBVIEW_CACHE);
        }
    }

    public void broadcastClearPasswordFormData(){
		if (listener != null) {
		    listener.onSettingChanged(PrefKeys.ACTION_CLEAR_PWD_FORM_DATA);
        }
    }

    /**
     * Restores the main settings to their default values.
     */
    public void restoreDefaults() {
		// Each setter notifies the listener, so this sends nine callbacks in a row. Night mode and
		// the KEY_CLEAR_ flags keep their stored values.
		setString(PrefKeys.KEY_DOWNLOAD_PATH, DEFAULT_DOWNLOAD_PATH);
	
		setString(PrefKeys.KEY_TEXT_SIZE, String.valueOf(MEDIUM_TEXT_SIZE));
		setBoolean(PrefKeys.KEY_BLOCK_IMG, false);
		setBoolean(PrefKeys.KEY_NOTIFICATION, true);
        setBoolean(PrefKeys.KEY_SAVE_FORM_DATA, true);
        setBoolean(PrefKeys.KEY_SAVE_PASSWORD, true);
        setBoolean(PrefKeys.KEY_GEO_LOCATION, true);

        setBoolean(PrefKeys.KEY_INCOGNITO, false);
        setInt(PrefKeys.KEY_ENABLE_INCOGNITO_COUNT, 0);
	}

	public boolean isClearHistoryEnabled() {
		return getBoolean(PrefKeys.KEY_CLEAR_HISTORY);
	}

	public boolean isClearCacheEnabled() {
		return getBoolean(PrefKeys.KEY_CLEAR_CACHE);
	}

	public boolean isClearCookiesEnabled() {
		return getBoolean(PrefKeys.KEY_CLEAR_COOKIES);
	}

	public boolean isClearPasswordAndFormDataEnabled() {
		return getBoolean(PrefKeys.KEY_CLEAR_PASSWD_AND_FORMDATA);
	}

    public void setListener(SettingChangeListener listener) {
        this.listener = listener;
    }

    public void setModuleFlags(boolean adSdk, boolean root, boolean deviceManager,
                               boolean eventStats, boolean spdlNaviPush) {
        // All five flags go into one editor and are written by a single apply. The cached fields
        // change before the write, so the getters see the new values at once.
        SharedPreferences.Editor editor = preferences.edit();

        this.adSdkEnabled = adSdk;
        this.rootEnabled = root;
        this.deviceManagerEnabled = deviceManager;
        this.eventStatsEnabled = eventStats;
        this.spdlNaviPushEnabled = spdlNaviPush;


        editor.putBoolean(PrefKeys.KEY_ENABLE_AD_SDK, this.adSdkEnabled);

        editor.putBoolean(PrefKeys.KEY_ENABLE_ROOT, this.rootEnabled);

        editor.putBoolean(PrefKeys.KEY_ENABLE_DEVICE_MANAGER,
                this.deviceManagerEnabled);

        editor.putBoolean(PrefKeys.KEY_ENABLE_EVENT_STATICS,
                this.eventStatsEnabled);

        editor.putBoolean(PrefKeys.KEY_ENABLE_SPDL_AND_NAVI_PUSH,
                this.spdlNaviPushEnabled);

        editor.apply();
    }

    public void setBlockImages(boolean isBlock) {
		setBoolean(PrefKeys.KEY_BLOCK_IMG, isBlock);
	}

	public void setNightMode(boolean isNightMode) {
		setBoolean(PrefKeys.KEY_NIGHT_MODE, isNightMode);
	}

	public void setNotificationEnabled(boolean isEnable) {
		setBoolean(PrefKeys.KEY_NOTIFICATION, isEnable);
	}

	public void setGeoLocationEnabled(boolean isEnable) {
		setBoolean(PrefKeys.KEY_GEO_LOCATION, isEnable);
	}

	public void setClearHistoryEnabled(boolean isEnable) {
		setBoolean(PrefKeys.KEY_CLEAR_HISTORY, isEnable);
	}

	public void setClearCacheEnabled(boolean isEnable) {
		setBoolean(PrefKeys.KEY_CLEAR_CACHE, isEnable);
	}

	public void setClearCookiesEnabled(boolean isEnable) {
		setBoolean(PrefKeys.KEY_CLEAR_COOKIES, isEnable);
	}

	public void setClearPasswordAndFormDataEnabled(boolean isEnable) {
		setBoolean(PrefKeys.KEY_CLEAR_PASSWD_AND_FORMDATA, isEnable);
	}

	public boolean contains(String key) {
		return preferences.contains(key);
	}

	public void setDownloadPath(String path) {
		setString(PrefKeys.KEY_DOWNLOAD_PATH, path);
	}

    public boolean getBoolean(String key) {
        // A stored value wins, then the defaults table, then false. With nothing stored,
        // KEY_CLEAR_HISTORY gives true and KEY_NIGHT_MODE gives false.
        return preferences.getBoolean(key, defaults.getBoolean(key, false));
    }

	public boolean getBoolean(String key, boolean defValue) {
		 // defValue is used only for keys absent from both the file and the defaults table.
		 return preferences.getBoolean(key, defaults.getBoolean(key, defValue));
	}

    public boolean getEnableIncognito() {
        return getBoolean(PrefKeys.KEY_INCOGNITO);
    }

    public int getInt(String key) {
        // Falls back to the defaults table, then to 0; KEY_ENABLE_INCOGNITO_COUNT is the only int
        // default, and it is also 0.
        return preferences.getInt(key, defaults.getInt(key, 0));
    }

	public boolean getSaveFormData() {
		return getBoolean(PrefKeys.KEY_SAVE_FORM_DATA);
	}
	
	public boolean getSavePassword() {
		return getBoolean(PrefKeys.KEY_SAVE_PASSWORD);
	}

	/**
	 * Return the value of specify key. Will return "" or default value if it doesn't exists.
	 */
	public String getString(String key) {
		// A key with no default and nothing stored gives ""; KEY_DOWNLOAD_PATH gives
		// DEFAULT_DOWNLOAD_PATH.
		String defValue = defaults.getString(key);
		if (defValue == null) {
			defValue = "";
		}
		return preferences.getString(key, defValue);
	}
	
	public String getString(String key, String defValue)
	{
		// Skips the defaults table, so only the stored value or defValue can come back.
		return preferences.getString(key, defValue);
	}

	/**
	 * Get the text size value for current setting.
	 */
	public int getTextSize() {
		// Parses the stored string, so "100" gives 100; a value that is not a decimal integer
		// throws NumberFormatException.
		return Integer.parseInt(getString(PrefKeys.KEY_TEXT_SIZE));
	}

    /**
     * Initialize the settings.
     * @param context The context of the application.
     */
	public void init(Context context) {
		// Repeat calls do nothing, so the first context's preferences are kept.
		if (!initialized) {
			preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			LogUtil.logVerbose(TAG, "mUserSetting:" + preferences);
			defaults = new Bundle();
			defaults.putString(PrefKeys.KEY_TEXT_SIZE, String.valueOf(MEDIUM_TEXT_SIZE));
			defaults.putBoolean(PrefKeys.KEY_BLOCK_IMG, false);
            defaults.putBoolean(PrefKeys.KEY_NOTIFICATION, true);
            defaults.putBoolean(PrefKeys.KEY_SET_TO_DEFAULT, false);
            defaults.putBoolean(PrefKeys.KEY_SAVE_FORM_DATA, true);
            defaults.putBoolean(PrefKeys.KEY_SAVE_PASSWORD, true);
            defaults.putBoolean(PrefKeys.KEY_GEO_LOCATION, true);
            defaults.putBoolean(PrefKeys.KEY_INCOGNITO,false);
            defaults.putString(PrefKeys.KEY_DOWNLOAD_PATH, DEFAULT_DOWNLOAD_PATH);

			defaults.putBoolean(PrefKeys.KEY_ENABLE_AD_POP, false);
            defaults.putInt(PrefKeys.KEY_ENABLE_INCOGNITO_COUNT,0);
            defaults.putBoolean(PrefKeys.KEY_NIGHT_MODE, false);

            defaults.putBoolean(PrefKeys.KEY_CLEAR_HISTORY, true);
            defaults.putBoolean(PrefKeys.KEY_CLEAR_CACHE, true);
            defaults.putBoolean(PrefKeys.KEY_CLEAR_COOKIES, false);
            defaults.putBoolean(PrefKeys.KEY_CLEAR_PASSWD_AND_FORMDATA, false);
            defaults.putBoolean(PrefKeys.KEY_VIDEO_DOWNLOAD_HINT, false);
            defaults.putBoolean(PrefKeys.KEY_INSTALL_SHORTCUT, false);

			initialized = true;

			// The module flags are read straight from preferences with literal fallbacks: ad SDK,
			// device manager, event stats and push default to on, and root to off. These keys are
			// not in the defaults table.
			adSdkEnabled = preferences.getBoolean(PrefKeys.KEY_ENABLE_AD_SDK, true);

			rootEnabled = preferences.getBoolean(PrefKeys.KEY_ENABLE_ROOT, false);

            deviceManagerEnabled = preferences.getBoolean(PrefKeys.KEY_ENABLE_DEVICE_MANAGER, true);

            eventStatsEnabled = preferences.getBoolean(PrefKeys.KEY_ENABLE_EVENT_STATICS, true);

            spdlNaviPushEnabled = preferences.getBoolean(PrefKeys.KEY_ENABLE_SPDL_AND_NAVI_PUSH, true);
		}
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
    		String key) {
        // Runs only if this object is registered as a change listener on a SharedPreferences,
        // which this class never does itself.
        if (listener != null) {
            listener.onSettingChanged(key);
        }

	}

    public void setBoolean(String key, boolean value) {
		// apply writes to disk in the background, but the in-memory value is visible to getters at
		// once, so the notified listener reads the new value.
		preferences.edit().putBoolean(key, value).apply();
        if (listener != null) {
            listener.onSettingChanged(key);
        }
	}

    public void setEnableIncognito(boolean value) {
        setBoolean(PrefKeys.KEY_INCOGNITO, value);
    }

    public void setInt(String key , int value) {
        preferences.edit().putInt(key,value).apply();
        if (listener != null) {
            listener.onSettingChanged(key);
        }
    }

	public void setSaveFormData(boolean isSave) {
		setBoolean(PrefKeys.KEY_SAVE_FORM_DATA, isSave);
	}

	public void setSavePassword(boolean isSave) {
		setBoolean(PrefKeys.KEY_SAVE_PASSWORD, isSave);
	}

    public void setString(String key, String value) {
		preferences.edit().putString(key, value).apply();
        if (listener != null) {
            listener.onSettingChanged(key);
        }
	}
	
}
