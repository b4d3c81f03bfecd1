/*
 * Discards both callbacks; PlacementCache.destroy swaps it in so later cache results go nowhere.
 */
package com.duapps.ad.cache;

import com.duapps.ad.AdData;

import java.util.List;

/**
 * 아무것도 하지 않는 빈 리스너
 */
final class NoOpListener implements CacheListener {


    @Override
    public void onAdReady(AdData adPacket) {

    }

    @Override
    public void onAdListLoaded(List adPackets) {

    }
}
