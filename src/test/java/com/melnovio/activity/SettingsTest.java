/*
 * Each test opens the settings screen through the main screen's menu panel and changes a setting
 * by tapping its row. It then checks the effect in SettingManager, in the preference shown and in
 * the WebView of each open window. The static helpers for opening the screen, tapping rows,
 * fetching dialogs and finding a window's WebView are also imported by SettingsRulesTest. Tests
 * that wait on the update check read the dialog that the fragment holds.
 */
package com.melnovio.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.hindibrowser.app.R;
import com.melnovio.AppServerRule;
import com.melnovio.Host;
import com.melnovio.app.views.activities.TabItem;
import com.melnovio.app.views.activities.TabManager;
import com.melnovio.app.views.activities.WindowOpenOptions;
import com.melnovio.browser.common.SettingManager;
import com.melnovio.store.HistoryItem;
import com.melnovio.store.HistoryManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.fakes.RoboWebSettings;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen as the menu panel opens it: changing, restoring and clearing settings, and
 * the update check against the stand-in app server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** The app starts as a new process: SettingManager opens this run's settings file. */
    @Before
    public void newProcess() {
        // Clears the static instance field by reflection, so that no SettingManager object from an
        // earlier test is reused.
        ReflectionHelpers.setStaticField(SettingManager.class, "instance", null);
    }

    /**
     * Order matters: the options button opens the panel, then the settings entry is tapped, and
     * only then is the activity started from main fetched. The return is the fragment in
     * content_container, cast without a check.
     */
    static SettingsFragment openSettings() {
        Activity main = Host.launch();
        main.findViewById(R.id.options_button).performClick();
        main.findViewById(R.id.menu_setting).performClick();
        Activity settings = Host.startNext(main);
        assertTrue(settings instanceof SettingActivity);
        return (SettingsFragment) settings.getFragmentManager().findFragmentById(R.id.content_container);
    }

    /** Taps the settings row of the key. */
    static void tap(SettingsFragment fragment, String key) {
        // The preference rows are found through the fragment's list, whose adapter items are the
        // Preference objects.
        ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
        // The loop does not stop at a match, so a key on several rows clicks each of them. A key
        // with no row clicks nothing and raises no error.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey())) {
                // getView(i, null, list) builds a fresh row view to pass as the clicked view, so
                // the row need not be on screen.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        // Running the main looper's pending work lets dialogs and changes posted by the click
        // happen before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog latestDialog() {
        // Returns whatever dialog was shown last, cast to AlertDialog; a different dialog type
        // would throw ClassCastException.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The dialog that the settings screen's update check shows. */
    static AlertDialog updateDialog(SettingsFragment fragment) {
        // Reads the field named dialog inside fragment.dialog by reflection; the generic getField
        // casts it to the AlertDialog return type.
        return ReflectionHelpers.getField(fragment.dialog, "dialog");
    }

    static String message(AlertDialog dialog) {
        // Throws NullPointerException if the dialog has no view with the message id.
        return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }

    /**
     * Depth-first search returning the first WebView in child order, or null if the tree holds
     * none.
     */
    static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The instanceof test is part of the loop condition, so a plain View ends the loop before
        // any cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void textSizeChosenInSettingsReachesEveryWindow() {
        SettingsFragment fragment = openSettings();
        CustomListPreference textSize = (CustomListPreference) fragment.findPreference("spd_text_size");
        // The text size starts at "100", which the later check on getTextZoom compares against as
        // a percentage.
        assertEquals("100", textSize.getValue());

        tap(fragment, "spd_text_size");
        ListView rows = latestDialog().getListView();
        // Row 1 must be built as a CheckedLinearLayout, the app's checkable row view.
        assertTrue(rows.getAdapter().getView(1, null, rows) instanceof com.melnovio.views.CheckedLinearLayout);
        // Clicking row 2, the third entry, changes the value from "100" to "125", as the next
        // check shows.
        rows.performItemClick(rows.getAdapter().getView(2, null, rows), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("125", textSize.getValue());
        for (Object window : TabManager.getInstance(fragment.getActivity()).getWindows()) {
            // 125 must reach the text zoom of each window's WebView, not only the stored
            // preference.
            assertEquals(125, webView(((TabItem) window).getBrowser()).getSettings().getTextZoom());
        }
    }

    @Test
    public void locationTurnedOffStaysOffInEveryWindow() {
        SettingsFragment fragment = openSettings();
        // One tap turns location off, since it starts on; the restore test relies on the same
        // starting state.
        tap(fragment, "spd_geo_location");
        TabManager windows = TabManager.getInstance(fragment.getActivity());
        // The new window is opened after the change, so the check covers windows created later as
        // well as the existing one.
        windows.openWindow("https://maps.example/", new WindowOpenOptions(false, true));

        // Two windows: the one from the launch and the one just opened.
        assertEquals(2, windows.getWindowCount());
        for (Object window : windows.getWindows()) {
            // getGeolocationEnabled is read through Robolectric's RoboWebSettings, which records
            // the value that was set.
            assertFalse(((RoboWebSettings) webView(((TabItem) window).getBrowser()).getSettings()).getGeolocationEnabled());
        }
    }

    @Test
    public void restoreDefaultsPutsChangedSettingsBack() {
        SettingsFragment fragment = openSettings();
        CustomSwitchPreference geoLocation = (CustomSwitchPreference) fragment.findPreference("spd_geo_location");
        tap(fragment, "spd_geo_location");
        // The tap must have changed SettingManager itself before restore is tried.
        assertFalse(SettingManager.getInstance().isGeoLocationEnabled());

        tap(fragment, "restore_default");
        // Restoring needs the confirm dialog's positive button; idling then runs the work it
        // posts.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Settings restored to defaults", ShadowToast.getTextOfLatestToast());
        assertTrue(SettingManager.getInstance().isGeoLocationEnabled());
        // The switch on screen must also show the restored value, not just the store.
        assertTrue(geoLocation.isChecked());
    }

    @Test
    public void clearDataClearsWhatIsTicked() {
        SettingsFragment fragment = openSettings();
        // Data is added to history and to cookies, so that clearing can be seen in both.
        HistoryManager.getInstance().saveHistory(new HistoryItem("Example", "http://example.com/"));
        CookieManager.getInstance().setCookie("http://example.com/", "session=1");

        tap(fragment, "clear_record");
        AlertDialog dialog = latestDialog();
        // History is ticked by default; cookies are ticked here, and the password and form box is
        // left as it is.
        assertTrue(((CheckBox) dialog.findViewById(R.id.history)).isChecked());
        ((CheckBox) dialog.findViewById(R.id.cookies)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Data cleared", ShadowToast.getTextOfLatestToast());
        assertTrue(HistoryManager.getInstance().getHistories().isEmpty());
        assertNull(CookieManager.getInstance().getCookie("http://example.com/"));
        TabItem window = (TabItem) TabManager.getInstance(fragment.getActivity()).getWindows().get(0);
        // The cache of the first window's WebView must be cleared, while its form data is left
        // alone because that box was not ticked.
        assertTrue(shadowOf(webView(window.getBrowser())).wasClearCacheCalled());
        assertFalse(shadowOf(webView(window.getBrowser())).wasClearFormDataCalled());
    }

    @Test
    public void checkForUpdateOffersTheNewVersionAndInstallsItsApk() {
        SettingsFragment fragment = openSettings();
        tap(fragment, "check_update");
        AlertDialog dialog = updateDialog(fragment);
        // The check answers off the tap, so the message is polled until it starts with the update
        // file's note text.
        Host.waitFor(() -> message(dialog).startsWith("Pages open faster"), 10);
        assertEquals("Update now", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Activity settings = fragment.getActivity();
        // The install activity is started after the click returns, so the wait peeks without
        // consuming it; the next line then takes it.
        Host.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null, 10);
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // This is the standard MIME type for an Android package, which makes the installer handle
        // the intent.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Only the file name is checked, so the folder the APK is saved to is not fixed by the
        // test.
        assertTrue(install.getData().getPath().endsWith("hindibrowser-1.0.3.apk"));
    }
}
