/*
 * The app is expected to show page dialogs one at a time in arrival order, and to cancel a
 * window's pending dialogs when the user moves to a new window. It should also hold a background
 * window's dialog until that window is current again, and stop filling in a password once its
 * entry is cleared. Each test drives the shown WebView's clients, runs the main looper with
 * idle(), and counts showing dialogs with showing(). Answers are collected from the JsResult and
 * geolocation callbacks in the order they fire.
 */
package com.melnovio;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.hindibrowser.app.R;
import com.melnovio.app.views.activities.MainActivityBase;
import com.melnovio.app.views.activities.TabItem;
import com.melnovio.app.views.activities.TabManager;
import com.melnovio.browser.common.PasswordStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import static com.melnovio.PageTestSupport.click;
import static com.melnovio.PageTestSupport.idle;
import static com.melnovio.PageTestSupport.latest;
import static com.melnovio.PageTestSupport.text;
import static com.melnovio.PageTestSupport.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dialog queue's rules and the saved passwords, through the page's WebView clients. */
@RunWith(RobolectricTestRunner.class)
public class PageDialogRulesTest {
    static final String PAGE = "https://pages.example/queue.html";

    MainActivityBase main;
    WebView webView;
    WebChromeClient chrome;

    @Before
    public void openPage() {
        main = PageTestSupport.openPage(PAGE);
        webView = PageTestSupport.shownWebView(main.getWindow().getDecorView());
        chrome = shadowOf(webView).getWebChromeClient();
    }

    @After
    public void closeDialogs() {
        PageTestSupport.closeDialogs();
    }

