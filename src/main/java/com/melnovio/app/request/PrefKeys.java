/*
 * Preference key names for request bookkeeping and for the speed-dial and navigation default
 * flags. The strings are what is stored on the device, so changing one, including the "dail"
 * spelling, leaves previously saved values unread.
 */
package com.melnovio.app.request;

public class PrefKeys {

    // GridDataSubscriber
    public static final String SPEED_DIAL_LAST_MODIFY_TIME = "speed_dail_last_modify_time";
    public static final String SPEED_DIAL_DEFAULT = "speed_dail_default";
    public static final String SPEED_DIAL_LAST_REQ_TIME = "speed_dail_last_req_time";
    public static final String SPEED_DIAL_UPDATE_INTERVAL = "speed_dail_update_interval";

    /**
     * BrowserApplication reads this as a long to build the navigation update URL.
     */
    public static final String NAVI_LAST_MODIFY_TIME = "navi_last_modify_time";
    public static final String NAVI_USE_DEFAULT = "navi_use_default";
    public static final String NAVI_LAST_REQ_TIME = "navi_last_req_time";
    public static final String NAVI_UPDATE_INTERVAL = "navi_update_interval";

    // AppUpdateHelper
    public static final String UPGRADE_LAST_REQ_TIME = "upgrade_last_req_time";
    public static final String UPGRADE_UPDATE_INTERVAL = "upgrade_update_interval";

    public static final String PUSH_LAST_REQ_TIME = "push_last_req_time";
    public static final String PUSH_UPDATE_INTERVAL = "push_update_interval";
}
