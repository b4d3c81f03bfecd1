/*
 * Holds one download's state: URL, request headers, save location, names, status bit, byte counts
 * and speed, with formatSize turning byte counts into short text. Identity rests on the URL alone
 * through equals and hashCode. finishedSize can only be raised through updateFinishedSize, or set
 * outright through setFinishedSize.
 */
package com.melnovio.download;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class DownloadInfo {
    /**
     * String keys naming each stored attribute; none of them is read inside this class.
     */
    public static final String ID = "_id";
    public static final String URL = "_url";
    public static final String DATE = "_date";
    public static final String SAVE_PATH = "_savepath";
    public static final String STATUS = "_status";
    public static final String FINISHED_SIZE = "_finishedsize";
    public static final String TOTAL_SIZE = "_totalsize";
    public static final String MIMETYPE = "_mimetype";
    public static final String ORIGIN_NAME = "_originname";
    public static final String ACTUAL_NAME = "_actualname";

    /**
     * Each status is a distinct power of two, and the constructor starts every record at
     * STATUS_PENDING.
     */
    public static final int STATUS_PENDING = 1 << 0;
    public static final int STATUS_RUNNING = 1 << 1;
    public static final int STATUS_PAUSED = 1 << 2;
    public static final int STATUS_CANCELLED = 1 << 3;
    public static final int STATUS_SUCCESS = 1 << 4;
    public static final int STATUS_FAILED = 1 << 5;

    ///////////////////////////////////////////////////////////////////////////
    // members variable
    ///////////////////////////////////////////////////////////////////////////
    private String id;
    private String url;
    /**
     * Raw map from request header name to value, created in the constructor and filled by
     * addHeader and addHeaders.
     */
    private HashMap headers;
    private Date date;
    private String savePath;
    private long finishedSize;
    private long totalSize;
    private int status;
    private String mimeType;
    private String originName;
    private String fileName;
    private long speed;  // bytes per second

    public DownloadInfo() {
        finishedSize = 0L;
        totalSize = 0L;
        status = DownloadInfo.STATUS_PENDING;
        headers = new HashMap();
    }

    /**
     * Scales by 1000, not 1024, and keeps dividing until the value drops below 1000 or reaches
     * gigabytes, printed with two decimals; for example 1,536,000 becomes 1536, then 1.536, giving
     * "1.54M". Locale.CHINA keeps the decimal separator a dot whatever the device locale.
     */
    public static final String formatSize(long bytes) {
        float size = bytes;
        if (size < 1000) {
            return String.format(Locale.CHINA, "%.2fB", size);
        }
        size = size / 1000;
        if (size < 1000) {
            return String.format(Locale.CHINA, "%.2fK", size);
        }
        size = size / 1000;
        if (size < 1000) {
            return String.format(Locale.CHINA, "%.2fM", size);
        }
        size = size / 1000;
        return String.format(Locale.CHINA, "%.2fG", size);
    }

    public String getSavePath() {
        return savePath;
    }

    public String getOriginName() {
        return originName;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFinishedSize() {
        return finishedSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public Date getDate() {
        return date;
    }

    public long getSpeed() {
        return speed;
    }

    /**
     * Returns the live map, so changes a caller makes show up in the headers that DownloadOperator
     * sends on its next connection.
     */
    public HashMap getHeaders() {
        return headers;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void addHeaders(HashMap headers) {
        this.headers.putAll(headers);
    }

    /**
     * Only ever raises the count, so a smaller value such as a stale progress figure is ignored;
     * setFinishedSize overwrites instead.
     */
    public void updateFinishedSize(long size) {
        if (size > finishedSize) {
            finishedSize = size;
        }
    }

    public void setFinishedSize(long finishedSize) {
        this.finishedSize = finishedSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    ///////////////////////////////////////////////////////////////////////////
    // override methods
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public boolean equals(Object target) {
        // Two records are equal when their URLs match, whatever their ids or paths; url must be
        // set before this or hashCode is called.
        boolean result = false;
        if (target != null && target instanceof DownloadInfo) {
            DownloadInfo info = (DownloadInfo) target;
            result = url.equals(info.url);
        }
        return result;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public void setFileName(String actualName) {
        this.fileName = actualName;
    }

    public void setSavePath(String savePathName) {
        this.savePath = savePathName;
    }

    public String getId() {
        return id;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int hashCode() {
        // Hashes only the URL, to agree with equals, so changing the URL while the record is a key
        // in a hash map or set leaves it in the old bucket.
        return url.hashCode();
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
