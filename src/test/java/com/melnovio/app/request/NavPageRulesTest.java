/*
 * Starts the app against a failing server and checks two things: the nav page stays on the bundled
 * asset, and failed requests are retried 20 seconds and then 40 seconds later on the main looper's
 * uptime clock. The server address is then switched to the working server. After that, the looper
 * is advanced to the next retry, which must fetch the page into the cache and switch the nav URL
 * to that file. The retry count is read from the NaviSubscriber singleton under its own lock.
 */
package com.melnovio.app.request;

import android.os.SystemClock;

import com.melnovio.AppServerRule;
import com.melnovio.FailingServer;
import com.melnovio.Host;
import com.melnovio.cache.Urls;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NavPageRulesTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    @Test
    public void failedRequestsKeepTheAssetPageAndAreRetriedAfterTwentyThenFortySeconds() throws Exception {
        FailingServer failing = new FailingServer();
        System.setProperty(Urls.SERVER_OVERRIDE_PROPERTY, failing.address());
        Host.launch();
        // The start's request failed within the launch (uptime 0 to launched); each retry comes
        // that much later than the one before.
        long launched = SystemClock.uptimeMillis();
        NaviSubscriber navi = NaviSubscriber.getInstance();
        waitForRetry(navi, 1);
        // After a failure the nav URL must still be the page bundled in the app's assets.
        assertEquals("file:///android_asset/index.html", navi.getNaviUrl());

        // 20,000 − 1,000 = 19,000 ms is one second before the first retry is due, when only one
        // request to /v1/nav is expected.
        assertEquals(1, failing.hitsAt("/v1/nav", 20_000 - 1_000));
        // The return value is not used; the call moves the failing server to the first retry's due
        // time.
        failing.hitsAt("/v1/nav", launched + 20_000);
        waitForRetry(navi, 2);
        // 20,000 + 40,000 − 1,000 = 59,000 ms is one second before the second retry is due, when
        // two requests are expected.
        assertEquals(2, failing.hitsAt("/v1/nav", 20_000 + 40_000 - 1_000));
        failing.close();

        // Switching the property before the next retry makes that retry go to the working server.
        System.setProperty(Urls.SERVER_OVERRIDE_PROPERTY, server.address());
        // Advances the looper to launched + 60,000 ms, the third request's due time. For example,
        // with launched at 500 and the clock at 30,000, it idles for 30,500 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(launched + 20_000 + 40_000 - SystemClock.uptimeMillis()));
        File page = new File(RuntimeEnvironment.getApplication().getCacheDir(), "navi/index.html");
        // Success is seen when the nav URL points at the page saved under the cache folder's navi
        // directory.
        Host.waitFor(() -> ("file://" + page.getPath()).equals(navi.getNaviUrl()), 30);
    }

    /** Waits until the failure has been counted and its retry posted (both under the handler's lock). */
    private static void waitForRetry(JsonRequestHandler handler, int failures) {
        Host.waitFor(() -> {
            synchronized (handler) {
                // Reading inside synchronized on the same object makes a count written under that
                // lock by another thread visible here.
                return handler.retryCount == failures;
            }
        }, 30);
    }
}
