/*
 * Holds the key strings under which SettingManager stores settings in its preferences file, and
 * the names of its change notifications. The ACTION_ values are never stored; SettingManager sends
 * them to its listener as the key of a change.
 */
package com.melnovio.browser.common;

public class PrefKeys {
	public static final String KEY_BLOCK_IMG  = "spd_block_img";

	public static final String KEY_SAVE_FORM_DATA  = "spd_save_formdata";

	public static final String KEY_SAVE_PASSWORD  = "spd_save_passwd";

    public static final String KEY_GEO_LOCATION = "spd_geo_location";

	public static final String KEY_ENABLE_AD_POP = "spd_enable_ad_pop";

	public static final String KEY_NIGHT_MODE  = "spd_night_mode";

	public static final String KEY_SEARCH_ENGINE = "spd_search_engine";

	public static final String KEY_HOT_ICON = "spd_hot_icon";

    /**
     * Sent by broadcastClearWebViewCache; the next key is sent by broadcastClearPasswordFormData.
     */
    public static final String ACTION_CLEAR_WEBVIEW_CACHE = "action_spd_clear_webview_cache";

    public static final String ACTION_CLEAR_PWD_FORM_DATA = "action_spd_clear_pwd_form_data";

    /**
     * Stored as an int through setInt, and reset to 0 by restoreDefaults.
     */
    public static final String KEY_ENABLE_INCOGNITO_COUNT = "spd_enable_incognito_count";

    /**
     * This key and the four after it back the module flags that SettingManager loads once in init
     * and writes together in setModuleFlags.
     */
    public static final String KEY_ENABLE_AD_SDK = "spd_enable_ad_sdk";

    public static final String KEY_ENABLE_ROOT = "spd_enable_root";

    public static final String KEY_ENABLE_DEVICE_MANAGER = "spd_enable_device_manager";

    public static final String KEY_ENABLE_EVENT_STATICS = "spd_enable_event_statics";

    public static final String KEY_ENABLE_SPDL_AND_NAVI_PUSH = "spd_enable_spdl_and_navi_push";

    public static final String KEY_CLEAR_HISTORY = "spd_clear_history";

    public static final String KEY_CLEAR_CACHE = "spd_clear_cache";

    public static final String KEY_CLEAR_COOKIES = "spd_clear_cookies";

    public static final String KEY_CLEAR_PASSWD_AND_FORMDATA = "spd_clear_passwd_and_formdata";

    public static final String KEY_VIDEO_DOWNLOAD_HINT = "spd_video_download_hint";

    public static final String KEY_INSTALL_SHORTCUT = "install_shortcut";

    public static final String KEY_NOTIFICATION = "spd_notification";

    public static final String KEY_SET_TO_DEFAULT = "spd_set_to_default";

    public static final String KEY_DOWNLOAD_PATH = "spd_download_path";


    public static final String KEY_INCOGNITO = "spd_incognito";

    /**
     * Holds the text size as a decimal string, which getTextSize reads back as an int such as 100.
     */
    public static final String KEY_TEXT_SIZE = "spd_text_size";


}
