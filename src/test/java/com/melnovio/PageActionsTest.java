/*
 * Each test opens PAGE through PageTestSupport while a StandInServer runs, and takes the WebView's
 * registered WebChromeClient or WebViewClient from its Robolectric shadow. It calls that client as
 * the WebView would and runs the main looper with idle(). It then checks what the app did: a
 * chooser intent, a long-press menu, clipboard and toast text, entries in DownloadManager, or the
 * toolbar and action bar. The fields are filled in @Before and released in @After, so every test
 * starts on a fresh page and server.
 */
package com.melnovio;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hindibrowser.app.R;
import com.melnovio.app.views.activities.MainActivityBase;
import com.melnovio.download.DownloadInfo;
import com.melnovio.download.DownloadManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

import static com.melnovio.PageTestSupport.idle;
import static com.melnovio.PageTestSupport.latest;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a page asks of the browser besides dialogs: file upload, the long-press menu, the video
 * button and fullscreen video, each started by the host through the app's WebView clients.
 */
@RunWith(RobolectricTestRunner.class)
public class PageActionsTest {
    static final String PAGE = "https://pages.example/watch.html";

    /**
     * Supplies the base address for the image and video URLs the tests hand to the app.
     */
    StandInServer server;
    MainActivityBase main;
    WebView webView;
    WebChromeClient chrome;

    @Before
    public void openPage() throws Exception {
        server = StandInServer.start(0);
        main = PageTestSupport.openPage(PAGE);
        webView = PageTestSupport.shownWebView(main.getWindow().getDecorView());
        // The chrome client is read from the shown WebView's shadow, which records the client the
        // app registered on it.
        chrome = shadowOf(webView).getWebChromeClient();
    }

    @After
    public void stop() {
        // Dialogs are closed before the server stops, so a menu or prompt left open cannot hold
        // the app's dialog queue for the next test.
        PageTestSupport.closeDialogs();
        server.stop();
    }

    @Test
    @Config(shadows = WebViewProviderResult.class)
    public void chosenFileGoesBackToThePage() {
        List<Uri[]> delivered = new ArrayList<>();
        ValueCallback<Uri[]> page = delivered::add;
        // True means the app keeps the callback and answers it later, after the chooser returns.
        assertTrue(chrome.onShowFileChooser(webView, page, new ImageChooser()));

        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        Uri photo = Uri.parse("file:///sdcard/DCIM/photo.jpg");
        // An OK result carrying the photo URI; the app's handling runs once idle() drains the main
        // looper.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(photo));
        idle();

        // Exactly one delivery, holding only the chosen URI: a second call or an extra entry would
        // fail here.
        assertEquals(1, delivered.size());
        assertArrayEquals(new Uri[]{photo}, delivered.get(0));
    }

