/*
 * Static helpers that apply WebView settings, most of them guarded by the device SDK level so that
 * calls made only on older platforms are skipped on newer ones. Callers pass in the WebSettings or
 * WebView to change, and the class holds no state. It also creates the chrome and page clients
 * used with the view and picks the chrome client by SDK level.
 */
package com.melnovio.browser.browserview.webview.useragent;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.melnovio.browser.browserview.webview.BrowserWebChromeClient;
import com.melnovio.browser.browserview.webview.ChromeEventListener;
import com.melnovio.browser.browserview.webview.FileChooserChromeClient;
import com.melnovio.browser.browserview.webview.PageEventListener;
import com.melnovio.browser.browserview.webview.PageWebViewClient;
import com.melnovio.util.DisplayUtil;
import com.melnovio.util.ReflectionUtil;

import java.io.File;

public class WebSettingsHelper {

    /**
     * Below Lollipop this returns the plain BrowserWebChromeClient; from Lollipop on it returns
     * FileChooserChromeClient, which the return type requires to be a BrowserWebChromeClient.
     */
    public static BrowserWebChromeClient createWebView(Context context,
                                                       ChromeEventListener chromeEventListener) {
        int sdkVersion = DisplayUtil.getSdkVersion();
        if (sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
            return new BrowserWebChromeClient(context, chromeEventListener);
        }

        return new FileChooserChromeClient(context, chromeEventListener);
    }

    public static PageWebViewClient createWebViewClient(PageEventListener pageEventListener) {
        return new PageWebViewClient(pageEventListener);
    }

    public static void enablePluginOnDemand(WebSettings webSetting) {
        // Reads the level from the Build.VERSION.SDK string rather than DisplayUtil, and sets
        // on-demand plugins only below Jelly Bean MR2.
        if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }
    }

    public static void setPageCacheCapacity(WebSettings webSette, int pageCacheCapacity) {
        // Calls the method by name through ReflectionUtil, so this compiles against a WebSettings
        // type that does not declare it; the boxed int is matched to the int.class parameter type.
        ReflectionUtil.invoke(webSette, "setPageCacheCapacity", new Object[]{pageCacheCapacity},
                new Class[]{int.class});
    }

    public static void setRenderPriority(WebSettings webSette, WebSettings.RenderPriority priority) {
        int sdkVersion = DisplayUtil.getSdkVersion();
        if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webSette.setRenderPriority(priority);
        }
    }

    public static void setUserAgentString(WebSettings webSetting, String userAgent) {
        webSetting.setUserAgentString(userAgent);
    }

    public static void setSavePassword(WebSettings webSetting, boolean savePassword) {
        int sdkVersion = DisplayUtil.getSdkVersion();
        if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webSetting.setSavePassword(savePassword);
        }
    }

    public static void setAppCache(WebSettings webSetting, boolean enableAppCache, long maximumSize,
                                   String cacheStoragePath) {
        File cacheFile = new File(cacheStoragePath);
        // A missing path, or one that holds a plain file, is deleted and recreated as a directory;
        // deleting a missing path does nothing. The results of delete and mkdirs are not checked,
        // so the settings below are applied even if the directory could not be made.
        if (!cacheFile.exists() || !cacheFile.isDirectory()) {
            cacheFile.delete();
            cacheFile.mkdirs();
        }

        webSetting.setAppCacheEnabled(enableAppCache);
        webSetting.setAppCacheMaxSize(maximumSize);
        webSetting.setAppCachePath(cacheStoragePath);
    }

    public static void setDatabase(WebSettings webSetting, boolean enableDatabases,
                                   String databaseStoragePath) {
        File databaseDir = new File(databaseStoragePath);
        // The same directory preparation as setAppCache, applied to the database path.
        if (!databaseDir.exists() || !databaseDir.isDirectory()) {
            databaseDir.delete();
            databaseDir.mkdirs();
        }

        webSetting.setDatabaseEnabled(enableDatabases);
        webSetting.setDatabasePath(databaseStoragePath);
    }

    public static void disableDisplayZoomControls(WebView webView, WebSettings webSetting) {
        webSetting.setDisplayZoomControls(false);
    }

    public static String getUserAgentString(WebSettings webSetting) {
        return webSetting.getUserAgentString();
    }

    public static void setLoadWithOverviewMode(WebSettings webSetting, boolean overview) {
        webSetting.setLoadWithOverviewMode(overview);
    }

    public static void setDomStorageEnabled(WebSettings webSetting, boolean enable) {
        webSetting.setDomStorageEnabled(enable);
    }

    public static void setGeolocationEnabled(WebSettings webSetting, boolean enable) {
        webSetting.setGeolocationEnabled(enable);
    }

    public static void clearWebView(WebView webView) {
        int sdkVersion = DisplayUtil.getSdkVersion();

        // Older platforms clear the view directly; from Jelly Bean MR2 on, loading about:blank
        // replaces the shown page instead.
        if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webView.clearView();
        } else {
            webView.loadUrl("about:blank");
        }
    }
}
