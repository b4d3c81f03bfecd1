/*
 * Launches the app with the server rule and waits until the speed dial tiles are written to the
 * cache file. It then checks the sixth tile's address, its icon file and the refresh interval kept
 * in preferences. A second launch checks that the grid on screen shows the same tile with a bitmap
 * icon.
 */
package com.melnovio;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hindibrowser.app.R;
import com.melnovio.app.models.data.GridItemData;
import com.melnovio.app.request.PrefKeys;
import com.melnovio.app.request.PrefsHelper;
import com.melnovio.app.request.SpeedDialManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SpeedDialRefreshTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    @Test
    public void launchBringsTheServersTilesWithTheirIcons() {
        Host.launch();
        // The tiles are saved to the cache file last, once they and their icons are in place.
        Host.waitFor(() -> new File(RuntimeEnvironment.getApplication().getCacheDir(), "speeddail/speedDail.json").exists(), 30);
        assertTrue(SpeedDialManager.getInstance().isDataUpdated());

        // Index 5 is the sixth tile, the one the later grid check also reads as Cricket.
        GridItemData cricket = (GridItemData) SpeedDialManager.getInstance().getGridItems().get(5);
        assertEquals("http://cricket.example/scores", cricket.url);
        // A length above zero means the icon was both downloaded and written, not just given a
        // path.
        assertTrue(new File(cricket.iconPath).length() > 0);
        // The interval is stored in milliseconds: 720 × 60 × 1000 = 43,200,000. The default 0
        // makes a missing key fail the check.
        assertEquals(720 * 60 * 1000, new PrefsHelper(RuntimeEnvironment.getApplication())
                .getInt(PrefKeys.SPEED_DIAL_UPDATE_INTERVAL, 0));

        // The grid's sixth child must now show the refreshed title and a decoded bitmap, not just
        // hold the data.
        Activity again = Host.launch();
        GridView grid = (GridView) again.findViewById(R.id.dail_grid);
        assertEquals("Cricket", ((TextView) grid.getChildAt(5).findViewById(R.id.title)).getText().toString());
        assertTrue(((ImageView) grid.getChildAt(5).findViewById(R.id.icon)).getDrawable() instanceof BitmapDrawable);
    }
}
