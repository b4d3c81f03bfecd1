/*
 * Robolectric tests of when the app sends its usage ping. A restart within a day of the stored
 * "client_last_used" time starts no ping, and a restart a day later does. A server whose pings
 * fail gets retries at doubling delays, six requests in all, after which the manager stops.
 */
package com.melnovio.ping;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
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

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UsagePingRulesTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Rule
    public AppServerRule server = new AppServerRule();

    @Test
    public void theAppPingsAgainOnlyAfterADay() throws Exception {
        Host.launch();
        // The launch's own ping has to arrive first, because it is what leaves a last-used time in
        // the settings.
        Host.waitFor(() -> server.pings().size() == 1, 30);
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences settings = app.getSharedPreferences("ping_settings", Context.MODE_PRIVATE);
        // This is the last-used time the first launch stored, or 0 if it stored none.
        long used = settings.getLong("client_last_used", 0);

        // A restart right after the first launch falls within the day, so the manager must not
        // start.
        restart(app);
        assertFalse(PingManager.getInstance().started);

        // Moving the stored time back by DAY makes the next start see a full day gone. The commit
        // is synchronous, so the value is written before onCreate reads it.
        settings.edit().putLong("client_last_used", used - DAY).commit();
        restart(app);
        assertTrue(PingManager.getInstance().started);
        Host.waitFor(() -> server.pings().size() == 2, 30);
        assertEquals("0", server.pings().get(1).getString("fa"));
    }

    @Test
    public void failedPingsAreRetriedAfterTwentySecondsDoublingUpToSixAttempts() throws Exception {
        try (FailingServer failing = new FailingServer()) {
            // The override has to be set before launch so that the very first ping goes to the
            // failing server.
            System.setProperty(Urls.SERVER_OVERRIDE_PROPERTY, failing.address());
            Host.launch();
            PingManager manager = PingManager.getInstance();
            // Each failure came between uptime from and to; its retry comes the delay later.
            long from = 0;
            long to = SystemClock.uptimeMillis();
            for (int attempt = 1; attempt <= 5; attempt++) {
                waitForRetry(manager, attempt);
                // This is the delay before retry number attempt, 10,000 shifted left by attempt.
                // Attempt 1 gives 20,000 ms, 2 gives 40,000, and attempt 5 gives 320,000.
                long delay = 10_000L << attempt;
                // One second before the earliest time this retry could fire, only the first
                // request and the earlier retries, attempt hits in all, may have arrived.
                assertEquals(attempt, failing.hitsAt("/v1/ping", from + delay - 1_000));
                // Reaching the latest time the retry could fire lets it go out; the count returned
                // here is not checked.
                failing.hitsAt("/v1/ping", to + delay);
                from += delay;
                to += delay;
            }
            // After the sixth failure the manager stops, and its retry count is expected to be
            // back at 0.
            Host.waitFor(() -> {
                synchronized (manager) {
                    return !manager.started;
                }
            }, 30);
            assertEquals(0, manager.retryCount);
            // Six hits are the first ping plus five retries, and an hour more brings no seventh.
            assertEquals(6, failing.hitsAt("/v1/ping", to + Duration.ofHours(1).toMillis()));
        }
    }

    /** A new process of the app starting on the same data. */
    private static void restart(Application app) {
        // The new process runs the app's onCreate again over the same shared preferences.
        AppServerRule.newProcess();
        app.onCreate();
    }

    /** Waits until the failure has been counted and its retry posted (both under the manager's lock). */
    private static void waitForRetry(PingManager manager, int failures) {
        // The count is read under the manager's lock, so both it and the retry are seen together.
        Host.waitFor(() -> {
            synchronized (manager) {
                return manager.retryCount == failures;
            }
        }, 30);
    }
}
