/*
 * Exercises the browser's windows from the main screen. The toolbar's window button shows how many
 * windows are open and starts MainWindowActivity, whose list rows can be tapped to select a
 * window, closed with their button or swiped away, and whose add button opens a new one up to a
 * limit. TabManager and SettingManager keep single instances in static fields for the life of the
 * process, so every test clears both by reflection before and after it runs and re-inits the
 * settings with the application. The tap and swipe helpers build raw MotionEvents and then advance
 * the main looper, so queued work runs before the assertions.
 */
package com.melnovio.app.views.activities;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hindibrowser.app.R;
import com.melnovio.Host;
import com.melnovio.browser.common.SettingManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The windows from the app's start: the toolbar's window button, the window list and its limit. */
@RunWith(RobolectricTestRunner.class)
public class WindowsTest {
    /**
     * The address a newly added window loads; checked against its original URL.
     */
    static final String HOME = "file:///android_asset/speedhome.html";
    /**
     * Two served pages that tell the first and second windows apart in the list.
     */
    static final String PAGE = "http://pages.example/one";
    static final String OTHER_PAGE = "http://pages.example/two";

    /**
     * The window list and the settings live as long as the process: each test starts with them
     * fresh and leaves them unset, for the next start to make anew.
     */
    @Before
    public void freshWindowsAndSettings() {
        fresh();
    }

    @After
    public void forgetWindowsAndSettings() {
        forget();
    }

