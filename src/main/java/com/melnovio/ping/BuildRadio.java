/*
 * Returns the baseband radio string from Build.RADIO through a static helper that cannot be
 * instantiated.
 */
package com.melnovio.ping;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
class BuildRadio {
    private BuildRadio() {
    }

    public static String getRadio() {
        return Build.RADIO;
    }
}
