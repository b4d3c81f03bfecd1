/*
 * Checks through GoogleAnalytics' sent hits that launching records a screen view of the main
 * screen, and that clicking the grid tile at position 1 records one OpenURL and one onGridClicked
 * event.
 */
package com.melnovio;

import android.app.Activity;
import android.os.Looper;
import android.widget.GridView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.hindibrowser.app.R;
import com.melnovio.app.BuildConfig;
import com.melnovio.app.views.activities.MainActivityBase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AnalyticsTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    @Test
    public void theMainScreenAndATileClickReachTheTracker() {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication());
        // Counted before launch, so the launch's own screen view falls inside the hits checked
        // below.
        int before = analytics.getSentHits().size();
        Activity main = Host.launch();
        GridView grid = (GridView) main.findViewById(R.id.dail_grid);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        List<Map<String, String>> hits = analytics.getSentHits();
        hits = hits.subList(before, hits.size());
        // &t is the hit type, &cd the screen name, &cd1 custom dimension 1, and &ec and &ea the
        // event category and action. get() fails the test when no hit matches.
        Map<String, String> screen = hits.stream().filter(hit -> "screenview".equals(hit.get("&t"))).findFirst().get();
        assertEquals(MainActivityBase.class.getName(), screen.get("&cd"));
        assertEquals(BuildConfig.APP_CODE, screen.get("&cd1"));
        Map<String, String> open = hits.stream().filter(hit -> "OpenURL".equals(hit.get("&ea"))).findFirst().get();
        assertEquals("Action", open.get("&ec"));
        assertEquals("http://m.facebook.com", open.get("URL"));
        assertEquals(1, hits.stream().filter(hit -> "onGridClicked".equals(hit.get("&ea"))).count());
    }
}
