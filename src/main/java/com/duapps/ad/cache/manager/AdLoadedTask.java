/*
 * Delivers one ready ad to the CacheImpl listener after MainThreadListener posts it to the main
 * thread.
 */
package com.duapps.ad.cache.manager;

import com.duapps.ad.AdData;
import com.duapps.ad.cache.CacheListener;

class AdLoadedTask implements Runnable {

    final MainThreadListener outer;
    final AdData ad;

    AdLoadedTask(MainThreadListener outer, AdData ad) {
        this.outer = outer;
        this.ad = ad;
    }

    @Override
    public void run() {
        // The listener is read when the task runs, not when posted, so a change or null in between
        // wins.
        CacheListener listener = outer.outer.listener;
        if (listener != null) {
            listener.onAdReady(ad);
        }
    }

}
