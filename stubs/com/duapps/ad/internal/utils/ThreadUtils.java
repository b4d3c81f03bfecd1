// Stand-in for the DU ad SDK's com.duapps.ad.internal.utils.ThreadUtils: main-thread checks and
// posting through a Handler on the main looper.
package com.duapps.ad.internal.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnMainThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
