/*
 * Launches the app and waits until the server rule has recorded exactly one ping. It then checks
 * that ping's JSON fields against fixed values and against the build's app code and version name.
 */
package com.melnovio;

import com.melnovio.app.BuildConfig;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UsagePingTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    @Test
    public void launchPingsTheServerWithTheDeviceFields() throws Exception {
        Host.launch();

        // The wait requires a count of exactly one, so a second ping arriving before the check
        // would keep it waiting.
        Host.waitFor(() -> server.pings().size() == 1, 30);
        JSONObject ping = server.pings().get(0);
        assertEquals("1", ping.getString("fa"));
        assertEquals("android", ping.getString("p"));
        assertEquals(BuildConfig.APP_CODE, ping.getString("c"));
        assertEquals(BuildConfig.VERSION_NAME, ping.getString("cv"));
        // Only the length of wu is checked: it must be 32 characters, whatever they are.
        assertEquals(32, ping.getString("wu").length());
    }
}
