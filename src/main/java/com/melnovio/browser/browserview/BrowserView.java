/*
 * Declares the operations a browser page view offers the rest of the app. These cover navigation,
 * loading, lifecycle and timer control, cookie sync, custom-view and activity-result handling,
 * settings commands through go, and queries such as title, URL and video URL. BrowserViewFactory
 * returns WebViewBrowserView as the implementation, and events come back through the
 * BrowserViewCallback given to setCallback.
 */
package com.melnovio.browser.browserview;

import android.content.ContentResolver;
import android.content.Intent;
import android.view.View;

/**
 * 浏览器基本视图接口
 */
public interface BrowserView
{
    void addJavascriptInterface(Object object, String name);

    boolean canGoBack();

    boolean canGoForward();

    void createCookieSyncManager();

    void destroy();

    void goBack();

    void goForward();

    void handleActivityResult(int requestCode, ContentResolver contentResolver,
            Intent intent);

    void hideCustomView();

    void loadDataWithBaseUrl(String baseUrl, String data, String mimeType,
            String encoding, String historyUrl);

    void loadUrl(String url);

    void onPause();

    void onResume();

    void pauseTimers();

    void reload();

    void resumeTimers();

    void setCallback(BrowserViewCallback browserViewCallback);

    void startCookieSync();

    void stopCookieSync();

    void stopLoading();

    boolean go(String actionKey);

    String getTitle();

    String getUrl();

    String getUserAgentString();

    String getVideoUrl();

    View getView();

    boolean getEnableIncognito();
}
