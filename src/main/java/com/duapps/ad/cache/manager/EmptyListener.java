/*
 * Ignores both callbacks, so whoever holds it can call either one without a null check and lose
 * the result.
 */
package com.duapps.ad.cache.manager;

import com.duapps.ad.AdData;
import com.duapps.ad.cache.CacheListener;

import java.util.List;

/**
 * 아무것도 하지 않는 빈 리스너
 */
final class EmptyListener implements CacheListener {

    @Override
    public void onAdReady(AdData adPacket) {

    }

    @Override
    public void onAdListLoaded(List adPackets) {

    }
}
