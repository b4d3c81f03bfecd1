package com.duapps.ad.cache.manager;

import com.duapps.ad.cache.CacheListener;

/**
 * 슬롯 캐시의 동작 정의
 */
public interface Cache {
    /**
     * 캐시 결과를 받을 리스너를 설정한다
     * @param listener 캐시 결과를 받을 리스너
     */
    void setListener(CacheListener listener);

    /**
     * 캐시를 정리한다
     */
    void clearCache();

    /**
     * 캐시의 리소스를 해제한다
     */
    void destroy();

    /**
     * 광고를 로드한다
     */
    void loadAds();

    /**
     * 캐시를 채운다
     */
    void fillCache();

}
