/*
 * Robolectric tests of PlacementCache, with AppServerRule serving its requests; a shared listener
 * records every delivered ad and the thread each callback ran on.
 */
package com.melnovio;

import android.os.Looper;

import com.duapps.ad.AdData;
import com.duapps.ad.cache.CacheListener;
import com.duapps.ad.cache.PlacementCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdCacheTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    private final List<Object> delivered = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();
    private final CacheListener listener = new CacheListener() {
        @Override
        public void onAdReady(AdData ad) {
            delivered.add(ad);
            // This adds one entry per callback, not per ad, so after onAdListLoaded the threads
            // list can be shorter than delivered.
            threads.add(Thread.currentThread());
        }

        @Override
        public void onAdListLoaded(List ads) {
            delivered.addAll(ads);
            threads.add(Thread.currentThread());
        }
    };

    @Test
    public void loadFromAnyThreadDeliversTheSlotsAdOnTheMainThread() throws Exception {
        PlacementCache cache = new PlacementCache(RuntimeEnvironment.getApplication(), 11001, 1);
        cache.setListener(listener);

        // Joining before waiting lets load return on the other thread first. The ad reaches the
        // listener only once the main looper runs, which waitFor does for up to 5 seconds.
        Thread loader = new Thread(cache::load);
        loader.start();
        loader.join();
        Host.waitFor(() -> !delivered.isEmpty(), 5);

        assertEquals(11001, ((AdData) delivered.get(0)).getSlotId());
        assertEquals(Looper.getMainLooper().getThread(), threads.get(0));
    }

    @Test
    public void aDestroyedCacheDeliversNothing() throws Exception {
        PlacementCache cache = new PlacementCache(RuntimeEnvironment.getApplication(), 11002, 3);
        cache.setListener(listener);
        cache.load();
        // Here load runs on the test's own thread, and all 3 ads are delivered before it returns,
        // with no looper idling.
        assertEquals(3, delivered.size());

        cache.destroy();
        // After destroy, a second load must add nothing, so the count stays at 3.
        cache.load();
        assertEquals(3, delivered.size());
    }
}
