/*
 * Robolectric tests that work MainActivityBase's home screen through its views. Tapping a
 * speed-dial tile loads its address in the current window's WebView. The long-press menu edits,
 * deletes, clears, reloads and opens tiles. A tile added through the editor survives a fresh
 * SpeedDialManager.init. The hot-video list fills with thumbnails and moves on a page when
 * refreshed. Each test points Urls.SERVER_OVERRIDE_PROPERTY at a StandInServer. The helpers idle
 * the main looper after each action, so the dialog, adapter change or page load it caused is in
 * place before the asserts. chooseFromMenu is package-visible and HomeScreenRulesTest uses it too.
 */
package com.melnovio.app.views.activities;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.hindibrowser.app.R;
import com.melnovio.Host;
import com.melnovio.activity.GridItemEditActivity;
import com.melnovio.app.request.SpeedDialManager;
import com.melnovio.cache.Urls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import standin.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's jobs from the app's start: speed-dial tiles, their menu, and the hot videos. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private StandInServer server;
    /**
     * Captured when JUnit builds the instance, before startServer, so stopServer can put the
     * earlier value back.
     */
    private final String setting = System.getProperty(Urls.SERVER_OVERRIDE_PROPERTY);

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty(Urls.SERVER_OVERRIDE_PROPERTY, server.address());
    }

    @After
    public void stopServer() {
        // The speed dial outlives the test in this process; leave it as a fresh install has it.
        SpeedDialManager.getInstance().loadDefaultItems();
        // Restored before the server stops, so later tests are not sent to it.
        System.setProperty(Urls.SERVER_OVERRIDE_PROPERTY, setting);
        server.stop();
    }

    @Test
    public void tileOpensItsPage() {
        MainActivityBase main = (MainActivityBase) Host.launch();
        GridView grid = (GridView) main.findViewById(R.id.dail_grid);
        // Every tile laid out at launch must already have an icon drawable.
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertNotNull(((ImageView) grid.getChildAt(i).findViewById(R.id.icon)).getDrawable());
        }

        // Tile 1 of the defaults is Facebook, whose mobile address is checked below.
        tap(grid, 1);

        assertEquals("http://m.facebook.com", loadedUrl(main));
    }

    @Test
    public void addedTileStaysAfterRestart() {
        MainActivityBase main = (MainActivityBase) Host.launch();
        // The defaults fill the grid; deleting one brings back the add tile.
        chooseFromMenu(main, 7, R.string.menu_item_delete);
        // The grid is read after the delete, and the freed slot puts the add tile at position 7.
        GridView grid = (GridView) main.findViewById(R.id.dail_grid);
        tap(grid, 7);
        ShadowActivity.IntentForResult request = shadowOf(main).peekNextStartedActivityForResult();
        // Tapping the add tile starts the editor for a result with request code 3.
        assertEquals(3, request.requestCode);
        GridItemEditActivity edit = (GridItemEditActivity) Host.startNext(main);
        InputMethodManager keyboard = (InputMethodManager) edit.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The editor must bring up the soft keyboard on its own within the wait limit.
        Host.waitFor(() -> shadowOf(keyboard).isSoftInputVisible(), 5);

        ((EditText) edit.findViewById(R.id.item_name)).setText("Wiki");
        ((EditText) edit.findViewById(R.id.item_url)).setText("en.wikipedia.org");
        edit.findViewById(R.id.item_submit).performClick();
        // With a name and an address, submit finishes the editor.
        assertTrue(edit.isFinishing());
        // Robolectric does not deliver the editor's result by itself. The result code and intent
        // are passed back to main by hand, as onActivityResult would receive them.
        shadowOf(main).receiveResult(request.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("Wiki", title(grid, 7));

        // A new process loads the speed dial at start, as BrowserApplication does.
        SpeedDialManager.getInstance().init(RuntimeEnvironment.getApplication());
        // After the re-init the grid is rebuilt from the saved items: seven remaining defaults
        // plus Wiki fill all eight slots, so no add tile follows.
        Activity again = Host.launch();
        GridView newGrid = (GridView) again.findViewById(R.id.dail_grid);
        assertEquals(8, newGrid.getAdapter().getCount());
        assertEquals("Wiki", title(newGrid, 7));
    }

    @Test
    public void tileMenuEditsDeletesAndOpens() {
        MainActivityBase main = (MainActivityBase) Host.launch();
        GridView grid = (GridView) main.findViewById(R.id.dail_grid);

        // Edit starts the editor for a result with request code 4, apart from the 3 that adding
        // uses.
        chooseFromMenu(main, 0, R.string.menu_item_edit);
        ShadowActivity.IntentForResult request = shadowOf(main).peekNextStartedActivityForResult();
        assertEquals(4, request.requestCode);
        Activity edit = Host.startNext(main);
        EditText name = (EditText) edit.findViewById(R.id.item_name);
        assertEquals("Google", name.getText().toString());
        name.setText("Search");
        // The user looks at another app and comes back to the typed name.
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // Pausing and resuming the editor must keep the typed name, not the tile's stored one.
        system.callActivityOnPause(edit);
        system.callActivityOnResume(edit);
        assertEquals("Search", name.getText().toString());
        edit.findViewById(R.id.item_submit).performClick();
        // The result is handed back by hand, as when adding, before the grid is checked.
        shadowOf(main).receiveResult(request.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("Search", title(grid, 0));

        // Deleting Facebook at 1 moves Twitter up into 1 and opens a slot, so the add tile shows
        // at 7.
        chooseFromMenu(main, 1, R.string.menu_item_delete);
        assertEquals("Twitter", title(grid, 1));
        assertEquals("Add", title(grid, 7));

        // Delete all leaves only the add tile.
        chooseFromMenu(main, 0, R.string.menu_item_delete_all);
        assertEquals(1, grid.getAdapter().getCount());

        // Load default brings back the eight built-in tiles, Google first.
        chooseFromMenu(main, 0, R.string.menu_item_load_default);
        assertEquals(8, grid.getAdapter().getCount());
        assertEquals("Google", title(grid, 0));

        // Open in new must add exactly one window and load tile 1's address in it, as the now
        // current window.
        int windows = main.windowManager.getWindowCount();
        chooseFromMenu(main, 1, R.string.menu_open_in_new);
        assertEquals(windows + 1, main.windowManager.getWindowCount());
        assertEquals("http://m.facebook.com", loadedUrl(main));
    }

    @Test
    public void hotVideosLoadPageByPageAndOpen() {
        MainActivityBase main = (MainActivityBase) Host.launch();
        ListView rows = (ListView) main.findViewById(R.id.content_list_view);
        // Waits until every laid-out row shows a BitmapDrawable and holds a Bitmap under img.
        Host.waitFor(() -> thumbnailsShown(rows), 10);
        Map first = (Map) rows.getAdapter().getItem(0);
        // Each row is a Map of formatted strings: view_count ends in " views", and duration is
        // two-digit fields such as 03:25 or 01:02:03.
        assertTrue(((String) first.get("view_count")).endsWith(" views"));
        assertTrue(((String) first.get("duration")).matches("\\d\\d:\\d\\d(:\\d\\d)?"));
        assertNotNull(first.get("from"));

        // The next refresh asks for the page after the one shown.
        main.findViewById(R.id.content_title_refresh).performClick();
        // The second page has arrived once thumbnails show again and row 0's title differs from
        // the first page's row 0.
        Host.waitFor(() -> thumbnailsShown(rows) && !first.get("title").equals(((Map) rows.getAdapter().getItem(0)).get("title")), 10);

        // Idling before the click lets the list lay out its rows; clicking row 0 must load that
        // row's url.
        shadowOf(getMainLooper()).idle();
        rows.performItemClick(rows.getChildAt(0), 0, rows.getItemIdAtPosition(0));
        shadowOf(getMainLooper()).idle();
        assertEquals(((Map) rows.getAdapter().getItem(0)).get("url"), loadedUrl(main));
    }

    /** The address the current window's WebView was last asked to load. */
    private static String loadedUrl(MainActivityBase main) {
        return shadowOf(SearchTest.pageView(main)).getLastLoadedUrl();
    }

    private static boolean thumbnailsShown(ListView rows) {
        // An empty adapter or a list with no laid-out rows never counts as shown.
        if (rows.getAdapter().getCount() == 0 || rows.getChildCount() == 0) {
            return false;
        }
        // Child i is paired with adapter item i, which holds while the first visible row is item
        // 0.
        for (int i = 0; i < rows.getChildCount(); i++) {
            ImageView image = (ImageView) rows.getChildAt(i).findViewById(R.id.content_item_image);
            if (!(image.getDrawable() instanceof BitmapDrawable)
                    || !(((Map) rows.getAdapter().getItem(i)).get("img") instanceof Bitmap)) {
                return false;
            }
        }
        return true;
    }

    private static void tap(GridView grid, int position) {
        // performItemClick calls the grid's click listener directly, and idling then runs whatever
        // it posted to the main looper.
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
        shadowOf(getMainLooper()).idle();
    }

    private static String title(GridView grid, int position) {
        // Idles first so the adapter's latest data is laid out. The position must be among the
        // laid-out children.
        shadowOf(getMainLooper()).idle();
        return ((TextView) grid.getChildAt(position).findViewById(R.id.title)).getText().toString();
    }

    /** Long-presses a tile and picks the labelled row of the menu the app shows. */
    static void chooseFromMenu(MainActivityBase main, int position, int label) {
        GridView grid = (GridView) main.findViewById(R.id.dail_grid);
        // The long-click listener is called directly, with the position also used as the id;
        // idling then lets the AlertDialog show.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(position), position, position);
        shadowOf(getMainLooper()).idle();
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Rows are matched by their text against the label, so the test does not depend on
            // where the row sits in the menu.
            if (main.getString(label).equals(menu.getAdapter().getItem(i).toString())) {
                View row = menu.getChildAt(i);
                menu.performItemClick(row, i, menu.getItemIdAtPosition(i));
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        // A label missing from the menu fails the test, naming the expected text.
        throw new AssertionError("no menu row " + main.getString(label));
    }
}
