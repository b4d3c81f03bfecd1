/*
 * Delivers a loaded ad list to the CacheImpl listener after MainThreadListener posts it to the
 * main thread.
 */
package com.duapps.ad.cache.manager;

import com.duapps.ad.cache.CacheListener;

import java.util.List;

class ListLoadedTask implements Runnable {

    final MainThreadListener outer;
    final List adPackets;

    ListLoadedTask(MainThreadListener outer, List adPackets) {
        this.outer = outer;
        this.adPackets = adPackets;
    }

    @Override
    public void run() {
        // The listener is read when the task runs, not when posted, so a replacement or null in
        // between applies.
        CacheListener listener = outer.outer.listener;
        if (listener != null) {
            listener.onAdListLoaded(adPackets);
        }
    }

}
