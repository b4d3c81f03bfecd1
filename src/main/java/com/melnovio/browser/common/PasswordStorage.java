/*
 * Keeps saved login entries behind one shared subclass instance, keyed by the host of a page URL.
 * initInstance must run before getEntry or saveEntry. The static helpers cut the URL down to a key
 * and pass it to the subclass's storeEntry and loadEntry.
 */
package com.melnovio.browser.common;

import android.text.TextUtils;

public abstract class PasswordStorage {
    static PasswordStorage instance;

    public static PasswordStorage getInstance() {
        assert(instance != null);
        return instance;
    }

    /**
     * Only the first instance given is kept; later calls are ignored.
     */
    public static void initInstance(PasswordStorage instance) {
        if (PasswordStorage.instance == null) {
            assignInstance(instance);
        }
    }

    private static void assignInstance(PasswordStorage classInstance) {
        assert(instance == null);
        instance = classInstance;
    }

    public static Entry getEntry(String url) {
        return getInstance().loadEntry(getStorageKey(url));
    }

    private static String getStorageKey(String url) {
        String part = getHostPart(url);
        // skip username/password and port
        int startIdx = part.indexOf("@", 0);
        if (startIdx >= 0) {
            // An "@" as the last character, or a ":" right after the "@", leaves no host and gives
            // "".
            if (startIdx >= part.length() - 1) {
                return "";
            }
            startIdx++;
        } else {
            startIdx = 0;
        }

        int endIndex = part.lastIndexOf(':');
        if (endIndex < 0 || startIdx > endIndex) {
            endIndex = part.length();
        } else if (startIdx == endIndex) {
            return "";
        }

        return part.substring(startIdx, endIndex);
    }

    static String getHostPart(String url) {
        return extractHost(url, false);
    }

    public static void saveEntry(String url, String username, String password) {
        Entry entry = new Entry();
        entry.username = username;
        entry.password = password;

        getInstance().storeEntry(getStorageKey(url), entry);
    }

    /**
     * Takes the text after "://", or from the start when there is none, up to the first "/" or
     * "?", then drops anything from "#" on; "host#top" becomes "host". With removeAuth true the
     * cut starts at 0 and keeps the scheme.
     */
    private static String extractHost(String url, boolean removeAuth) {
        if (url == null) return null;

        int startIndex = url.indexOf("://", 0);
        if (startIndex > -1) {
            startIndex += 3;
        } else {
            startIndex = 0;
        }

        int endIndex1 = url.indexOf("/", startIndex);
        int endIndex2 = url.indexOf("?", startIndex);

        if (endIndex1 == -1 && endIndex2 == -1) {
            endIndex1 = url.length();
        } else if (endIndex1 == -1) {
            endIndex1 = endIndex2;
        } else if (endIndex2 != -1) {
            endIndex1 = Math.min(endIndex1, endIndex2);
        }

        String uri = url.substring(removeAuth ? 0 : startIndex, endIndex1);
        int anchorPos = uri.indexOf("#", 0);
        if (anchorPos > -1) {
            uri = uri.substring(0, anchorPos);
        }

        return uri;
    }

    public abstract void storeEntry(String domainAndRealm, Entry entry);
    public abstract Entry loadEntry(String domainAndRealm);

    /**
     * Takes an already derived key, not a URL, and overwrites the stored entry with one whose
     * fields are null.
     */
    public void clearEntry(String domainAndRealm) {
        storeEntry(domainAndRealm, new Entry());
    }

    public static class Entry implements java.io.Serializable {
        public String username;
        public String password;

        /**
         * True when neither a username nor a password is stored, as after clearEntry.
         */
        public boolean isEmpty() {
            return TextUtils.isEmpty(username) && TextUtils.isEmpty(password);
        }
    }
}
