/*
 * Reports each interstitial ad event to analytics under the "FB" category and drives the ad held
 * by the owning MainService. A finished load shows that ad at once. An error or a display clears
 * the service's reference, so the service's next start builds a fresh ad.
 */
package com.melnovio.service;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.melnovio.analytics.Analytics;

class AdEventListener implements InterstitialAdListener {
    final MainService service;
    AdEventListener(MainService service) {
        this.service = service;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Analytics.sendEvent("FB", "onAdClicked", "");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Analytics.sendEvent("FB", "onAdLoaded", "");
        // Shows through the service field, not the ad argument, so this relies on that field still
        // holding the ad that just loaded.
        service.interstitialAd.show();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Analytics.sendEvent("FB", "onError", error.getErrorMessage());
        service.interstitialAd = null;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Analytics.sendEvent("FB", "onInterstitialDisplayed", "");
        service.interstitialAd = null;
    }
}
