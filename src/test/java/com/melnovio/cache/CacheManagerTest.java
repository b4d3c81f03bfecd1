/*
 * Fills three cache places with known byte counts: a folder in the internal cache directory, a
 * file in the external cache directory and a database file in app_webview under the data
 * directory. It then checks that CacheManager's asynchronous size callback reports their sum and
 * that clearing leaves all three places empty.
 */
package com.melnovio.cache;

import android.content.Context;

import com.melnovio.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    @Test
    public void sizesTheCacheFoldersAndClearsThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File pages = new File(context.getCacheDir(), "pages");
        pages.mkdirs();
        Files.write(new File(pages, "a.html").toPath(), new byte[300]);
        Files.write(new File(context.getExternalCacheDir(), "b.png").toPath(), new byte[200]);
        File webView = new File(context.getApplicationInfo().dataDir, "app_webview");
        webView.mkdirs();
        Files.write(new File(webView, "c.db").toPath(), new byte[100]);
        // 300 + 200 + 100 bytes make 600, and the pages directory's own reported length is added
        // as well, so the expected size counts directories too.
        long expected = 600 + pages.length();
        // Starts at -1 because 0 is a valid size, so only a real callback ends the wait below.
        AtomicLong size = new AtomicLong(-1);
        AtomicBoolean finished = new AtomicBoolean();

        CacheManager.calculateCacheSize(context, new CacheSizeListener() {
            public void onStart() {
            }

            public void onSizeCalculated(long cacheSize) {
                size.set(cacheSize);
            }
        });
        Host.waitFor(() -> size.get() >= 0, 5);
        assertEquals(expected, size.get());

        CacheManager.clearCache(context, new ClearCacheListener() {
            public void onStart() {
            }

            public void onProgress(int currentProgress, int maxProgress) {
            }

            public void onFinish() {
                finished.set(true);
            }
        });
        Host.waitFor(finished::get, 5);
        assertFalse(pages.exists());
        // All three cache places must now list no entries.
        assertEquals(0, context.getCacheDir().list().length + context.getExternalCacheDir().list().length
                + webView.list().length);
    }
}
