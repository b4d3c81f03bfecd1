// Stand-in for Facebook Audience Network's com.facebook.ads.Ad, which no registry serves.
package com.facebook.ads;

public interface Ad {

    void loadAd();

    void destroy();
}
