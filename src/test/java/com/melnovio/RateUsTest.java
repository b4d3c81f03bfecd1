/*
 * Launching through Host three times within one test makes the RateUsDialog appear on the third
 * launch and not before. Its yes button starts a market details view for the app's package and
 * closes the dialog, while not really only closes it. Each test gets a fresh AppServerRule, and
 * rateUsDialog() finds the dialog among all shown dialogs, closed ones included.
 */
package com.melnovio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.hindibrowser.app.R;
import com.melnovio.dialog.RateUsDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RateUsTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    @Test
    public void thirdLaunchAsksForARatingAndYesOpensTheStorePage() {
        Host.launch();
        Host.launch();
        assertNull(rateUsDialog());

        Activity third = Host.launch();
        Dialog dialog = rateUsDialog();
        assertEquals("Rate US", shownTitle(dialog));
        dialog.findViewById(R.id.yes).performClick();

        Intent store = shadowOf(third).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store address is built from the third launch's package name.
        assertEquals("market://details?id=" + third.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void notReallyClosesTheDialog() {
        Host.launch();
        Host.launch();
        Activity third = Host.launch();

        rateUsDialog().findViewById(R.id.not_really).performClick();

        assertFalse(rateUsDialog().isShowing());
        // Declining starts no activity.
        assertNull(shadowOf(third).getNextStartedActivity());
    }

    /** The title the dialog's window shows above its content, or null when it shows none. */
    public static String shownTitle(Dialog dialog) {
        TextView title = (TextView) dialog.getWindow().getDecorView().findViewById(android.R.id.title);
        // A missing title view and a hidden one both give null.
        return title != null && title.isShown() ? title.getText().toString() : null;
    }

    private static Dialog rateUsDialog() {
        // Returns the first RateUsDialog ever shown, whether or not it is still showing, or null
        // when there is none.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof RateUsDialog) {
                return dialog;
            }
        }
        return null;
    }
}
