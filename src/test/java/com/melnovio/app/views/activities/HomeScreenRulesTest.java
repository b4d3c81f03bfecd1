/*
 * Robolectric checks of the speed-dial rules and of a failed list refresh. The tile editor refuses
 * an empty name or address with a toast. SpeedDialManager.init, with the default flag off, reads
 * the cache file first, then the saved items, then the built-in defaults. A refresh whose reply
 * lacks the row fields leaves the rows as they were. Before each test a StandInServer is started,
 * its address goes into Urls.SERVER_OVERRIDE_PROPERTY, and the grid_item_data preferences are
 * wiped. After each test the property gets back its earlier value and the server stops.
 */
package com.melnovio.app.views.activities;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.hindibrowser.app.R;
import com.melnovio.Host;
import com.melnovio.app.models.data.GridItemData;
import com.melnovio.app.request.PrefsHelper;
import com.melnovio.app.request.SpeedDialManager;
import com.melnovio.cache.Urls;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenRulesTest {
    /**
     * The Robolectric application, used here for preferences, the cache directory and
     * SpeedDialManager.init.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    /**
     * Read when JUnit builds the instance for a test, before startServer overrides it, so
     * stopServer can put the earlier value back.
     */
    private final String setting = System.getProperty(Urls.SERVER_OVERRIDE_PROPERTY);

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty(Urls.SERVER_OVERRIDE_PROPERTY, server.address());
        // The speed dial of this test's install starts empty.
        app.getSharedPreferences("grid_item_data", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @After
    public void stopServer() {
        // Restored before the server stops, so no later test is sent to this test's server.
        System.setProperty(Urls.SERVER_OVERRIDE_PROPERTY, setting);
        server.stop();
    }

    @Test
    public void gridItemNeedsNameAndAddress() {
        // Long-pressing tile 0 and picking Edit starts the editor, which Host.startNext then
        // brings up as its own activity.
        MainActivityBase main = (MainActivityBase) Host.launch();
        HomeScreenTest.chooseFromMenu(main, 0, R.string.menu_item_edit);
        Activity edit = Host.startNext(main);
        EditText name = (EditText) edit.findViewById(R.id.item_name);
        EditText url = (EditText) edit.findViewById(R.id.item_url);

        // With only the name empty, submit shows the title toast.
        name.setText("");
        edit.findViewById(R.id.item_submit).performClick();
        assertEquals(edit.getString(R.string.toast_grid_item_input_tittle), ShadowToast.getTextOfLatestToast());
        name.setText("Search");
        // With a name but no address, the web-address toast shows instead.
        url.setText("");
        edit.findViewById(R.id.item_submit).performClick();
        assertEquals(edit.getString(R.string.toast_grid_item_input_webaddress), ShadowToast.getTextOfLatestToast());
        // Neither rejected submit may close the editor.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void speedDialLoadsCacheFileAndStaysEditable() throws Exception {
        File cache = new File(app.getCacheDir(), "speeddail/speedDail.json");
        // mkdirs makes the speeddail folder, so the write below does not fail when that folder is
        // absent.
        cache.getParentFile().mkdirs();
        // Two entries: the first has no fix or id, and the second gives fix 0 and the id as the
        // string "7". The checks below expect that to come out as int id 7 with fixed false.
        Files.write(cache.toPath(), ("{\"st\":[{\"title\":\"News\",\"url\":\"news.example\",\"icon\":\"/icons/news.png\"},"
                + "{\"title\":\"Mail\",\"url\":\"mail.example\",\"icon\":\"/icons/mail.png\",\"fix\":0,\"id\":\"7\"}]}")
                .getBytes(StandardCharsets.UTF_8));
        // With the default flag off, init reads this cache file; the next two tests cover what it
        // does without one.
        new PrefsHelper(app).setSpeedDialDefault(false);
        SpeedDialManager manager = new SpeedDialManager();
        manager.init(app);

        GridItemData mail = (GridItemData) manager.getGridItems().get(1);
        assertEquals(2, manager.getGridItems().size());
        assertEquals("Mail", mail.title);
        assertEquals(7, mail.id);
        assertFalse(mail.fixed);
        // replaceItem swaps position 1 and also writes it to preferences, which gain a
        // grid_item_data_1 key.
        manager.replaceItem(1, new GridItemData("Post", "post.example", false, 7));
        assertEquals("Post", ((GridItemData) manager.getGridItems().get(1)).title);
        assertTrue(app.getSharedPreferences("grid_item_data", Context.MODE_PRIVATE).contains("grid_item_data_1"));
    }

    @Test
    public void speedDialFallsBackToSavedItems() {
        // After the wipe the writer starts from the eight defaults. Removing item 0 drops Google,
        // saves the rest, and leaves Facebook first.
        SpeedDialManager writer = new SpeedDialManager();
        writer.init(app);
        writer.removeItem(0);
        // A server list was parsed once, but its cache file is gone.
        new PrefsHelper(app).setSpeedDialDefault(false);
        SpeedDialManager reader = new SpeedDialManager();
        reader.init(app);

        List items = reader.getGridItems();
        // Seven saved tiles plus the add tile at index 7 make eight.
        assertEquals(8, items.size());
        assertEquals("Facebook", ((GridItemData) items.get(0)).title);
        assertEquals("Add", ((GridItemData) items.get(7)).title);
    }

    @Test
    public void savedGridWithRoomGetsItsAddTileBack() {
        // Two removals leave six defaults, and Wiki goes in at index 6, so seven real tiles are
        // saved.
        SpeedDialManager writer = new SpeedDialManager();
        writer.init(app);
        writer.removeItem(0);
        writer.removeItem(0);
        writer.addItem(new GridItemData("Wiki", "en.wikipedia.org", false, 8));
        SpeedDialManager reader = new SpeedDialManager();
        reader.init(app);

        List items = reader.getGridItems();
        // The reader appends the add tile after the seven saved tiles, giving Wiki at 6 and Add at
        // 7.
        assertEquals(8, items.size());
        assertEquals("Wiki", ((GridItemData) items.get(6)).title);
        assertEquals("Add", ((GridItemData) items.get(7)).title);
    }

    @Test
    public void speedDialFallsBackToDefaults() {
        // With no cache file and no saved items, init falls back to the built-in list.
        new PrefsHelper(app).setSpeedDialDefault(false);
        SpeedDialManager manager = new SpeedDialManager();
        manager.init(app);

        assertEquals(8, manager.getGridItems().size());
        assertEquals("Google", ((GridItemData) manager.getGridItems().get(0)).title);
        // Loading the defaults also saves them, so grid_item_data_size reads 8.
        assertEquals(8, app.getSharedPreferences("grid_item_data", Context.MODE_PRIVATE).getInt("grid_item_data_size", 0));
    }

    @Test
    public void failedRefreshStopsTheSpinnerAndKeepsTheRows() throws Exception {
        MainActivityBase main = (MainActivityBase) Host.launch();
        ListView rows = (ListView) main.findViewById(R.id.content_list_view);
        // The first list comes from the StandInServer. Its count and first row object are kept to
        // prove the failed refresh leaves them untouched.
        Host.waitFor(() -> rows.getAdapter().getCount() > 0, 10);
        Object firstRow = rows.getAdapter().getItem(0);
        int shown = rows.getAdapter().getCount();

        // A second server on a free loopback port answers every path with code 0 and one data
        // entry that has only a title.
        HttpServer bad = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        bad.createContext("/", exchange -> {
            byte[] body = "{\"code\":0,\"cursor\":\"4\",\"data\":[{\"title\":\"no other fields\"}]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        bad.start();
        // The override now sends the next refresh to this server.
        System.setProperty(Urls.SERVER_OVERRIDE_PROPERTY, "http://127.0.0.1:" + bad.getAddress().getPort());
        // Toasts from the launch are dropped, so the count below sees only the refresh.
        ShadowToast.reset();
        View refresh = main.findViewById(R.id.content_title_refresh);
        try {
            refresh.performClick();
            // The spinner animation is set as soon as the button is clicked and cleared when the
            // refresh ends, which waitFor polls for.
            assertNotNull(refresh.getAnimation());
            Host.waitFor(() -> refresh.getAnimation() == null, 10);
        } finally {
            // Stopped in finally, so a failed wait still shuts the second server.
            bad.stop(0);
        }
        // Same count, the same first row object, and no toast for the failure.
        assertEquals(shown, rows.getAdapter().getCount());
        assertSame(firstRow, rows.getAdapter().getItem(0));
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
