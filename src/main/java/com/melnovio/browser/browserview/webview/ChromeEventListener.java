/*
 * Declares callbacks matching WebChromeClient's for fullscreen custom views, opening and closing
 * extra windows, and page title, favicon and load progress; the chrome client receives an
 * implementation through its constructor.
 */
package com.melnovio.browser.browserview.webview;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public interface ChromeEventListener {

    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();

    boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg);

    void onCloseWindow(WebView window);

    void onReceivedTitle(WebView view, String title);

    void onReceivedIcon(WebView view, Bitmap icon);

    void onProgressChanged(WebView view, int newProgress);

}
