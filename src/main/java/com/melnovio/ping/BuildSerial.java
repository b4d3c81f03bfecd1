/*
 * Exposes Build.SERIAL, the hardware serial string, through a static helper that cannot be
 * instantiated.
 */
package com.melnovio.ping;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
class BuildSerial {
    private BuildSerial() {
    }

    public static String getSerial() {
        return Build.SERIAL;
    }
}
