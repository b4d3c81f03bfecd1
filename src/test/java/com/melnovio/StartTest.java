/*
 * Launches the app without a server rule and checks the home screen. The launched activity must be
 * the main screen, and its speed dial grid must hold at least eight tiles, the first titled
 * Google.
 */
package com.melnovio;

import android.app.Activity;
import android.widget.GridView;
import android.widget.TextView;

import com.hindibrowser.app.R;
import com.melnovio.app.views.activities.MainActivityBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsHomeScreenWithDefaultSpeedDial() {
        Activity main = Host.launch();

        assertTrue(main instanceof MainActivityBase);
        GridView grid = (GridView) main.findViewById(R.id.dail_grid);
        assertTrue(grid.getAdapter().getCount() >= 8);
        // The title comes from the laid-out row view, so this checks the rendered text rather than
        // the adapter's data.
        TextView first = (TextView) grid.getChildAt(0).findViewById(R.id.title);
        assertEquals("Google", first.getText().toString());
    }
}
