/*
 * Keeps one process-wide registry mapping slot ids to Cache objects, created lazily and shared by
 * every caller that asks for the same slot. getCache returns the existing entry or builds a
 * CacheWrapper, while removeCache and destroy take entries out and release them, each under a lock
 * on the map.
 */
package com.duapps.ad.cache.manager;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 슬롯별 캐시 관리
 */
public class CacheManager {

    /**
     * volatile lets the double-checked locking in getInstance see a fully built instance without
     * locking on every call.
     */
    private static volatile CacheManager instance;

    @SuppressLint("UseSparseArrays")
    private HashMap caches;

    private Context context;

    private CacheManager(Context context) {
        caches = new HashMap();
        this.context = context;
    }

    public static CacheManager getInstance(Context context) {
        if (null == instance) {
            synchronized (CacheManager.class) {
                if (null == instance) {
                    // Only the first caller's context is kept; contexts passed on later calls are
                    // ignored.
                    instance = new CacheManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 슬롯의 캐시를 조회하고, 없으면 새로 만든다
     *
     * @param slotId 슬롯 id
     * @param count  캐시에 전달되는 광고 수
     * @return 조회한 캐시
     */
    public Cache getCache(int slotId, int count) {
        Cache cache;
        Integer key = slotId;
        synchronized (caches) {
            // count matters only when the slot is first created; a later call with another count
            // gets the existing cache unchanged.
            if (!caches.containsKey(key)) {
                cache = new CacheWrapper(context, slotId, count);
                caches.put(key, cache);
            } else {
                cache = (Cache) caches.get(key);
            }
        }
        return cache;
    }

    /**
     * 캐시 삭제
     *
     * @param slotId 슬롯 id
     */
    public void removeCache(int slotId) {
        synchronized (caches) {
            // An unknown slot id is a no-op; the int autoboxes to an Integer that matches the
            // stored keys.
            if (caches.containsKey(slotId)) {
                Cache cache;
                // Taking the entry out first means a later getCache for this slot builds a fresh
                // cache instead of the released one.
                cache = (Cache) caches.remove(Integer.valueOf(slotId));
                cache.destroy();
                cache.clearCache();
            }
        }
    }

    /**
     * 모든 캐시를 해제한다
     */
    public void destroy() {
        synchronized (caches) {
            Iterator keysIterator = caches.keySet().iterator();
            while (keysIterator.hasNext()) {
                Integer key = (Integer) keysIterator.next();
                Cache cache = (Cache) caches.get(key);
                // Unlike removeCache, entries here are only destroyed, not cleared.
                cache.destroy();
                // Removing through the iterator keeps the key-set walk valid while the map
                // shrinks.
                keysIterator.remove();
            }
            caches.clear();
        }
    }

}
