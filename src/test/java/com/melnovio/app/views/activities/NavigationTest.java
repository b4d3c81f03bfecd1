/*
 * Robolectric tests of the toolbar buttons and the hardware Back key in MainActivityBase. A search
 * typed into the address bar gives a results address. The helpers then call the WebViewClient
 * callbacks by hand and push new pages into the shadow WebView's history, so back and forward
 * become enabled. Back from a page loads the speedhome asset and shows the speed-dial fragment, a
 * second Back shows a warning toast, and a third finishes the activity.
 */
package com.melnovio.app.views.activities;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;

import com.hindibrowser.app.R;
import com.melnovio.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * The asset that both the home button and Back load to show the speed dial.
     */
    private static final String HOME = "file:///android_asset/speedhome.html";
    private static final String LINK = "http://example.com/story";

    @Test
    public void toolbarStopBackForwardHomeAndAddressBarReload() {
        MainActivityBase main = (MainActivityBase) Host.launch();
        String results = search(main, "hindi news");
        WebView web = SearchTest.pageView(main);
        // The results page is a new page, and the stop button shows while it loads.
        started(web, results, true);
        View stop = main.findViewById(R.id.stop_button);
        assertEquals(View.VISIBLE, stop.getVisibility());
        stop.performClick();
        // Stop switches the reload button to the refresh icon before the page has reported
        // finished.
        assertEquals(R.drawable.ic_refresh_white_24dp, icon(main, R.id.reload_button));
        finished(web, results);
        // Finishing hides the stop button as INVISIBLE.
        assertEquals(View.INVISIBLE, stop.getVisibility());

        started(web, LINK, true);
        finished(web, LINK);
        main.findViewById(R.id.reload_button).performClick();
        // Reload loads the current address, LINK, again.
        assertEquals(LINK, shadowOf(web).getLastLoadedUrl());

        View back = main.findViewById(R.id.back_button);
        // Two history entries enable back, and back calls goBack exactly once.
        assertTrue(back.isEnabled());
        back.performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // The page reached by back is not new, so it is not pushed into history again.
        started(web, results, false);
        finished(web, results);
        View forward = main.findViewById(R.id.forward_button);
        assertTrue(forward.isEnabled());
        forward.performClick();
        assertEquals(1, shadowOf(web).getGoForwardInvocations());

        main.findViewById(R.id.home_button).performClick();
        // Home loads the asset, and once it finishes the speed-dial fragment is the current one.
        assertEquals(HOME, shadowOf(web).getLastLoadedUrl());
        finished(web, HOME);
        assertSame(main.speedDialFragment, main.currentFragment);
    }

    @Test
    public void hardwareBackGoesHomeThenWarnsThenExits() {
        MainActivityBase main = (MainActivityBase) Host.launch();
        String results = search(main, "cricket score");
        WebView web = SearchTest.pageView(main);
        started(web, results, true);
        finished(web, results);

        pressBack(main);
        assertEquals(HOME, shadowOf(web).getLastLoadedUrl());
        finished(web, HOME);
        assertSame(main.speedDialFragment, main.currentFragment);
        pressBack(main);
        // The second Back on the home page only warns, and main is not finishing yet.
        assertEquals("Press Back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    private static String search(MainActivityBase main, String words) {
        EditText input = (EditText) main.findViewById(R.id.input_search_string);
        input.setText(words);
        // IME_ACTION_SEARCH submits the words as the keyboard's search key does. Idling lets the
        // load run, and the address it loaded is returned.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(SearchTest.pageView(main)).getLastLoadedUrl();
    }

    /** What the WebView reports when a page starts loading; a new page enters its history. */
    private static void started(WebView web, String url, boolean newPage) {
        // Only new pages are pushed, so a page reached by back or forward is not added twice.
        if (newPage) {
            shadowOf(web).pushEntryToHistory(url);
        }
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, url, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void finished(WebView web, String url) {
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int icon(MainActivityBase main, int id) {
        return shadowOf(((ImageButton) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void pressBack(MainActivityBase main) {
        // A real key press arrives as a down event and then an up event, so both are sent.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
