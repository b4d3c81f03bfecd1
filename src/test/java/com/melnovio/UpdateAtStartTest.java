/*
 * Launches the app with the server rule and waits until an AlertDialog is the latest dialog. It
 * then checks that the dialog's message equals the note line of stubs/data/update.txt and that its
 * positive button reads as the update-now string.
 */
package com.melnovio;

import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.hindibrowser.app.R;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UpdateAtStartTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    @Test
    public void launchOffersTheNewerVersionTheServerReports() throws Exception {
        Host.launch();

        // Polling is needed because the dialog only appears after the server's answer arrives.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 30);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first line starting with "note " is kept and its first five characters are dropped,
        // so "note X" gives "X". get() throws if the file has no such line, which fails the test.
        String note = Files.readAllLines(Paths.get("stubs/data/update.txt")).stream()
                .filter(line -> line.startsWith("note ")).findFirst().get().substring(5);
        assertEquals(note, ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertEquals(dialog.getContext().getString(R.string.dlg_btn_update_now),
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }
}
