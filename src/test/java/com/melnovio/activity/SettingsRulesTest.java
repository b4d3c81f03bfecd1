/*
 * Edge cases of the settings screen, built on SettingsTest's helpers for opening the screen,
 * tapping rows and reading dialogs. One test checks that the clear-data dialog's confirm button
 * follows its checkboxes. The other two run the update check, once with an update file the test
 * treats as older than the app and once against a port where nothing listens. Each of those reads
 * the message and buttons of the resulting dialog.
 */
package com.melnovio.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import com.hindibrowser.app.R;
import com.melnovio.AppServerRule;
import com.melnovio.Host;
import com.melnovio.cache.Urls;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.melnovio.activity.SettingsTest.latestDialog;
import static com.melnovio.activity.SettingsTest.message;
import static com.melnovio.activity.SettingsTest.openSettings;
import static com.melnovio.activity.SettingsTest.tap;
import static com.melnovio.activity.SettingsTest.updateDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsRulesTest {
    @Rule
    public AppServerRule server = new AppServerRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void defaultData() {
        System.clearProperty("standin.data");
    }

    @Test
    public void clearStaysOffWhileNoBoxIsTicked() {
        tap(openSettings(), "clear_record");
        AlertDialog dialog = latestDialog();
        ((CheckBox) dialog.findViewById(R.id.history)).setChecked(false);
        ((CheckBox) dialog.findViewById(R.id.cache)).setChecked(false);
        ((CheckBox) dialog.findViewById(R.id.cookies)).setChecked(false);
        ((CheckBox) dialog.findViewById(R.id.passwd_and_form)).setChecked(false);

        // With all four boxes unticked the confirm button is disabled; ticking one box enables it
        // again.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        ((CheckBox) dialog.findViewById(R.id.passwd_and_form)).setChecked(true);
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
    }

    @Test
    public void anAnswerOlderThanTheAppIsUpToDate() throws Exception {
        // TemporaryFolder deletes this folder after the test, so the file does not outlive it.
        File data = folder.newFolder();
        // The file names release 1.0.1 and its APK, which this test expects to be reported as not
        // newer than the app.
        Files.write(new File(data, "update.txt").toPath(),
                "v 2\nn 1.0.1\napk hindibrowser-1.0.1.apk\nnote An earlier release.\n".getBytes(StandardCharsets.UTF_8));
        // From here on, standin.data points at the folder just written, until the @After step
        // clears it.
        System.setProperty("standin.data", data.getPath());

        SettingsFragment fragment = openSettings();
        tap(fragment, "check_update");
        AlertDialog dialog = updateDialog(fragment);

        // The message is polled until it turns into the up-to-date text, because the answer
        // arrives after the tap returns.
        Host.waitFor(() -> message(dialog).equals("You have the latest version"), 10);
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // With nothing to install, only OK remains and the negative button is hidden.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void aFailedCheckSaysSo() throws Exception {
        int closedPort;
        // Binding to port 0 lets the OS pick a free port. Closing the socket at once leaves a port
        // number with no listener, so the app's connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Sends the app's server requests to that closed port through the override property.
        System.setProperty(Urls.SERVER_OVERRIDE_PROPERTY, "http://127.0.0.1:" + closedPort);

        SettingsFragment fragment = openSettings();
        tap(fragment, "check_update");
        AlertDialog dialog = updateDialog(fragment);

        // The failure text is matched by its start only. The negative button must be hidden here
        // too.
        Host.waitFor(() -> message(dialog).startsWith("Could not check for updates"), 10);
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }
}
