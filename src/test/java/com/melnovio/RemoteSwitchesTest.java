/*
 * Launches the app with the server rule and checks that the switches the server sends take effect.
 * The wait ends once root is enabled, which marks the answer as applied, and by then the ad SDK
 * switch must be off.
 */
package com.melnovio;

import com.melnovio.browser.common.SettingManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RemoteSwitchesTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    @Test
    public void launchAppliesTheChannelsSwitchesFromTheServer() {
        Host.launch();

        Host.waitFor(() -> SettingManager.getInstance().isRootEnabled(), 30);
        assertFalse(SettingManager.getInstance().isAdSdkEnabled());
    }
}
