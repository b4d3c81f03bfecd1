/*
 * Key names for the JSON exchanged with the server, shared by the request handlers. Some values
 * repeat: KEY_URL and KEY_DOWNLOAD_URL are both "url", used in different messages.
 */
package com.melnovio.app.request;

public class JsonKeys {

    public static final String KEY_CODE = "c";

    public static final String KEY_NOTIFY = "N";
    public static final String KEY_WAIT_UPDATE = "wu";
    public static final String KEY_LAST_MODIFY = "lm";

    public static final String KEY_INDEX = "i";
    public static final String KEY_BRANCH = "br";

    // GridDataSubscriber
    public static final String KEY_SITES = "st";
    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";
    public static final String KEY_ICON = "icon";
    public static final String KEY_FIXED = "fix";
    public static final String KEY_ID = "id";

    // App update
    public static final String KEY_VERSION = "v";
    public static final String KEY_VERSION_NAME = "n";
    public static final String KEY_DOWNLOAD_URL = "url";
    public static final String KEY_NOTE = "note";

    public static final String KEY_ACTION = "a";
    public static final String KEY_RESULT = "r";
    public static final String KEY_DATA = "d";
    public static final String KEY_ERROR = "e";
    public static final String KEY_STATUS = "s";
}
