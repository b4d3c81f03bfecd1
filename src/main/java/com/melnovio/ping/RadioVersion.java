/*
 * Reads the baseband radio version through Build.getRadioVersion, an API 14 method, from a static
 * helper that has no instances.
 */
package com.melnovio.ping;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
class RadioVersion {
    private RadioVersion() {
    }

    public static String getRadioVersion() {
        return Build.getRadioVersion();
    }
}
