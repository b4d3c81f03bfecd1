/*
 * Drives page loading for a WebView. It forwards load, error and history events to an optional
 * PageEventListener, and turns form resubmission, HTTP auth and SSL error prompts into dialogs on
 * the BrowserViewHost. It keeps only http, https and market URLs loading inside the WebView, and
 * serves an empty response for file URLs that resolve inside the app's data directory.
 * setDialogHost must be called before any prompt arrives, because those handlers use dialogHost
 * without a null check.
 */
package com.melnovio.browser.browserview.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hindibrowser.app.R;
import com.melnovio.browser.browserview.BrowserViewHost;
import com.melnovio.dialog.variants.AuthDialog;
import com.melnovio.dialog.variants.ResourceDialog;
import com.melnovio.dialog.variants.SslWarningDialog;
import com.melnovio.util.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class PageWebViewClient extends WebViewClient {
    private static final String TAG = "webview";

    /**
     * Last URL seen by onPageStarted; null before any load.
     */
    private String currentUrl;
    protected BrowserViewHost dialogHost;
    protected PageEventListener listener;

    public PageWebViewClient(PageEventListener listener) {
        this.listener = listener;
    }

    protected static void logDebug(String message) {
        LogUtil.logDebug(TAG, message);
    }

    /**
     * Check if the given URL is to be opened by the browser. With other words, the protocol is
     * "http", "https" or "market".
     *
     * @param url [String] The URL string to check.
     * @return [Boolean] Flag indicating whether the URL has to be opened by the browser {@code true}.
     */
    private boolean isHttpUrl(String url) {
        // Any parse failure, such as null or scheme-less text, leaves this false.
        boolean result = false;

        final URL mUrl;
        try {
            mUrl = new URL(url);
            String protocol = mUrl.getProtocol();
            if (protocol != null) {
                result = (protocol.equals("http") || protocol.equals("https"))
                        || protocol.equals("market");
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return result;
    }

    public void setDialogHost(BrowserViewHost dialogHost) {
        this.dialogHost = dialogHost;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        if (this.listener != null) {
            this.listener.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    public String getCurrentUrl() {
        // Returns "" before the first onPageStarted.
        return currentUrl != null ? currentUrl : "";
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        dialogHost.showDialog(new ResourceDialog(R.string.web_resend_data_warning_dialog_title,
                R.string.web_resend_data_warning_dialog_message,
                new FormResubmitDialogListener(this, dontResend, resend)));
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        logDebug("onPageFinished url=" + url);
        if (this.listener != null) {
            this.listener.onPageFinished(view, url);
        }

        view.requestFocus();
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        logDebug("onPageStarted url=" + url);
        if (this.listener != null) {
            this.listener.onPageStarted(view, url, favicon);
        }

        // Set after the listener is told, so during that call getCurrentUrl still gives the
        // previous URL.
        currentUrl = url;
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description,
                                String failingUrl) {
        if (this.listener != null) {
            this.listener.onReceivedError(webView, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host,
                                          String realm) {
        logDebug("onReceivedHttpAuthRequest");

        // The handler stays pending until the dialog listener proceeds or cancels.
        dialogHost.showDialog(new AuthDialog(host, realm, false, new HttpAuthDialogListener(this, handler)));
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        logDebug("onReceivedSslError");

        // SslErrorDialogListener owns the handler from here and must proceed or cancel it.
        dialogHost.showDialog(new SslWarningDialog(error, new SslErrorDialogListener(this, handler, error)));
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Only file: URLs are checked; every other request returns null and loads normally.
        if (URLUtil.isFileUrl(url)) {
            String path = url.substring(7);
            File file = new File(path);

            boolean result = true;

            // Parent of the files directory, i.e. the app's own data directory.
            File root = view.getContext().getFilesDir().getParentFile();

            try {
                // Canonical paths resolve ".." and symlinks before the prefix test, so
                // <root>/files/../cache/a becomes <root>/cache/a and still counts as inside.
                if (!file.getCanonicalPath().startsWith(root.getCanonicalPath())) {
                    result = false;
                }
            } catch (IOException ignored) {
                // an unresolvable path is treated as private and blocked
            }

            // Files inside the data directory get an empty text/plain body instead of their
            // content; files outside fall through to null and load as usual.
            if (result) {
                ByteArrayInputStream stream = new ByteArrayInputStream(new byte[]{});
                return new WebResourceResponse("text/plain", "UTF-8", stream);
            }
        }
        return null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        logDebug("shouldOverrideUrlLoading url=" + url);
        // True stops the WebView from loading URLs that are not http, https or market itself;
        // nothing further is done with them here.
        return !isHttpUrl(url);
    }

}
