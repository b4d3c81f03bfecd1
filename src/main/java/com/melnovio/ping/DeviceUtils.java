/*
 * Static pass-throughs that give the ping package its device facts from the app-wide DeviceUtils
 * helper, with no state held, so calls may come in any order. Each method returns the helper's
 * answer unchanged, except getNetworkType, which wraps the helper's int in a NetworkType.
 */
package com.melnovio.ping;

import android.content.Context;

/**
 * The ping package's names for the device facts; each one is answered by
 * com.melnovio.app.utils.DeviceUtils, so both packages report the same device.
 */
class DeviceUtils {

    /**
     * Private, so the class is never instantiated and every member is reached statically.
     */
    private DeviceUtils() {
    }

    static String encodeKey(String key) {
        return com.melnovio.app.utils.DeviceUtils.encodeKey(key);
    }

    static String createUid() {
        return com.melnovio.app.utils.DeviceUtils.getUid();
    }

    /**
     * This calls the helper's getWuid, while getWuid below calls the helper's getDeviceId, so the
     * two methods reach different helper methods.
     */
    static String createWuid(Context context) {
        return com.melnovio.app.utils.DeviceUtils.getWuid(context);
    }

    /**
     * The device id kept for this install.
     */
    static String getWuid(Context context) {
        return com.melnovio.app.utils.DeviceUtils.getDeviceId(context);
    }

    static String getChannel(Context context) {
        return com.melnovio.app.utils.DeviceUtils.getChannel(context);
    }

    static String getImei(Context context) {
        return com.melnovio.app.utils.DeviceUtils.getImei(context);
    }

    static String getPlatform() {
        return com.melnovio.app.utils.DeviceUtils.getPlatform();
    }

    static NetworkType getNetworkType(Context context) {
        // A new NetworkType is made on each call and it does not override equals, so compare
        // results through getValue, not with == or equals.
        return new NetworkType(com.melnovio.app.utils.DeviceUtils.getNetworkType(context));
    }

    static int getScreenWidth(Context context) {
        return com.melnovio.app.utils.DeviceUtils.getScreenWidth(context);
    }

    static int getScreenHeight(Context context) {
        return com.melnovio.app.utils.DeviceUtils.getScreenHeight(context);
    }

    static String getClientVersion(Context context) {
        return com.melnovio.app.utils.DeviceUtils.getClientVersion(context);
    }

    static String getBrand(Context context) {
        return com.melnovio.app.utils.DeviceUtils.getBrand(context);
    }

    static String getAndroidId(Context context) {
        return com.melnovio.app.utils.DeviceUtils.getAndroidId(context);
    }

    static String getOperator(Context context) {
        return com.melnovio.app.utils.DeviceUtils.getOperator(context);
    }

    /**
     * The ConnectivityManager type of the active network, -1 when there is none.
     */
    static final class NetworkType {
        /**
         * Stored as given; nothing here limits it to the ConnectivityManager types or -1.
         */
        private final int value;

        NetworkType(int value) {
            this.value = value;
        }

        int getValue() {
            return value;
        }
    }
}