    @Test
    public void longPressCopiesLinkAndSavesImage() {
        String link = "https://pages.example/next.html";
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, link));
        shadowOf(webView).getOnLongClickListener().onLongClick(webView);
        idle();
        // A link hit gives a two-item menu. Position 1 is "Copy link", which the click below
        // selects by position and id.
        assertEquals(Arrays.asList("Open in new window", "Copy link"), items(latest()));
        latest().getListView().performItemClick(null, 1, 1);
        idle();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Link copied", ShadowToast.getTextOfLatestToast());

        String image = server.address() + "/cat.png";
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
        shadowOf(webView).getOnLongClickListener().onLongClick(webView);
        idle();
        // An image hit gives a menu with only "Save image", and choosing it is expected to
        // register a download for that exact URL.
        assertEquals(Arrays.asList("Save image"), items(latest()));
        latest().getListView().performItemClick(null, 0, 0);
        idle();
        assertNotNull(downloadOf(image));
    }

    @Test
    public void detectedVideoShowsButtonThatDownloadsIt() throws Exception {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, PAGE, null);
        client.doUpdateVisitedHistory(webView, PAGE, false);
        client.onPageFinished(webView, PAGE);
        idle();
        // After the page finishes, the app's last load is a javascript: URL that reports the
        // page's location to the bridge named SpeedMain. Until something is reported, the video
        // button stays GONE.
        String script = shadowOf(webView).getLastLoadedUrl();
        assertTrue(script.startsWith("javascript:"));
        assertTrue(script.contains("SpeedMain.onDetectVideoUrl(location.href"));
        View button = main.findViewById(R.id.video_download_btn);
        assertEquals(View.GONE, button.getVisibility());

        // What user.js does in the page: report the one video found to the app's bridge.
        String video = server.address() + "/clip.mp4";
        Object bridge = shadowOf(webView).getJavascriptInterface("SpeedMain");
        // The bridge is reached by reflection because its type is only known here as Object;
        // setAccessible lets the call through whatever the method's visibility.
        Method report = bridge.getClass().getMethod("onDetectVideoUrl", String.class, String.class, int.class);
        report.setAccessible(true);
        // The arguments are the page URL, the video URL and the count of videos found, 1.
        report.invoke(bridge, PAGE, video, 1);
        idle();

        assertEquals(View.VISIBLE, button.getVisibility());
        // Once a video is reported the button shows, and pressing it should start a download of
        // that video URL.
        button.performClick();
        idle();
        assertNotNull(downloadOf(video));
    }

    @Test
    public void fullscreenVideoHidesAndRestoresTheBars() {
        View video = new View(main);
        boolean[] hidden = {false};
        // The flag records whether the app calls the custom view callback when fullscreen ends.
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        idle();
        assertTrue(video.isShown());
        assertEquals(View.GONE, main.findViewById(R.id.toolbar).getVisibility());
        assertFalse(main.getSupportActionBar().isShowing());

        // Leaving fullscreen must call the callback, detach the video view and bring back both the
        // toolbar and the action bar.
        chrome.onHideCustomView();
        idle();
        assertTrue(hidden[0]);
        assertFalse(video.isAttachedToWindow());
        assertEquals(View.VISIBLE, main.findViewById(R.id.toolbar).getVisibility());
        assertTrue(main.getSupportActionBar().isShowing());
    }

    /**
     * Lists the dialog's entries in position order, using the toString of each adapter item.
     */
    static List<String> items(AlertDialog dialog) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < dialog.getListView().getCount(); i++) {
            items.add(dialog.getListView().getItemAtPosition(i).toString());
        }
        return items;
    }

    /**
     * Looks through active tasks first, then finished ones, and returns the first whose URL equals
     * the given one, or null. The url argument must not be null, since equals is called on it.
     */
    static DownloadInfo downloadOf(String url) {
        List<DownloadInfo> tasks = new ArrayList<>();
        tasks.addAll(DownloadManager.getInstance().getActiveTasks());
        tasks.addAll(DownloadManager.getInstance().getFinishedTasks());
        for (DownloadInfo task : tasks) {
            if (url.equals(task.getUrl())) {
                return task;
            }
        }
        return null;
    }

    /**
     * The WebView provider's reading of a chooser result, which Robolectric's WebView lacks: an OK
     * result with a URI gives that URI, anything else nothing.
     */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class WebViewProviderResult {
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            // A result other than RESULT_OK, a missing intent or an intent without data each give
            // null. Only RESULT_OK with a data URI gives a one-element array.
            if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
                return null;
            }
            return new Uri[]{data.getData()};
        }
    }

    /** The page's file input, accepting images. */
    static class ImageChooser extends WebChromeClient.FileChooserParams {
        @Override
        public int getMode() {
            return MODE_OPEN;
        }

        @Override
        public String[] getAcceptTypes() {
            return new String[]{"image/*"};
        }

        @Override
        public boolean isCaptureEnabled() {
            return false;
        }

        @Override
        public CharSequence getTitle() {
            return null;
        }

        @Override
        public String getFilenameHint() {
            return null;
        }

        @Override
        public Intent createIntent() {
            return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
    }
}
