/*
 * Drives MainService by hand with the intents the app starts, since Robolectric records started
 * services without running them. It reads the ad's life from GoogleAnalytics hits whose category
 * is FB: after launch it expects a load and display, and after an exit message sent right after
 * that load it expects no ad events.
 */
package com.melnovio;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.melnovio.service.MainService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InterstitialAdTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    @Test
    public void launchLoadsTheInterstitialAndShowsItOnceLoaded() {
        Host.launch();
        // Taken after launch, so only hits from the service's work count.
        int before = GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).getSentHits().size();

        // getNextStartedService removes the intent it returns, so each call yields the next one in
        // start order.
        Intent launchMessage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(1001, launchMessage.getIntExtra(MainService.MSG_KEY, 0));
        // Flags 0 and start id 1; the idle then runs the work the command posted to the main
        // looper.
        Robolectric.buildService(MainService.class, launchMessage).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("loadAd", "onAdLoaded", "onInterstitialDisplayed"), adEventsSince(before));
    }

    @Test
    public void exitWithinThirtySecondsOfALoadLoadsNoOtherAd() {
        Activity main = Host.launch();
        ServiceController<MainService> service = Robolectric.buildService(MainService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        int before = GoogleAnalytics.getInstance(main).getSentHits().size();

        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Intent exitMessage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(1002, exitMessage.getIntExtra(MainService.MSG_KEY, 0));
        // The exit message goes to the same service instance with start id 2. idle() runs its
        // posted work without moving the clock forward, so the exit stays close in time to the
        // load.
        service.withIntent(exitMessage).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(), adEventsSince(before));
    }

    private static List<String> adEventsSince(int index) {
        List<Map<String, String>> hits = GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).getSentHits();
        List<String> actions = new ArrayList<>();
        // subList throws when index exceeds the hit count; actions keep the order in which hits
        // were sent.
        for (Map<String, String> hit : hits.subList(index, hits.size())) {
            if ("FB".equals(hit.get("&ec"))) {
                actions.add(hit.get("&ea"));
            }
        }
        return actions;
    }
}
