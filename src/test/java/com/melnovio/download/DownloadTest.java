/*
 * Runs end-to-end download jobs and provides helpers that DownloadRulesTest shares. Each test
 * serves files from a local FileServer and opens its page in the main activity. It then calls the
 * page WebView's download listener as a link click would, and checks the saved file, the toasts
 * and the downloads screen with its DownloadingView and DownloadedView rows. Downloads finish
 * asynchronously, so checks poll with Host.waitFor. The server's holdAt and release let a test
 * stop a transfer part way through. Setup and teardown reset the download folder, the manager and
 * the path setting around every test.
 */
package com.melnovio.download;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.johnpersano.supertoasts.SuperActivityToast;
import com.hindibrowser.app.R;
import com.melnovio.Host;
import com.melnovio.RateUsTest;
import com.melnovio.activity.DownloadListActivity;
import com.melnovio.app.views.activities.MainActivityBase;
import com.melnovio.browser.Browser;
import com.melnovio.browser.common.SettingManager;
import com.melnovio.views.DownloadedView;
import com.melnovio.views.DownloadingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The download jobs, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * A new server for each test, stopped in teardown.
     */
    FileServer server;
    File folder;

    @Before
    public void setUp() throws Exception {
        server = new FileServer();
        folder = tmp.newFolder("download");
        DownloadPaths.setDownloadDir(folder.getPath());
        // The manager is opened once per app start, the toast queue lives as long as the process:
        // a previous test's start is over.
        Browser.closeDownloadManager();
        SuperActivityToast.cancelAllSuperActivityToasts();
    }

    @After
    public void tearDown() {
        server.stop();
        Browser.closeDownloadManager();
        SettingManager.getInstance().setDownloadPath(SettingManager.DEFAULT_DOWNLOAD_PATH);
    }

    /**
     * Each byte depends on its index so a misplaced byte breaks the array comparisons. The i / 251
     * term shifts the pattern every 251 bytes: i = 1 gives 31, and i = 251 gives 251 * 31 + 1 cut
     * to a byte.
     */
    static byte[] content(int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (i * 31 + i / 251);
        }
        return bytes;
    }

    /** Launches the app and opens a page of the server, as typed into the address bar. */
    static MainActivityBase openPage(FileServer server) {
        MainActivityBase main = (MainActivityBase) Host.launch();
        main.loadUrl(server.url("/page.html"), false);
        // Idling lets the page load finish before a test looks for its WebView.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static WebView webView(View view, String url) {
        // Depth-first search for the WebView whose current URL equals url, so the served page's
        // view is picked; null when none matches.
        if (view instanceof WebView && url.equals(((WebView) view).getUrl())) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i), url);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The page's link to path is followed and the WebView hands the download to the app. */
    static void clickDownload(Activity main, FileServer server, String path, String disposition) {
        byte[] body = server.files.get(path);
        WebView page = webView(main.getWindow().getDecorView(), server.url("/page.html"));
        // Calls the download listener directly with the URL, a user agent, the disposition, a
        // binary MIME type and the length. The length is -1 when the path is not served.
        shadowOf(page).getDownloadListener().onDownloadStart(server.url(path), "Mozilla/5.0",
                disposition, "application/octet-stream", body == null ? -1 : body.length);
    }

    static View findText(View view, String text) {
        // Depth-first search for the first TextView whose whole text equals text; it finds toast
        // texts and toast buttons in the decor view.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first row of the given type the list shows. */
    static <T extends View> T row(ListView list, Class<T> type) {
        // Only rows the list has currently laid out as children are searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (type.isInstance(list.getChildAt(i))) {
                return type.cast(list.getChildAt(i));
            }
        }
        return null;
    }

    static View rowNamed(ListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without a name view, such as section headers, are skipped.
            if (list.getChildAt(i).findViewById(R.id.name) != null && name.equals(text(list.getChildAt(i), R.id.name))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static void click(ListView list, View row) {
        int position = list.getPositionForView(row);
        // Clicks through the list with the row's real position and id, then idles so the click
        // handler runs.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static Activity openDownloads(Activity main) {
        // Opens the options menu and then its downloads entry; startNext returns the activity that
        // click started.
        main.findViewById(R.id.options_button).performClick();
        main.findViewById(R.id.menu_download).performClick();
        return Host.startNext(main);
    }

    @Test
    public void pageDownloadIsSavedInTheDownloadFolder() throws Exception {
        byte[] body = content(50_000);
        server.files.put("/files/get", body);
        Activity main = openPage(server);

        clickDownload(main, server, "/files/get", "attachment; filename=\"report.pdf\"");

        File saved = new File(folder, "report.pdf");
        // Waits for the completion toast; "Download started" is not a system toast but a view
        // found in the decor below.
        Host.waitFor(() -> "report.pdf downloaded".equals(ShadowToast.getTextOfLatestToast()), 10);
        assertArrayEquals(body, Files.readAllBytes(saved.toPath()));
        assertTrue(findText(main.getWindow().getDecorView(), "Download started") != null);

        // The same link again: the server still counts one request, so the duplicate is refused
        // before anything is fetched.
        clickDownload(main, server, "/files/get", "attachment; filename=\"report.pdf\"");
        // Action toasts show one after another.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(findText(main.getWindow().getDecorView(), "This file is already in the download list") != null);
        assertEquals(1, server.count("/files/get"));

        // The toast's View action opens the downloads list.
        findText(main.getWindow().getDecorView(), "View").performClick();
        assertTrue(Host.startNext(main) instanceof DownloadListActivity);
    }

    @Test
    public void downloadsScreenFollowsProgressAndCompletion() throws Exception {
        server.files.put("/files/movie.mp4", content(300_000));
        // The test relies on the server stopping after 100,000 of the 300,000 bytes until release
        // is counted down, so the row is seen while still running.
        server.holdAt = 100_000;
        server.slowStart = true;
        Activity main = openPage(server);
        clickDownload(main, server, "/files/movie.mp4", null);
        Activity downloads = openDownloads(main);
        ListView list = (ListView) downloads.findViewById(R.id.list);
        // Child 0 is the section header, showing its title and the number of downloads in it.
        assertEquals("Downloading", text(list.getChildAt(0), R.id.title));
        assertEquals("1", text(list.getChildAt(0), R.id.count));

        Host.waitFor(() -> ((ProgressBar) row(list, DownloadingView.class).findViewById(R.id.progress)).getProgress() > 0, 10);
        DownloadingView running = row(list, DownloadingView.class);
        assertEquals("movie.mp4", text(running, R.id.name));
        assertEquals(R.drawable.ic_type_video, shadowOf(((ImageView) running.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        // 300,000 bytes show as "300.00K", so K here means 1,000 bytes.
        assertTrue(text(running, R.id.info), text(running, R.id.info).contains("/300.00K  "));

        // Lets the remaining 200,000 bytes through so the download can finish.
        server.release.countDown();
        Host.waitFor(() -> row(list, DownloadedView.class) != null, 10);
        assertEquals("Downloaded", text(list.getChildAt(0), R.id.title));
        assertEquals("movie.mp4", text(row(list, DownloadedView.class), R.id.name));
        assertEquals("300.00K", text(row(list, DownloadedView.class), R.id.info));
        assertEquals(null, row(list, DownloadingView.class));
    }

    @Test
    public void pausedDownloadResumesFromItsSize() throws Exception {
        byte[] body = content(200_000);
        server.files.put("/files/song.mp3", body);
        server.holdAt = 120_000;
        Activity main = openPage(server);
        clickDownload(main, server, "/files/song.mp3", null);
        File saved = new File(folder, "song.mp3");
        Host.waitFor(() -> saved.length() == 120_000, 10);
        Activity downloads = openDownloads(main);
        ListView list = (ListView) downloads.findViewById(R.id.list);

        // Pressing control on the held download pauses it; the release then ends the held request,
        // and the file keeps its 120,000 bytes.
        row(list, DownloadingView.class).findViewById(R.id.control).performClick();
        server.release.countDown();
        Host.waitFor(() -> text(row(list, DownloadingView.class), R.id.info).endsWith("Paused"), 10);
        assertEquals(120_000, saved.length());

        row(list, DownloadingView.class).findViewById(R.id.control).performClick();
        Host.waitFor(() -> row(list, DownloadedView.class) != null, 10);
        // The resumed request asks for a range starting at the saved length, and the joined file
        // matches every byte served.
        assertEquals("/files/song.mp3 bytes=120000-", server.requests.get(1));
        assertArrayEquals(body, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void selectedDownloadIsDeletedWithItsFile() throws Exception {
        server.files.put("/files/notes.txt", content(4_000));
        Activity main = openPage(server);
        clickDownload(main, server, "/files/notes.txt", null);
        File saved = new File(folder, "notes.txt");
        Host.waitFor(() -> saved.length() == 4_000, 10);
        Activity downloads = openDownloads(main);
        ListView list = (ListView) downloads.findViewById(R.id.list);
        Host.waitFor(() -> row(list, DownloadedView.class) != null, 10);

        // A long press starts the selection with its row checked; cancel ends it.
        View longPressed = row(list, DownloadedView.class);
        int position = list.getPositionForView(longPressed);
        // Calls the long-click listener directly, as a long press would.
        list.getOnItemLongClickListener().onItemLongClick(list, longPressed, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) row(list, DownloadedView.class).findViewById(android.R.id.checkbox)).isChecked());
        assertEquals(View.VISIBLE, downloads.findViewById(R.id.action_mode_menu).getVisibility());
        downloads.findViewById(R.id.cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The menu's edit mode also starts selection, and clicking a row then checks it.
        shadowOf(downloads).clickMenuItem(R.id.action_edit_mode);
        click(list, row(list, DownloadedView.class));
        assertTrue(((CheckBox) row(list, DownloadedView.class).findViewById(android.R.id.checkbox)).isChecked());
        downloads.findViewById(R.id.delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) confirm.findViewById(R.id.cb_confirm_remove_file)).setChecked(true);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(saved.exists());
        // Deleting the only row leaves the list empty and hides the selection bar.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.GONE, downloads.findViewById(R.id.action_mode_menu).getVisibility());
    }

    @Test
    public void finishedDownloadOpensOrDownloadsAgain() throws Exception {
        server.files.put("/files/clip.mp4", content(6_000));
        server.files.put("/files/manual.pdf", content(5_000));
        Activity main = openPage(server);
        clickDownload(main, server, "/files/clip.mp4", null);
        clickDownload(main, server, "/files/manual.pdf", null);
        Host.waitFor(() -> DownloadManager.getInstance().getFinishedTasks().size() == 2, 10);
        Activity downloads = openDownloads(main);
        ListView list = (ListView) downloads.findViewById(R.id.list);
        // Registers an app that handles video/mp4, so a viewer exists for the clip.
        ComponentName player = new ComponentName("org.example.player", "org.example.player.PlayActivity");
        shadowOf(downloads.getPackageManager()).addActivityIfNotPresent(player);
        IntentFilter videos = new IntentFilter(Intent.ACTION_VIEW);
        videos.addDataType("video/mp4");
        shadowOf(downloads.getPackageManager()).addIntentFilterForActivity(player, videos);

        click(list, rowNamed(list, "clip.mp4"));
        // Opening the clip first offers a new player; the not_install button goes on to a view
        // intent with the file's URI and MIME type.
        assertEquals(downloads.getString(R.string.dialog_install_new_player), RateUsTest.shownTitle(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().findViewById(R.id.not_install).performClick();
        Intent view = shadowOf(downloads).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(new File(folder, "clip.mp4")), view.getData());
        assertEquals("video/mp4", view.getType());

        File manual = new File(folder, "manual.pdf");
        // With the finished file deleted from disk, clicking its row brings up a dialog whose
        // positive button downloads it again, as the second request shows.
        assertTrue(manual.delete());
        click(list, rowNamed(list, "manual.pdf"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> manual.length() == 5_000 && rowNamed(list, "manual.pdf") instanceof DownloadedView, 10);
        assertEquals(2, server.count("/files/manual.pdf"));
    }

    @Test
    public void downloadsAreKeptOverARestart() throws Exception {
        server.files.put("/files/a.zip", content(3_000));
        server.files.put("/files/b.zip", content(7_000));
        // Every request for b.zip fails, while a.zip completes.
        server.failures.put("/files/b.zip", new AtomicInteger(-1));
        Activity main = openPage(server);
        clickDownload(main, server, "/files/a.zip", null);
        clickDownload(main, server, "/files/b.zip", null);
        ListView before = (ListView) openDownloads(main).findViewById(R.id.list);
        Host.waitFor(() -> rowNamed(before, "b.zip") != null && text(rowNamed(before, "b.zip"), R.id.info).endsWith("Failed")
                && rowNamed(before, "a.zip") instanceof DownloadedView, 10);

        // The main screen closes the manager when it is destroyed; the next start loads it again.
        Browser.closeDownloadManager();
        // A new main activity reloads the list: a.zip is still finished at 3.00K, and the failed
        // b.zip now shows as Paused.
        ListView list = (ListView) openDownloads(Host.launch()).findViewById(R.id.list);
        assertTrue(rowNamed(list, "a.zip") instanceof DownloadedView);
        assertEquals("3.00K", text(rowNamed(list, "a.zip"), R.id.info));
        assertTrue(text(rowNamed(list, "b.zip"), R.id.info).endsWith("Paused"));

        // With the failures removed, resuming b.zip completes all 7,000 bytes and leaves no active
        // tasks.
        server.failures.remove("/files/b.zip");
        rowNamed(list, "b.zip").findViewById(R.id.control).performClick();
        Host.waitFor(() -> rowNamed(list, "b.zip") instanceof DownloadedView, 10);
        assertEquals(0, DownloadManager.getInstance().getActiveTasks().size());
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(7_000, new File(folder, "b.zip").length());
    }

    @Test
    public void chosenFolderReceivesNewDownloads() throws Exception {
        // Creates the Movies/Trailers folders on external storage for the picker to browse.
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        new File(movies, "Trailers").mkdirs();
        server.files.put("/files/trailer.webm", content(2_000));
        Activity main = openPage(server);
        main.findViewById(R.id.options_button).performClick();
        main.findViewById(R.id.menu_setting).performClick();
        Activity settings = Host.startNext(main);
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.content_container);
        ListView preferences = (ListView) fragment.getView().findViewById(android.R.id.list);
        // The path preference's order serves as its list position; clicking a fresh view at that
        // position opens the folder picker.
        int position = fragment.findPreference("spd_download_path").getOrder();
        preferences.performItemClick(preferences.getAdapter().getView(position, null, preferences), position, position);

        Activity picker = Host.startNext(settings);
        ListView folders = (ListView) picker.findViewById(R.id.list);
        click(folders, folderRow(folders, "Movies"));
        click(folders, folderRow(folders, "Trailers"));
        // Back goes up one level from Trailers to Movies, as the path label shows.
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(movies.getAbsolutePath(), ((TextView) picker.findViewById(R.id.path)).getText().toString());
        // Confirms the folder shown in the path label, which closes the picker.
        picker.findViewById(R.id.selected).performClick();
        assertTrue(picker.isFinishing());

        clickDownload(main, server, "/files/trailer.webm", null);
        Host.waitFor(() -> new File(movies, "trailer.webm").length() == 2_000, 10);
        // The setting now holds Movies, and the new download lands there.
        assertEquals(movies.getAbsolutePath(), SettingManager.getInstance().getDownloadPath());
    }

    static View folderRow(ListView list, String name) {
        // Idles first so the list shows the folder the last click opened.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.title))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
