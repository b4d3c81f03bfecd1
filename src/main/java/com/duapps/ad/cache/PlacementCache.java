package com.duapps.ad.cache;

import android.content.Context;

import com.duapps.ad.cache.manager.Cache;
import com.duapps.ad.cache.manager.CacheManager;

/**
 * 슬롯별 광고 캐시를 사용하기 위한 외부 인터페이스
 */
public class PlacementCache {
    CacheListener listener;
    private Context context;
    private int slotId;
    private CacheManager cacheManager;
    private Cache cache;

    /**
     * One instance shared by all PlacementCache objects. destroy() swaps it in so later results
     * are ignored.
     */
    private static CacheListener EMPTY_LISTENER = new NoOpListener();
    /**
     * The cache is given this forwarder, not the caller's listener, so setListener works at any
     * time.
     */
    private CacheListener forwarder = new ListenerForwarder(this);

    /**
     * 생성자
     *
     * @param context Context, 내부에서는 응용프로그램(application) Context 를 사용합니다
     * @param slotId  슬롯 id
     * @param count   슬롯의 캐시에 전달되는 광고 수
     */
    public PlacementCache(Context context, int slotId, int count) {
        this.context = context;
        this.slotId = slotId;
        cacheManager = CacheManager.getInstance(this.context.getApplicationContext());
        // Returns the slot's existing cache when there is one. count only applies when the cache
        // is first created.
        cache = cacheManager.getCache(slotId, count);
        cache.setListener(forwarder);
    }

    /**
     * 캐시 결과를 받을 리스너를 설정한다
     *
     * @param listener 캐시 결과를 받을 리스너
     */
    public void setListener(CacheListener listener) {
        this.listener = listener;
    }

    public void clearCache() {
        // Affects every PlacementCache using this slot id, because they share one cache.
        cacheManager.removeCache(slotId);
    }

    /**
     * 리스너를 빈 리스너로 교체한다
     */
    public void destroy() {
        listener = EMPTY_LISTENER;
        // The shared cache keeps this object's forwarder until another one takes the slot, so the
        // caller's context is let go here.
        context = null;
    }

    /**
     * 캐시를 채운다
     */
    public void fill() {
        cache.fillCache();
    }

    /**
     * 광고를 로드한다
     */
    public void load() {
        cache.loadAds();
    }
}
