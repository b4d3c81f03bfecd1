/*
 * Covers refresh rules of the speed dial list around a first launch with the server rule. The
 * first test shows that an answer with the same lm, asked for after the interval has passed,
 * leaves the tiles alone. The second shows that a list containing a site with no address is
 * ignored and the old tiles and icons stay. The third shows that removing a tile survives a
 * restart. Restarts are done with AppServerRule.newProcess followed by the application's onCreate.
 */
package com.melnovio.app.request;

import android.app.Application;

import com.melnovio.AppServerRule;
import com.melnovio.Host;
import com.melnovio.app.models.data.GridItemData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SpeedDialRefreshRulesTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    @Test
    public void anAnswerWithTheSameLmAfterTheIntervalLeavesTheTilesAlone() throws Exception {
        Host.launch();
        Host.waitFor(() -> new File(RuntimeEnvironment.getApplication().getCacheDir(), "speeddail/speedDail.json").exists(), 30);
        PrefsHelper prefs = new PrefsHelper(RuntimeEnvironment.getApplication());
        // The request time saved by the first refresh, used as the mark that a later request has
        // happened.
        long refreshed = prefs.getLong(PrefKeys.SPEED_DIAL_LAST_REQ_TIME, 0);
        // The next start comes after the server's interval (720 minutes), so the app asks again.
        prefs.putLong(PrefKeys.SPEED_DIAL_LAST_REQ_TIME, refreshed - 721 * 60 * 1000L);

        // newProcess and the application's onCreate start the app again without a new test.
        AppServerRule.newProcess();
        Application app = RuntimeEnvironment.getApplication();
        app.onCreate();
        SpeedDialManager manager = SpeedDialManager.getInstance();
        // The stored time reaches at least the old mark only once the new request has been made.
        Host.waitFor(() -> prefs.getLong(PrefKeys.SPEED_DIAL_LAST_REQ_TIME, 0) >= refreshed, 30);
        // Gives the handling of the answer 300 ms to finish after the time is written, before the
        // flag is read.
        Thread.sleep(300);

        // An unchanged lm must not mark the data as updated, and the sixth tile and its icon file
        // stay as before.
        assertFalse(manager.isDataUpdated());
        GridItemData cricket = (GridItemData) manager.getGridItems().get(5);
        assertEquals("Cricket", cricket.title);
        assertTrue(new File(cricket.iconPath).exists());
    }

    @Test
    public void aListWithASiteMissingItsAddressKeepsTheTilesAndTheirIcons() throws Exception {
        Host.launch();
        Host.waitFor(() -> new File(RuntimeEnvironment.getApplication().getCacheDir(), "speeddail/speedDail.json").exists(), 30);
        SpeedDialManager manager = SpeedDialManager.getInstance();
        // Resetting the flag makes the later false show the effect of this answer alone.
        manager.clearDataUpdated();

        // The site has a title and an icon but no address key.
        JSONObject site = new JSONObject().put(JsonKeys.KEY_TITLE, "News").put(JsonKeys.KEY_ICON, "AAAA");
        // The answer is handed to onJsonReceived directly, so no server request is involved.
        manager.onJsonReceived(new JSONObject().put(JsonKeys.KEY_SITES, new JSONArray().put(site)));

        // The whole list is refused: the flag stays false, and the old sixth tile and its icon
        // file remain.
        assertFalse(manager.isDataUpdated());
        GridItemData cricket = (GridItemData) manager.getGridItems().get(5);
        assertEquals("Cricket", cricket.title);
        assertTrue(new File(cricket.iconPath).exists());
    }

    @Test
    public void aTileRemovedAfterTheServersListStaysRemovedAfterARestart() {
        Host.launch();
        SpeedDialManager manager = SpeedDialManager.getInstance();
        // Waits until the server's tiles are in, so the removal acts on that list.
        Host.waitFor(manager::isDataUpdated, 30);
        // Removes the sixth tile, the Cricket tile of the server's list.
        manager.removeItem(5);
        List<String> shown = titles(manager.getGridItems());

        AppServerRule.newProcess();
        RuntimeEnvironment.getApplication().onCreate();

        // After the restart the titles must match in the same order, so the removal was saved.
        assertEquals(shown, titles(SpeedDialManager.getInstance().getGridItems()));
        assertFalse(shown.contains("Cricket"));
    }

    /**
     * Maps each item of the raw list to its title in order; a non-GridItemData element would throw
     * ClassCastException.
     */
    private static List<String> titles(List items) {
        List<String> titles = new ArrayList<>();
        for (Object item : items) {
            titles.add(((GridItemData) item).title);
        }
        return titles;
    }
}