    static void fresh() {
        // Clearing first means init runs on a new SettingManager, not on one left by an earlier
        // test.
        forget();
        SettingManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    static void forget() {
        // Setting the static instance fields to null drops the process-wide objects, so the next
        // getInstance call starts from nothing.
        ReflectionHelpers.setStaticField(TabManager.class, "instance", null);
        ReflectionHelpers.setStaticField(SettingManager.class, "instance", null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void windowButtonListsAddsSelectsAndSwipesWindows() {
        MainActivityBase main = (MainActivityBase) Host.launch();
        main.loadUrl(PAGE, false);
        TabManager tabs = TabManager.getInstance(main);
        TabItem page = tabs.getCurrentWindow();
        // The count is read as the button's label text, so it is compared as a string.
        assertEquals("1", windowCount(main));

        MainWindowActivity list = openWindowList(main);
        View row = rows(list).getChildAt(0);
        TextView title = (TextView) row.findViewById(R.id.title);
        assertEquals(PAGE, title.getText().toString());
        // The whole address shows, beside the Close button.
        assertEquals(0, title.getLayout().getEllipsisCount(0));
        assertTrue(row.findViewById(R.id.close_btn).isShown());
        assertNotNull(((ImageView) row.findViewById(R.id.screenshot)).getDrawable());
        // Adding a window finishes the list, and returnTo brings main back to show the new window.
        list.findViewById(R.id.add_window_btn).performClick();
        assertTrue(list.isFinishing());
        Host.returnTo(main, list);
        TabItem home = tabs.getCurrentWindow();
        assertEquals(HOME, home.getBrowser().getOriginalUrl());
        assertEquals("2", windowCount(main));

        list = openWindowList(main);
        // A tap 20 pixels below the first row's top lands on the first window's row, which selects
        // it and closes the list.
        tap(rows(list), 30, rows(list).getChildAt(0).getTop() + 20);
        assertTrue(list.isFinishing());
        Host.returnTo(main, list);
        assertSame(page, tabs.getCurrentWindow());
        assertTrue(page.getBrowser().isShown());

        list = openWindowList(main);
        // Row 1 is the home window added above; swiping it away destroys its WebView, and the list
        // stays open because one window is left.
        swipeAway(rows(list), 1);
        assertEquals(1, tabs.getWindowCount());
        assertEquals(1, list.windowAdapter.getCount());
        assertTrue(shadowOf(webViewOf(home)).wasDestroyCalled());
        assertFalse(list.isFinishing());
    }

    @Test
    public void seventhWindowIsRefusedWithToast() {
        MainActivityBase main = (MainActivityBase) Host.launch();
        // The count starts at 1 for the window open at launch, so DEFAULT_MAX_WINDOWS - 1 adds
        // reach the limit; the check below shows it is 6 after 5 adds.
        for (int opened = 1; opened < TabManager.DEFAULT_MAX_WINDOWS; opened++) {
            MainWindowActivity list = openWindowList(main);
            list.findViewById(R.id.add_window_btn).performClick();
            Host.returnTo(main, list);
        }
        assertEquals("6", windowCount(main));

        MainWindowActivity list = openWindowList(main);
        list.findViewById(R.id.add_window_btn).performClick();
        // The seventh add is refused with a toast and the list stays open.
        assertEquals(main.getString(R.string.max_window_limited), ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());
        // Clears the toast, so the next check sees only the toast raised by loadUrl.
        ShadowToast.reset();
        // "Open in new window" from the other menus meets the same limit.
        main.loadUrl(PAGE, true);
        assertEquals(main.getString(R.string.max_window_limited), ShadowToast.getTextOfLatestToast());
        assertEquals(6, TabManager.getInstance(main).getWindowCount());
    }

    @Test
    public void closingTheCurrentWindowSelectsItsNeighbourAndDestroysItsWebView() {
        MainActivityBase main = (MainActivityBase) Host.launch();
        main.loadUrl(PAGE, false);
        TabManager tabs = TabManager.getInstance(main);
        TabItem first = tabs.getCurrentWindow();
        MainWindowActivity list = openWindowList(main);
        list.findViewById(R.id.add_window_btn).performClick();
        Host.returnTo(main, list);
        main.loadUrl(OTHER_PAGE, false);
        TabItem second = tabs.getCurrentWindow();

        list = openWindowList(main);
        // Row 1 is the second, current window; closing it makes the first window current, destroys
        // the second's WebView and closes the list.
        rows(list).getChildAt(1).findViewById(R.id.close_btn).performClick();

        assertSame(first, tabs.getCurrentWindow());
        assertTrue(shadowOf(webViewOf(second)).wasDestroyCalled());
        assertTrue(list.isFinishing());
        Host.returnTo(main, list);
        assertEquals("1", windowCount(main));
        assertTrue(first.getBrowser().isShown());
    }

    @Test
    public void tapOnTheListsBlankFooterKeepsTheCurrentWindow() {
        MainActivityBase main = (MainActivityBase) Host.launch();
        TabManager tabs = TabManager.getInstance(main);
        TabItem current = tabs.getCurrentWindow();
        MainWindowActivity list = openWindowList(main);
        // With a single window open, child 1 is the list's blank footer below the only row.
        View footer = rows(list).getChildAt(1);

        // Taps the footer's centre point.
        tap(rows(list), footer.getLeft() + footer.getWidth() / 2, footer.getTop() + footer.getHeight() / 2);

        assertSame(current, tabs.getCurrentWindow());
        assertFalse(list.isFinishing());
    }

    static MainWindowActivity openWindowList(MainActivityBase main) {
        main.findViewById(R.id.add_window_button).performClick();
        return (MainWindowActivity) Host.startNext(main);
    }

    static String windowCount(MainActivityBase main) {
        // The count is a TextView nested inside the window button.
        return ((TextView) main.findViewById(R.id.add_window_button).findViewById(R.id.text)).getText().toString();
    }

    static ListView rows(MainWindowActivity list) {
        return (ListView) list.findViewById(R.id.speed_window_list);
    }

    /** The WebView inside a window's Browser. */
    static WebView webViewOf(TabItem window) {
        ViewGroup browser = window.getBrowser();
        // Only the browser's direct children are searched; null comes back when none of them is a
        // WebView.
        for (int i = 0; i < browser.getChildCount(); i++) {
            if (browser.getChildAt(i) instanceof WebView) {
                return (WebView) browser.getChildAt(i);
            }
        }
        return null;
    }

    private static void tap(ListView list, float x, float y) {
        // Down and up at the same point 50 ms apart make a tap. Idling the looper for one second
        // then lets ListView's delayed tap handling run.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A finger drags the row sideways across most of the list and lifts. */
    private static void swipeAway(ListView list, int position) {
        // The drag runs 10 pixels below the top of the chosen row.
        float y = list.getChildAt(position).getTop() + 10;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, y, 0));
        // Five moves of 55 pixels each, 20 ms apart, take x from 20 to 295, a 275-pixel drag, and
        // the finger lifts there at 120 ms.
        for (int step = 1; step <= 5; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, 20 + step * 55, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, 295, y, 0));
        // Runs the posted work of the swipe, such as removing the row, before the test checks the
        // counts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
