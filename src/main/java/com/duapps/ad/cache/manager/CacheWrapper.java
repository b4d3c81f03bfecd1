/*
 * Forwards every Cache call unchanged to a CacheImpl built from the same context, slot id and
 * count; CacheManager stores these wrappers, so callers never hold the implementation directly.
 */
package com.duapps.ad.cache.manager;

import android.content.Context;

import com.duapps.ad.cache.CacheListener;

/**
 * 모든 호출을 CacheImpl 에 위임한다
 */
public class CacheWrapper implements Cache {
    private Cache delegate;

    public CacheWrapper(Context context, int slotId, int count) {
        // The delegate is fixed here and never replaced.
        delegate = new CacheImpl(context, slotId, count);
    }

    @Override
    public void setListener(CacheListener listener) {
        delegate.setListener(listener);
    }

    @Override
    public void clearCache() {
        delegate.clearCache();
    }

    @Override
    public void destroy() {
        delegate.destroy();
    }

    @Override
    public void loadAds() {
        delegate.loadAds();
    }

    @Override
    public void fillCache() {
        delegate.fillCache();
    }
}
