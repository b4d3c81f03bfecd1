package com.duapps.ad.cache.manager;

import android.content.Context;

import com.duapps.ad.AdData;
import com.duapps.ad.cache.CacheListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 슬롯 하나의 광고 캐시. 결과는 메인 스레드에서 리스너로 전달한다
 */
class CacheImpl implements Cache {

    /**
     * Read by the main-thread tasks when they run, so a listener set before then gets the result.
     */
    volatile CacheListener listener;

    private final int slotId;
    private final int count;
    private final LinkedList<AdData> ads = new LinkedList<AdData>();
    private final CacheListener mainThreadListener = new MainThreadListener(this);

    CacheImpl(Context context, int slotId, int count) {
        this.slotId = slotId;
        this.count = count;
    }

    @Override
    public void setListener(CacheListener listener) {
        this.listener = listener;
    }

    @Override
    public void clearCache() {
        synchronized (ads) {
            ads.clear();
        }
    }

    @Override
    public void destroy() {
        listener = new EmptyListener();
    }

    /**
     * 캐시된 광고를 꺼내 전달한다. count 가 1 이면 광고 하나, 그 외에는 count 개의 목록을 전달한다
     */
    @Override
    public void loadAds() {
        List<AdData> loaded = new ArrayList<AdData>();
        synchronized (ads) {
            fillCache();
            while (loaded.size() < count && !ads.isEmpty()) {
                loaded.add(ads.poll());
            }
        }
        if (count == 1) {
            mainThreadListener.onAdReady(loaded.get(0));
        } else {
            mainThreadListener.onAdListLoaded(loaded);
        }
    }

    /**
     * 캐시를 count 개까지 채운다
     */
    @Override
    public void fillCache() {
        synchronized (ads) {
            while (ads.size() < count) {
                ads.add(new AdData(slotId));
            }
        }
    }
}
