/*
 * Builds a mobile user-agent string from the device build fields, the default locale and version
 * numbers taken from a WebView's current user agent. buildUserAgent fills each field and uses a
 * fallback for any empty value. The two version getters run extractVersion and keep its result in
 * static fields shared by every WebView in the process.
 */
package com.melnovio.browser.browserview.webview.useragent;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserAgentBuilder {
    private static final String USER_AGENT_FORMAT = "Mozilla/5.0 (Linux; U; "
            + "Android %s; %s-%s; %s Build/%s) AppleWebKit/%s "
            + "(KHTML, like Gecko) Version/%s Mobile"
            + " Safari/%s";
    /**
     * Stays null until an extraction succeeds, so a user agent that lacks the token is read again
     * on the next call and gets the fallback meanwhile.
     */
    private static String cachedWebKitVersion = null;
    private static String cachedChromeVersion = null;

    /**
     * Finds the first match of a two-group pattern in the WebView's present user agent and returns
     * group 2, the dotted number; "AppleWebKit/537.36" gives "537.36". Returns null when the user
     * agent is null or nothing matches.
     */
    private static String extractVersion(WebView webView, Pattern pattern) {
        assert (pattern != null);
        String version = null;
        String userAgent = webView.getSettings().getUserAgentString();
        if (userAgent != null) {
            Matcher matcher = pattern.matcher(userAgent);
            if (matcher != null && matcher.find() && 2 == matcher.groupCount()) {
                version = matcher.group(2);
            }
        }

        return version;
    }

    private static String getWebKitVersion(WebView webView) {
        if (cachedWebKitVersion != null) {
            return cachedWebKitVersion;
        }

        cachedWebKitVersion = extractVersion(webView, Pattern.compile("(AppleWebKit)/([\\d\\.]+)"));
        if (cachedWebKitVersion != null) {
            return cachedWebKitVersion;
        }

        return "534.24";
    }

    private static String getChromeVersion(WebView webView) {
        if (cachedChromeVersion != null) {
            return cachedChromeVersion;
        }

        // The alternation matches whichever of the three tokens comes first, so "Version/4.0 ...
        // Chrome/74.0" gives "4.0".
        cachedChromeVersion = extractVersion(webView,
                Pattern.compile("(Version|Release|Chrome)/([\\d\\.]+)"));
        if (cachedChromeVersion != null) {
            return cachedChromeVersion;
        }

        return "4.01";
    }

    public static String buildUserAgent(WebView webView) {
        String version = Build.VERSION.RELEASE;
        if (TextUtils.isEmpty(version)) {
            version = "2.2";
        }

        String language = null;
        String country = null;
        Locale locale = Locale.getDefault();
        if (locale != null) {
            language = locale.getLanguage();
            country = locale.getCountry();
        }

        if (TextUtils.isEmpty(language)) {
            language = "en";
        }

        if (TextUtils.isEmpty(country)) {
            country = "US";
        }

        String modelNumber = Build.MODEL;
        if (TextUtils.isEmpty(modelNumber)) {
            modelNumber = "Unknow";
        }

        String rommNumber = Build.ID;
        if (TextUtils.isEmpty(rommNumber)) {
            rommNumber = "Unknow";
        }

        // The WebKit version fills both the AppleWebKit slot and the trailing Safari slot.
        return String.format(Locale.US, USER_AGENT_FORMAT, version, language, country, modelNumber,
                rommNumber, getWebKitVersion(webView), getChromeVersion(webView),
                getWebKitVersion(webView));
    }
}
