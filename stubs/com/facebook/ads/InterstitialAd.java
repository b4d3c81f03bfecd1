// Stand-in for Facebook Audience Network's com.facebook.ads.InterstitialAd: a plain local ad with
// no network and no UI. loadAd reports the ad loaded and show reports it displayed, each through
// the listener on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private final String placementId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener adListener;
    private boolean adLoaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    /**
     * Unlike the SDK, which requests an ad over the network and can report onError, this load
     * never fails.
     */
    @Override
    public void loadAd() {
        if (destroyed) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                adLoaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean show() {
        if (!adLoaded || destroyed) {
            return false;
        }
        adLoaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && adListener != null) {
                    adListener.onInterstitialDisplayed(InterstitialAd.this);
                }
            }
        });
        return true;
    }

    @Override
    public void destroy() {
        destroyed = true;
        adLoaded = false;
        adListener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
