/*
 * Each test launches the main screen, empties the favorites and history managers, and then drives
 * bookmarks and history the way a user would. Pages are loaded through the app, and finished
 * visits are faked through the WebView client's callbacks. The star is tapped, and the
 * bookmarks/history screen is opened from the menu panel. Results are checked in toasts, in
 * drawables, in the screen's lists, and again after calling each manager's init, which reloads its
 * data as a fresh start would. openFavorites and backTo handle the passing between the two
 * activities, including the pause and the resume of the main screen.
 */
package com.melnovio.app.views.activities;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.hindibrowser.app.R;
import com.melnovio.Host;
import com.melnovio.app.views.widget.SlidingTabLayout;
import com.melnovio.store.Favorite;
import com.melnovio.store.FavoriteManager;
import com.melnovio.store.HistoryItem;
import com.melnovio.store.HistoryManager;
import com.melnovio.views.ScrollableViewPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bookmarks and history from the app's start: the address bar star, history from finished pages,
 * the bookmarks/history screen, its row menus and its selection bar.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkHistoryTest {
    /**
     * Set anew before each test by launch; the helpers act on this screen.
     */
    private MainActivityBase main;

    @Before
    public void launch() {
        main = (MainActivityBase) Host.launch();
        // The managers are process-wide: start each test from empty lists and tables.
        FavoriteManager.getInstance().clearFavorites();
        HistoryManager.getInstance().clearHistory();
    }

    @Test
    public void starBookmarksThePageAndKeepsItAfterRestart() {
        // A load alone is enough for the star to act on the current page.
        main.loadUrl("http://pages.example/a", false);
        ImageButton star = (ImageButton) main.findViewById(R.id.bookmark);

        star.performClick();

        assertEquals(main.getString(R.string.toast_add_bookmark), ShadowToast.getTextOfLatestToast());
        // The star's drawable must be the "on" resource after bookmarking.
        assertEquals(R.drawable.ic_star_border_white_24dp_on, shadowOf(star.getDrawable()).getCreatedFromResId());
        // The app's start loads the favorites from bookstore.db again.
        FavoriteManager.getInstance().init(RuntimeEnvironment.getApplication());
        assertTrue(FavoriteManager.getInstance().contains(new Favorite("http://pages.example/a")));
    }

    @Test
    public void finishedPageIsRecordedInHistory() {
        // visit is needed because loadUrl alone does not put the page in history; tappedHistoryRow
        // only finds the visited page.
        visit("http://pages.example/a");

        HistoryManager.getInstance().init(RuntimeEnvironment.getApplication());
        // Exactly one row after reloading shows the visit was written to storage.
        assertEquals(1, HistoryManager.getInstance().getHistories().size());
        assertEquals("http://pages.example/a", ((HistoryItem) HistoryManager.getInstance().getHistories().get(0)).getUrl());
    }

    @Test
    public void tappedHistoryRowLoadsInTheCurrentWindow() {
        visit("http://pages.example/a");
        // b is loaded but never finished, so history holds only a, which stays the row to tap.
        main.loadUrl("http://pages.example/b", false);
        // The window count is noted to show that a history tap reuses the current window.
        int windows = main.windowManager.getWindowCount();
        FavoriteActivity favorites = openFavorites();
        ListView list = listOf(favorites.historyFragment);
        // The adapter counts one more row than there are entries: one visited page gives 2, and
        // that page sits at position 1.
        Host.waitFor(() -> list.getAdapter().getCount() == 2, 5);
        // The pager holds two pages, bookmarks and history.
        assertEquals(2, ((ScrollableViewPage) favorites.findViewById(R.id.id_page_vp)).getAdapter().getCount());

        // Clicks position 1, the row for a; the view argument may be null because the listener
        // reads the position.
        list.performItemClick(null, 1, 1);

        // The tap must finish the favorites screen and hand its result to the main screen.
        backTo(favorites);
        assertEquals("http://pages.example/a", main.getCurrentWindow().getBrowser().getOriginalUrl());
        // The unchanged count shows the page loaded in the current window.
        assertEquals(windows, main.windowManager.getWindowCount());
    }

    @Test
    public void tabTitleTakesTheColorSetForIt() {
        FavoriteActivity favorites = openFavorites();
        SlidingTabLayout tabs = (SlidingTabLayout) favorites.findViewById(R.id.sliding_tabs);
        // Sets the color used for the selected tab's title before any page change.
        tabs.setSelectTitleColor(Color.WHITE);
        ((ScrollableViewPage) favorites.findViewById(R.id.id_page_vp)).setCurrentItem(1);
        // Idling lets the page change reach the tab strip before its color is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The tab views sit in the strip's first child; index 1 is the history tab.
        View historyTab = ((ViewGroup) tabs.getChildAt(0)).getChildAt(1);
        assertEquals(Color.WHITE, ((TextView) historyTab.findViewById(android.R.id.text1)).getCurrentTextColor());
    }

    @Test
    public void rowMenusBookmarkCopyAndOpenInNewWindow() {
        visit("http://pages.example/a");
        int windows = main.windowManager.getWindowCount();
        FavoriteActivity favorites = openFavorites();
        ListView history = listOf(favorites.historyFragment);
        ListView bookmarks = listOf(favorites.bookmarkFragment);
        // Two rows for one visited page, as in the test above.
        Host.waitFor(() -> history.getAdapter().getCount() == 2, 5);

        // Each menu choice closes the menu, so the row is long-pressed again before each action.
        longPress(history, 1);
        choose(R.string.menu_add_to_bookmark);
        longPress(history, 1);
        choose(R.string.menu_copy_link);

        // Two rows in the bookmarks list: the new bookmark plus the extra row that the adapter
        // counts.
        assertEquals(2, bookmarks.getAdapter().getCount());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://pages.example/a", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        longPress(bookmarks, 1);
        // Opening from the bookmarks list must add a window and make it current.
        choose(R.string.menu_open_in_new);
        backTo(favorites);
        // One more window than before, and that window shows a.
        assertEquals(windows + 1, main.windowManager.getWindowCount());
        assertEquals("http://pages.example/a", main.getCurrentWindow().getBrowser().getOriginalUrl());
    }

    @Test
    public void editSelectsAllBookmarksAndDeletesThem() {
        bookmark("http://pages.example/a");
        bookmark("http://pages.example/b");
        FavoriteActivity favorites = openFavorites();
        ListView bookmarks = listOf(favorites.bookmarkFragment);
        // Three rows: the two bookmarks plus the extra row.
        Host.waitFor(() -> bookmarks.getAdapter().getCount() == 3, 5);
        View bar = favorites.bookmarkFragment.getView().findViewById(R.id.action_mode_menu);

        // clickMenuItem returns true when the activity handled the edit item.
        assertTrue(shadowOf(favorites).clickMenuItem(R.id.action_edit));
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Select all, then delete, opens a confirm dialog; idling after the positive button runs
        // the deletion.
        bar.findViewById(R.id.selectall).performClick();
        bar.findViewById(R.id.delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, bar.getVisibility());
        // An empty list has no extra row, so the count drops to 0.
        assertEquals(0, bookmarks.getAdapter().getCount());
        // Reloading the favorites shows the deletion was saved.
        FavoriteManager.getInstance().init(RuntimeEnvironment.getApplication());
        assertEquals(0, FavoriteManager.getInstance().getFavorites().size());
    }

    @Test
    public void sameUrlTwiceKeepsOneHistoryRow() {
        visit("http://pages.example/a");
        visit("http://pages.example/b");
        // The second visit to a must not add a row, so the reloaded count stays 2.
        visit("http://pages.example/a");

        HistoryManager.getInstance().init(RuntimeEnvironment.getApplication());
        assertEquals(2, HistoryManager.getInstance().getHistories().size());
    }

    @Test
    public void historyKeepsTheNewest200Rows() {
        // i runs from 0 to 200 inclusive, 201 visits in all, one more than the limit.
        for (int i = 0; i <= 200; i++) {
            visit("http://pages.example/" + i);
        }

        // The limit applies both in memory and after the reload below.
        assertEquals(200, HistoryManager.getInstance().getHistories().size());
        HistoryManager.getInstance().init(RuntimeEnvironment.getApplication());
        assertEquals(200, HistoryManager.getInstance().getHistories().size());
        // The oldest URL, 0, is dropped and the next, 1, is kept; the title is null, only the URL
        // is given.
        assertFalse(HistoryManager.getInstance().contains(new HistoryItem(null, "http://pages.example/0")));
        assertTrue(HistoryManager.getInstance().contains(new HistoryItem(null, "http://pages.example/1")));
    }

    @Test
    public void secondStarTapRemovesTheBookmark() {
        bookmark("http://pages.example/a");
        ImageButton star = (ImageButton) main.findViewById(R.id.bookmark);

        // With a already bookmarked, the star's second tap removes it.
        star.performClick();

        assertEquals(main.getString(R.string.toast_remove_bookmark), ShadowToast.getTextOfLatestToast());
        // The drawable is back to the plain "off" resource.
        assertEquals(R.drawable.ic_star_border_white_24dp, shadowOf(star.getDrawable()).getCreatedFromResId());
        FavoriteManager.getInstance().init(RuntimeEnvironment.getApplication());
        assertFalse(FavoriteManager.getInstance().contains(new Favorite("http://pages.example/a")));
    }

    @Test
    public void emptyListsShowTheirEmptyViewsAndNoEditItem() {
        FavoriteActivity favorites = openFavorites();
        // Idling lets both pages load their data and show their empty views.
        shadowOf(Looper.getMainLooper()).idle();

        for (Fragment page : new Fragment[]{favorites.bookmarkFragment, favorites.historyFragment}) {
            // With nothing stored, each adapter counts 0 rows, without the extra row.
            assertEquals(0, listOf(page).getAdapter().getCount());
            assertEquals(View.VISIBLE, page.getView().findViewById(android.R.id.empty).getVisibility());
        }
        // The edit item stays in the menu but is hidden when there is nothing to edit.
        assertFalse(shadowOf(favorites).getOptionsMenu().findItem(R.id.action_edit).isVisible());
    }

    /** Loads url through the app and bookmarks it with the address bar star. */
    private void bookmark(String url) {
        main.loadUrl(url, false);
        main.findViewById(R.id.bookmark).performClick();
    }

    private static ListView listOf(Fragment fragment) {
        return (ListView) fragment.getView().findViewById(R.id.list);
    }

    private static void longPress(ListView list, int position) {
        // The listener is called directly with a null view, the same way as the clicks above;
        // idling lets the row menu show.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the entry with the given label in the row menu that shows. */
    private void choose(int label) {
        // The row menu is the latest dialog, so choose must follow a longPress.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = menu.getListView();
        String wanted = main.getString(label);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Entries are matched by their adapter item's text, which must equal the label's
            // string.
            if (wanted.equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test with the label that was not found.
        throw new AssertionError("no menu entry " + wanted);
    }

    /** Loads url through the app and lets the WebView report it as visited and finished. */
    private void visit(String url) {
        main.loadUrl(url, false);
        WebView webView = findWebView(main.getCurrentWindow().getBrowser());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // false is doUpdateVisitedHistory's isReload argument, so the call reports a new visit,
        // followed by the page's finish.
        client.doUpdateVisitedHistory(webView, url, false);
        client.onPageFinished(webView, url);
    }

    /** Opens the bookmarks/history screen from the menu panel. */
    private FavoriteActivity openFavorites() {
        main.findViewById(R.id.options_button).performClick();
        main.findViewById(R.id.menu_bookmark_history).performClick();
        // The main screen is paused as it would be when another screen covers it, before the next
        // activity is started.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(main);
        return (FavoriteActivity) Host.startNext(main);
    }

    /** Hands the finished screen's result back to the main screen and resumes it. */
    private void backTo(Activity finished) {
        assertTrue(finished.isFinishing());
        // Passes the finished screen's result code and data to the main screen's onActivityResult,
        // then resumes it and runs posted work.
        shadowOf(main).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(main);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first WebView inside the window's browser view, or null if there
     * is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
