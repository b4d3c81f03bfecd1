/*
 * Runs one download on whichever thread calls run, repeating attempts until the transfer
 * completes, is paused or cancelled, or fails once the configured retries are used up. Each
 * attempt sends the stored headers with a Range from the finished byte count, opens the target
 * file under the download directory at that offset, and copies the body while reporting progress
 * about once a second. pause, resume and cancel only flip volatile flags that the loop checks
 * between steps and reads. Every outcome goes back to the manager through its notify methods.
 */
package com.melnovio.download;

import android.text.TextUtils;

import com.melnovio.util.FileNameUtil;
import com.melnovio.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DownloadOperator implements Runnable {
    private static final String TAG = "DownloadOperator";
    private DownloadInfo info;
    private DownloadManager manager;
    /**
     * Minimum number of milliseconds between progress and speed reports.
     */
    private static final long PROGRESS_INTERVAL = 1000L;
    private volatile boolean paused;
    private volatile boolean cancelled;
    private String savePath;
    /**
     * Counts failed attempts so far, compared against the manager's maximum retry count.
     */
    private int retryCount;

    DownloadOperator(DownloadManager manager, DownloadInfo info) {
        this.manager = manager;
        this.info = info;
        retryCount = 0;
    }

    private HttpURLConnection openConnection(DownloadInfo info) throws IOException {
        URL url = new URL(info.getUrl());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // 设置连接超时时间
        connection.setConnectTimeout(30 * 1000);
        // 设置读取超时时间
        connection.setReadTimeout(30 * 1000);
        //设置Header信息
        HashMap map = info.getHeaders();
        if (map != null) {
            Set<Map.Entry<String, String>> set = map.entrySet();
            for (Map.Entry<String, String> entry : set) {
                if (entry != null && entry.getKey() != null && entry.getValue() != null) {
                    connection.addRequestProperty(entry.getKey(), entry.getValue());
                }
            }
        }
        //设置Range，支持断点续传
        if (info.getFinishedSize() != 0) {
            // Requests only the bytes after those already saved; openFile seeks the file to the
            // same offset, so the request and the file stay aligned.
            connection.setRequestProperty("Range", "bytes=" + info.getFinishedSize() + "-");
        }
        //未指定User-Agent时使用默认值
        if (!info.getHeaders().containsKey("User-Agent")) {
            connection.addRequestProperty("User-Agent", "curl/7.37.1");
        }
        // getResponseCode sends the request here, so every request property has to be set before
        // this line, and the length and type read afterwards come from the response.
        LogUtil.logVerbose(TAG, "url=" + info.getUrl() + ", contentLength=" + connection.getContentLength() + ", contentType=" + connection.getContentType()
                + ", responseCode=" + connection.getResponseCode() + ", range=" + connection.getRequestProperty("Range") + ", ua="
                + connection.getRequestProperty("User-Agent") + ", finishedSize=" + info.getFinishedSize());
        // A Range response's length covers only the remaining bytes, so the total is taken only on
        // a fresh start; with 400 of 1000 bytes done the length is 600, which must not become the
        // total.
        if (connection.getContentLength() > 0 && info.getFinishedSize() <= 0) {
            info.setTotalSize(connection.getContentLength());
        }
        info.setMimeType(connection.getContentType());
        manager.notifyTaskChanged(info, true);
        return connection;
    }

    private RandomAccessFile openFile() throws IOException {
        String fileName = info.getFileName();
        File file = new File(manager.getConfig().getDownloadDir(), fileName);
        File baseDir = new File(manager.getConfig().getDownloadDir(), "");
        // Comparing canonical paths rejects names that climb out of the download directory, such
        // as ../x, before any folder is created or any file is opened.
        if (!isInsideDir(baseDir, file)) {
            throw new IOException("invalid file name");
        }
        if (!file.getParentFile().isDirectory() && !file.getParentFile().mkdirs()) {
            throw new IOException("cannot create download folder");
        }
        savePath = file.getAbsolutePath();
        RandomAccessFile fd = new RandomAccessFile(file, "rw");
        // Seeking to the recorded offset means a retry after a mid-stream failure overwrites any
        // bytes written since the last progress report instead of appending after them.
        if (info.getFinishedSize() != 0L) {
            fd.seek(info.getFinishedSize());
        }
        return fd;
    }

    private static boolean isInsideDir(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // The trailing separator stops a sibling such as /dl2/x from matching base /dl, and the
        // length test rejects the base directory itself, which an empty file name would give.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix) && filePath.length() > prefix.length();
    }

    void pause() {
        synchronized (this) {
            if (!paused) {
                paused = true;
            }
        }
    }

    void resume() {
        synchronized (this) {
            if (paused) {
                paused = false;
            }
        }
    }

    void cancel() {
        // Setting paused as well makes every check that stops on pause stop on cancel too.
        paused = true;
        cancelled = true;
    }

    @Override
    public void run() {
        while (true) {
            // A record whose known total has already been reached completes without opening a
            // connection.
            if (info.getTotalSize() > 0 && info.getFinishedSize() == info.getTotalSize()) {
                manager.notifyTaskCompleted(info, this);
                break;
            }
            if (paused) {
                manager.notifyTaskPaused(info, this);
                break;
            }
            if (cancelled) {
                manager.notifyTaskCancelled(info, this);
                break;
            }
            HttpURLConnection connection = null;
            InputStream stream = null;
            RandomAccessFile fd = null;
            try {
                connection = openConnection(info);
                connection.connect();
                //获取Content-Type信息
                if (!TextUtils.isEmpty(connection.getContentType())) {
                    info.setMimeType(connection.getContentType());
                }
                String disposition = connection.getHeaderField("Content-Disposition");
                if (!TextUtils.isEmpty(disposition)) {
                    String actualName = FileNameUtil.parseFileNameFromDisposition(disposition);
                    if (!TextUtils.isEmpty(actualName) && !actualName.equals(info.getOriginName())) {
                        info.setOriginName(actualName);
                        // This has to run before openFile, which reads info.getFileName(), so that
                        // the file opened uses the name from the response header.
                        manager.generateUniqueName(info);
                    }
                }
                fd = openFile();
                info.setSavePath(savePath);
                // The flags are checked again because connecting and opening the file can take a
                // while, and stopping here avoids reading the body.
                if (paused) {
                    manager.notifyTaskPaused(info, this);
                    break;
                }
                if (cancelled) {
                    manager.notifyTaskCancelled(info, this);
                    break;
                }
                info.setStatus(DownloadInfo.STATUS_RUNNING);
                manager.notifyTaskStarted(info, this);
                stream = connection.getInputStream();
                byte[] buffer = new byte[8 * 1024];
                long finishedSize = info.getFinishedSize();
                long sTime = System.currentTimeMillis();
                long oTotal = finishedSize;
                // A resume is reported only when earlier bytes exist, meaning this attempt
                // continues a partial file.
                if (!cancelled && !paused && finishedSize > 0) {
                    manager.notifyTaskResumed(info, this);
                }
                int done;
                // The flags are tested before each read, so a stop takes effect within one buffer.
                // A chunk read just as a flag flips is dropped without being written or counted,
                // so a later Range request fetches it again.
                while (!cancelled && !paused && (done = stream.read(buffer)) != -1) {
                    if (paused || cancelled) {
                        break;
                    }
                    fd.write(buffer, 0, done);
                    finishedSize += done;
                    long eTime = System.currentTimeMillis() - sTime;
                    if (eTime > PROGRESS_INTERVAL) {
                        // Bytes since the last report, scaled to a per-second rate; for example,
                        // 300,000 bytes over 1500 ms gives 200,000.
                        long speed = (finishedSize - oTotal) * 1000L / eTime;
                        oTotal = finishedSize;
                        sTime = System.currentTimeMillis();
                        info.setSpeed(speed);
                        info.updateFinishedSize(finishedSize);
                        manager.notifyProgress(info, finishedSize, speed);
                    }
                }
                // The final count is stored before the manager is notified. Reaching the end of
                // the stream with no flag set counts as completion.
                info.updateFinishedSize(finishedSize);
                if (cancelled) {
                    manager.notifyTaskCancelled(info, this);
                } else if (paused) {
                    manager.notifyTaskPaused(info, this);
                } else {
                    manager.notifyTaskCompleted(info, this);
                }
                break;
            } catch (IOException e) {
                e.printStackTrace();
                // With a maximum of 3 the request is retried 3 times, so there are 4 attempts in
                // all.
                if (retryCount < manager.getConfig().getMaxRetryCount()) {
                    retryCount += 1;
                } else {
                    // With no retries left the task is reported failed. Otherwise the loop goes
                    // round again and reconnects from the last recorded finished size.
                    manager.notifyTaskFailed(info, this);
                    break;
                }
            } finally {
                // Everything opened in this attempt is released before a retry or an exit, however
                // the attempt ended.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fd != null) {
                    try {
                        fd.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

}
