package com.melnovio;

import com.melnovio.app.request.NaviSubscriber;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NavPageTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    @Test
    public void launchSavesTheServersNavigationPage() throws Exception {
        Host.launch();

        File page = new File(RuntimeEnvironment.getApplication().getCacheDir(), "navi/index.html");
        Host.waitFor(() -> ("file://" + page.getPath()).equals(NaviSubscriber.getInstance().getNaviUrl()), 30);
        assertTrue(NaviSubscriber.getInstance().isUpdatePending());
        // Newlines are stripped from the stub only, so the saved page is expected to hold none.
        assertEquals(new String(Files.readAllBytes(Paths.get("stubs/data/nav.html")), StandardCharsets.UTF_8).replace("\n", ""),
                new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8));
    }
}
