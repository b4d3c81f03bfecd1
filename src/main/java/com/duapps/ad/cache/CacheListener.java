package com.duapps.ad.cache;

import com.duapps.ad.AdData;

import java.util.List;

/**
 * 캐시에서 광고 결과를 전달받는 리스너
 */
public interface CacheListener {

    void onAdReady(AdData adPacket);

    /**
     * adPackets is a raw List, so the element type is not checked here.
     */
    void onAdListLoaded(List adPackets);
}
