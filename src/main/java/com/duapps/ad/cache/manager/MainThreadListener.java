/*
 * Wraps callbacks from CacheImpl so its listener is invoked only on the main thread: calls already
 * there go straight through, while calls from other threads are posted as AdLoadedTask or
 * ListLoadedTask.
 */
package com.duapps.ad.cache.manager;

import com.duapps.ad.AdData;
import com.duapps.ad.cache.CacheListener;

import java.util.List;

/**
 * CacheImpl 의 리스너를 메인 스레드에서 호출하도록 전달한다
 */
class MainThreadListener implements CacheListener {
    final CacheImpl outer;

    MainThreadListener(CacheImpl outer) {
        this.outer = outer;
    }

    @Override
    public void onAdReady(AdData adPacket) {
        if (com.duapps.ad.internal.utils.ThreadUtils.isMainThread()) {
            // The listener is read on each call, and a null one drops the result.
            CacheListener listener = outer.listener;
            if (listener != null) {
                listener.onAdReady(adPacket);
            }
        } else {
            // Posting is asynchronous, so the task looks up the listener when it runs, which may
            // differ from the current one.
            com.duapps.ad.internal.utils.ThreadUtils.runOnMainThread(new AdLoadedTask(this, adPacket));
        }
    }

    @Override
    public void onAdListLoaded(List adPackets) {
        if (com.duapps.ad.internal.utils.ThreadUtils.isMainThread()) {
            CacheListener listener = outer.listener;
            if (listener != null) {
                listener.onAdListLoaded(adPackets);
            }
        } else {
            com.duapps.ad.internal.utils.ThreadUtils.runOnMainThread(new ListLoadedTask(this, adPackets));
        }
    }
}
