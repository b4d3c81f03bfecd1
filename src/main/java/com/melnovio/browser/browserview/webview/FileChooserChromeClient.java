/*
 * Serves a page's file input by storing the WebView's upload callback, launching the chooser
 * intent through the dialog delegate, and later passing the activity result back to that callback.
 */
package com.melnovio.browser.browserview.webview;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class FileChooserChromeClient extends BrowserWebChromeClient {

    protected ValueCallback fileUploadCallback;

    public FileChooserChromeClient(Context context, ChromeEventListener listener) {
        super(context, listener);
    }

    @Override
    @SuppressLint("NewApi")
    public void handleActivityResult(int resultCode, ContentResolver cr, Intent intent) {
        // parseResult yields the chosen Uri array, or null on cancel; this relies on
        // onShowFileChooser having stored the callback first.
        fileUploadCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback _filePathCallback, FileChooserParams fileChooserParams) {
        this.fileUploadCallback = _filePathCallback;
        if (dialogDelegate.startActivityFromIntent(fileChooserParams.createIntent())) {
            //waiting for result
        } else {
            //currently not result
            fileUploadCallback.onReceiveValue(null);
        }
        // Returning true means this client owns the callback and must answer it once, which the
        // null reply does when no activity could be started.
        return true;
    }

}