    @Test
    public void dialogsArrivingTogetherShowOneAfterAnother() {
        List<String> answers = new ArrayList<>();
        // All three requests are made before the looper runs, so they arrive together and must be
        // queued rather than stacked.
        chrome.onJsAlert(webView, PAGE, "first", new JsResult(r -> answers.add("first")));
        chrome.onJsConfirm(webView, PAGE, "second", new JsResult(r -> answers.add("second")));
        chrome.onGeolocationPermissionsShowPrompt("https://pages.example/",
                (origin, allow, retain) -> answers.add("location " + allow));
        idle();

        // Each answer reveals the next dialog, so exactly one is showing between clicks.
        assertEquals(1, showing());
        assertEquals("first", text(latest(), android.R.id.message));
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, showing());
        assertEquals("second", text(latest(), android.R.id.message));
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, showing());
        assertEquals("Location", title(latest()));
        click(latest(), DialogInterface.BUTTON_POSITIVE);

        assertEquals(0, showing());
        // The geolocation positive button grants, hence "location true"; the order of the answers
        // matches the order of the requests.
        assertEquals(List.of("first", "second", "location true"), answers);
    }

    @Test
    public void dialogOfAWindowLeftIsRemovedWithItsTag() {
        List<String> answers = new ArrayList<>();
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // The user is on the bookmarks screen while the page raises its dialogs.
        system.callActivityOnPause(main);
        JsResult alert = new JsResult(r -> answers.add("alert"));
        chrome.onJsAlert(webView, PAGE, "left behind", alert);
        chrome.onJsConfirm(webView, PAGE, "also left behind", new JsResult(r -> answers.add("confirm")));
        idle();
        // Only the alert shows; the confirm waits behind it in the queue.
        assertEquals(1, showing());

        // A bookmark is opened in a new window and the main screen comes back.
        String bookmark = "https://pages.example/bookmark.html";
        // The bookmark result asks for a new window through the extra_open_in_new flag. The
        // activity is resumed only after the result, in the order Android delivers them.
        shadowOf(main).callOnActivityResult(2, Activity.RESULT_OK,
                new Intent().putExtra("extra_key_url", bookmark).putExtra("extra_open_in_new", true));
        system.callActivityOnResume(main);
        idle();

        // Moving to the new window cancels the showing alert and drops the queued confirm without
        // any answer, so answers stays empty until the new window's own alert.
        assertTrue(shadowOf(alert).wasCancelled());
        assertEquals(0, showing());
        // The WebView now on screen is the new window's, with the bookmark loaded.
        WebView opened = PageTestSupport.shownWebView(main.getWindow().getDecorView());
        assertEquals(bookmark, shadowOf(opened).getLastLoadedUrl());
        shadowOf(opened).getWebChromeClient().onJsAlert(opened, bookmark, "new window", new JsResult(r -> answers.add("new window")));
        idle();
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("new window"), answers);
    }

    @Test
    public void dialogOfAWindowInTheBackgroundShowsWhenTheWindowIsChosenAgain() {
        List<String> answers = new ArrayList<>();
        // The first window is kept so the test can switch back to it.
        TabManager windows = TabManager.getInstance(main);
        TabItem first = windows.getCurrentWindow();
        // The user opens a link in a new window from another screen and comes back.
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(main);
        // The second argument, true, opens the address in a new window, which becomes current and
        // leaves the first window in the background.
        main.loadUrl("https://pages.example/other.html", true);
        system.callActivityOnResume(main);
        idle();
        // The alert comes from the first window's WebView while it is in the background, so none
        // is shown.
        chrome.onJsAlert(webView, PAGE, "while away", new JsResult(r -> answers.add("alert")));
        idle();
        assertEquals(0, showing());

        // The window list selects the first window and the main screen comes back.
        system.callActivityOnPause(main);
        // The first window is chosen again while the activity is paused; on resume its held alert
        // is expected to show.
        windows.setCurrentWindow(first);
        system.callActivityOnResume(main);
        idle();

        assertEquals(1, showing());
        assertEquals("while away", text(latest(), android.R.id.message));
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("alert"), answers);
    }

    @Test
    public void dialogQueuedBehindTheMenuIsDroppedWhenTheLinkOpensInANewWindow() {
        String link = "https://pages.example/other.html";
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, link));
        shadowOf(webView).getOnLongClickListener().onLongClick(webView);
        idle();
        // The long-press menu counts as a showing dialog, and the alert raised after it waits
        // behind it, keeping the count at one.
        AlertDialog menu = latest();
        List<String> answers = new ArrayList<>();
        chrome.onJsAlert(webView, PAGE, "left behind", new JsResult(r -> answers.add("left behind")));
        idle();
        assertEquals(1, showing());

        // Position 0 is "Open in new window". Choosing it closes the menu, and the queued alert is
        // dropped, never shown and never answered.
        menu.getListView().performItemClick(null, 0, 0);
        idle();
        assertEquals(0, showing());
        WebView opened = PageTestSupport.shownWebView(main.getWindow().getDecorView());
        // The WebView on screen is a different one, loading the link.
        assertNotSame(webView, opened);
        assertEquals(link, shadowOf(opened).getLastLoadedUrl());

        shadowOf(opened).getWebChromeClient().onJsAlert(opened, link, "new window", new JsResult(r -> answers.add("new window")));
        idle();
        assertEquals("new window", text(latest(), android.R.id.message));
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("new window"), answers);
    }

    @Test
    public void clearedPasswordIsNoLongerFilledIn() {
        // One handler serves both requests; its answer field is overwritten by the second dialog's
        // cancel.
        PageDialogTest.RecordingAuthHandler handler = new PageDialogTest.RecordingAuthHandler();
        shadowOf(webView).getWebViewClient().onReceivedHttpAuthRequest(webView, handler, "vault.example", "Vault");
        idle();
        ((EditText) latest().findViewById(R.id.authentication_username)).setText("ravi");
        ((EditText) latest().findViewById(R.id.authentication_password)).setText("pa55");
        ((CheckBox) latest().findViewById(R.id.authentication_save_password)).setChecked(true);
        // With the save box checked, the positive button stores an entry for the host, which is
        // read back through PasswordStorage.getEntry.
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("ravi", PasswordStorage.getEntry("vault.example").username);

        // After clearEntry, the next request for the same host must open with empty fields and the
        // save box unchecked.
        PasswordStorage.getInstance().clearEntry("vault.example");
        shadowOf(webView).getWebViewClient().onReceivedHttpAuthRequest(webView, handler, "vault.example", "Vault");
        idle();
        assertEquals("", text(latest(), R.id.authentication_username));
        assertEquals("", text(latest(), R.id.authentication_password));
        assertFalse(((CheckBox) latest().findViewById(R.id.authentication_save_password)).isChecked());
        click(latest(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("cancel", handler.answer);
    }

    /**
     * Counts dialogs Robolectric recorded as shown that are still showing. Dismissed dialogs
     * remain in that list, so isShowing is checked on each.
     */
    static int showing() {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                count++;
            }
        }
        return count;
    }
}
