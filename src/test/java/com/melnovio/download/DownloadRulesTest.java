/*
 * Covers the download manager's rules on file names, the target folder, server errors and retries.
 * It uses a local FileServer and reuses DownloadTest's helpers to open a served page and hand a
 * download to that page's WebView. Each test points DownloadPaths at a fresh temporary folder and
 * closes the download manager before and after it runs. Teardown restores the default download
 * path setting, so no test's state reaches the next one.
 */
package com.melnovio.download;

import android.app.Activity;
import android.widget.ListView;

import com.hindibrowser.app.R;
import com.melnovio.Host;
import com.melnovio.browser.Browser;
import com.melnovio.browser.common.SettingManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import static com.melnovio.download.DownloadTest.clickDownload;
import static com.melnovio.download.DownloadTest.content;
import static com.melnovio.download.DownloadTest.openDownloads;
import static com.melnovio.download.DownloadTest.openPage;
import static com.melnovio.download.DownloadTest.rowNamed;
import static com.melnovio.download.DownloadTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The download rules: names, the folder, server errors and retries. */
@RunWith(RobolectricTestRunner.class)
public class DownloadRulesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Serves the files placed in its map, can fail requests on purpose and counts the requests for
     * each path.
     */
    FileServer server;
    File folder;

    @Before
    public void setUp() throws Exception {
        server = new FileServer();
        folder = tmp.newFolder("download");
        // Every download in this class lands in the temporary folder.
        DownloadPaths.setDownloadDir(folder.getPath());
        Browser.closeDownloadManager();
    }

    @After
    public void tearDown() {
        server.stop();
        Browser.closeDownloadManager();
        // Puts back the default path, so later tests do not inherit a folder from this one.
        SettingManager.getInstance().setDownloadPath(SettingManager.DEFAULT_DOWNLOAD_PATH);
    }

    @Test
    public void nameTakenInTheFolderGetsANumber() throws Exception {
        byte[] old = content(10);
        Files.write(new File(folder, "report.pdf").toPath(), old);
        server.files.put("/report.pdf", content(1_000));
        Activity main = openPage(server);

        clickDownload(main, server, "/report.pdf", null);

        // The taken name gets a number before the extension (report.pdf becomes report(1).pdf),
        // and the old file keeps its 10 bytes.
        Host.waitFor(() -> new File(folder, "report(1).pdf").length() == 1_000, 10);
        assertArrayEquals(old, Files.readAllBytes(new File(folder, "report.pdf").toPath()));
    }

    @Test
    public void nameLeavingTheFolderIsRefused() throws Exception {
        server.files.put("/get", content(1_000));
        Activity main = openPage(server);
        // The Content-Disposition name tries to climb out of the folder with "../". The row still
        // shows that name but ends in Failed, and no file appears in the parent directory.
        clickDownload(main, server, "/get", "attachment; filename=\"../escaped.sh\"");
        ListView list = (ListView) openDownloads(main).findViewById(R.id.list);

        Host.waitFor(() -> rowNamed(list, "../escaped.sh") != null && text(rowNamed(list, "../escaped.sh"), R.id.info).endsWith("Failed"), 10);
        assertFalse(new File(folder.getParentFile(), "escaped.sh").exists());
    }

    @Test
    public void serverErrorFailsAfterThreeRetries() throws Exception {
        server.files.put("/broken.zip", content(1_000));
        // With -1 failures set, the test expects every request to fail; 4 requests means the first
        // try plus three retries.
        server.failures.put("/broken.zip", new AtomicInteger(-1));
        Activity main = openPage(server);
        clickDownload(main, server, "/broken.zip", null);
        ListView list = (ListView) openDownloads(main).findViewById(R.id.list);

        Host.waitFor(() -> rowNamed(list, "broken.zip") != null && text(rowNamed(list, "broken.zip"), R.id.info).endsWith("Failed"), 10);
        assertEquals(4, server.count("/broken.zip"));
    }

    @Test
    public void thirdRetryStillCompletes() throws Exception {
        server.files.put("/flaky.zip", content(1_000));
        // Three failures followed by success, so the fourth request, the third retry, completes
        // the full 1,000 bytes with no task left active.
        server.failures.put("/flaky.zip", new AtomicInteger(3));
        Activity main = openPage(server);

        clickDownload(main, server, "/flaky.zip", null);

        Host.waitFor(() -> new File(folder, "flaky.zip").length() == 1_000 && DownloadManager.getInstance().getActiveTasks().isEmpty(), 10);
        assertEquals(4, server.count("/flaky.zip"));
    }
}
