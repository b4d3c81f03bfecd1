/*
 * Robolectric tests of each SettingMenu entry. Text-only and incognito switch every window's
 * WebView. Night mode dims the main screen and the window list. Share builds a chooser with the
 * page address. Bookmarks, downloads and settings start their activities. Exit finishes main,
 * closes every window and destroys its WebView. Each test starts after WindowsTest.fresh() with
 * main showing WindowsTest.PAGE, and WindowsTest.forget() runs after it.
 */
package com.melnovio.app.views.activities;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.hindibrowser.app.R;
import com.melnovio.Host;
import com.melnovio.activity.DownloadListActivity;
import com.melnovio.activity.SettingActivity;
import com.melnovio.app.views.widget.SettingMenu;
import com.melnovio.browser.browserview.webview.AndroidWebView;
import com.melnovio.store.HistoryManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.melnovio.app.views.activities.WindowsTest.OTHER_PAGE;
import static com.melnovio.app.views.activities.WindowsTest.PAGE;
import static com.melnovio.app.views.activities.WindowsTest.webViewOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The menu panel from the toolbar's options button, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MenuPanelTest {
    /**
     * Night brightness as a window screenBrightness fraction: 10 on the 0 to 255 scale, about
     * 0.039.
     */
    private static final float NIGHT_BRIGHTNESS = 10.0f / 255;
    private MainActivityBase main;

    @Before
    public void launch() {
        // fresh() runs before launch, so main starts from the state WindowsTest prepares. PAGE
        // gives the current window an address to share.
        WindowsTest.fresh();
        main = (MainActivityBase) Host.launch();
        main.loadUrl(PAGE, false);
    }

    @After
    public void forgetWindowsAndSettings() {
        WindowsTest.forget();
    }

    @Test
    public void togglesShowToastAndIconAndReachEveryWindow() {
        // A second window is opened from the window list, so the toggles can be checked on more
        // than one window.
        MainWindowActivity list = WindowsTest.openWindowList(main);
        list.findViewById(R.id.add_window_btn).performClick();
        Host.returnTo(main, list);
        TabManager tabs = TabManager.getInstance(main);

        // Each toggle shows its own toast and switches its icon to the on drawable.
        menu(R.id.menu_text_only);
        assertEquals(main.getString(R.string.toast_text_only_on), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_menu_text_only_on, iconOf(R.id.menu_text_only_icon));
        menu(R.id.menu_incognito);
        assertEquals(main.getString(R.string.toast_incognito_on), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_menu_incognito_on, iconOf(R.id.menu_incognito_icon));
        // Every window, not only the current one, must block network images and run incognito.
        for (Object window : tabs.getWindows()) {
            WebView webView = webViewOf((TabItem) window);
            assertTrue(webView.getSettings().getBlockNetworkImage());
            assertTrue(((AndroidWebView) webView).getEnableIncognito());
        }

        menu(R.id.menu_day_night);
        assertEquals(main.getString(R.string.toast_night_mode_on), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_menu_night, iconOf(R.id.menu_day_night_icon));
        // Brightness is compared with no tolerance. The window list opened afterwards must get it
        // too, and main must still have it on return.
        assertEquals(NIGHT_BRIGHTNESS, main.getWindow().getAttributes().screenBrightness, 0f);
        list = WindowsTest.openWindowList(main);
        assertEquals(NIGHT_BRIGHTNESS, list.getWindow().getAttributes().screenBrightness, 0f);
        list.finish();
        Host.returnTo(main, list);
        assertEquals(NIGHT_BRIGHTNESS, main.getWindow().getAttributes().screenBrightness, 0f);
    }

    @Test
    public void shareEntriesAndExit() {
        menu(R.id.menu_share);
        // Share wraps an ACTION_SEND intent in an ACTION_CHOOSER intent, with the page address as
        // the text.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(PAGE, share.getStringExtra(Intent.EXTRA_TEXT));
        // The page has no title of its own yet, so its title is its address.
        assertEquals(PAGE, share.getStringExtra(Intent.EXTRA_SUBJECT));

        menu(R.id.menu_bookmark_history);
        // Bookmarks and history start FavoriteActivity for a result with request code 2.
        ShadowActivity.IntentForResult favorites = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(FavoriteActivity.class.getName(), favorites.intent.getComponent().getClassName());
        assertEquals(2, favorites.requestCode);
        menu(R.id.menu_download);
        assertEquals(DownloadListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        menu(R.id.menu_setting);
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The WebView is taken before exit, because after exit the TabManager holds no windows.
        WebView page = webViewOf(TabManager.getInstance(main).getCurrentWindow());
        menu(R.id.menu_exit);
        // Exit finishes main, leaves zero windows and destroys the page's WebView.
        assertTrue(main.isFinishing());
        assertEquals(0, TabManager.getInstance(main).getWindowCount());
        assertTrue(shadowOf(page).wasDestroyCalled());
    }

    @Test
    public void shareIsDisabledOnTheHomePage() {
        MainWindowActivity list = WindowsTest.openWindowList(main);
        // The new window is on the home page, so share is disabled and shows its disabled icon.
        list.findViewById(R.id.add_window_btn).performClick();
        Host.returnTo(main, list);

        main.findViewById(R.id.options_button).performClick();

        assertFalse(main.findViewById(R.id.menu_share).isEnabled());
        assertEquals(R.drawable.ic_menu_share_disable, iconOf(R.id.menu_share_icon));
    }

    @Test
    public void incognitoKeepsHistoryEmpty() {
        // History is emptied first, so the counts below count only this test's visits.
        HistoryManager.getInstance().clearHistory();
        menu(R.id.menu_incognito);
        visit(OTHER_PAGE);
        assertTrue(HistoryManager.getInstance().getHistories().isEmpty());

        // With incognito off again, the same visit is recorded once.
        menu(R.id.menu_incognito);
        visit(OTHER_PAGE);
        assertEquals(1, HistoryManager.getInstance().getHistories().size());
    }

    /** Opens the menu with the toolbar's options button, unless it is still open, and taps the item. */
    private void menu(int item) {
        SettingMenu panel = (SettingMenu) main.findViewById(R.id.setting_menu);
        // The button is pressed only while the panel is hidden, so one opening serves several taps
        // in a row.
        if (!panel.isShowing()) {
            main.findViewById(R.id.options_button).performClick();
        }
        assertEquals(View.VISIBLE, panel.getVisibility());
        main.findViewById(item).performClick();
    }

    private int iconOf(int icon) {
        // Identifies an icon by the resource id its drawable was created from.
        return shadowOf(((ImageView) main.findViewById(icon)).getDrawable()).getCreatedFromResId();
    }

    /** The page's engine reports a visit to the current window and finishes loading it. */
    private void visit(String url) {
        WebView webView = webViewOf(TabManager.getInstance(main).getCurrentWindow());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // History update first, then page finished, the same order NavigationTest.started and
        // finished use.
        client.doUpdateVisitedHistory(webView, url, false);
        client.onPageFinished(webView, url);
    }
}
