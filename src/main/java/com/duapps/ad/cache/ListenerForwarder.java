/*
 * Relays each cache callback to whatever listener the owning PlacementCache holds at call time, so
 * a listener set or swapped after construction still receives results.
 */
package com.duapps.ad.cache;

import com.duapps.ad.AdData;

import java.util.List;

/**
 * 캐시 결과를 PlacementCache 에 설정된 리스너로 전달한다
 */
class ListenerForwarder implements CacheListener {

    final PlacementCache outer;

    ListenerForwarder(PlacementCache outer) {
        this.outer = outer;
    }

    @Override
    public void onAdReady(AdData adPacket) {
        // A null listener, as before setListener is first called, silently drops the result.
        if (outer.listener != null) {
            outer.listener.onAdReady(adPacket);
        }
    }

    @Override
    public void onAdListLoaded(List adPackets) {
        if (outer.listener != null) {
            outer.listener.onAdListLoaded(adPackets);
        }
    }
}
