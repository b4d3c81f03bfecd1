/*
 * WebChromeClient that turns page requests into host actions. JavaScript alert, confirm and prompt
 * dialogs and geolocation prompts become DialogRequests shown by the BrowserViewHost, and small
 * listener objects complete the WebView's result objects when each dialog ends. Window, progress,
 * icon, title and custom-view events go to the ChromeEventListener. Uploads run through a
 * SelectFileHandler: an openFileChooser method stores the WebView's ValueCallback, the handler's
 * result reaches deliverFilePath through FileChooserCallbackImpl, and activity results must be fed
 * in through handleActivityResult. setDialogDelegate must run before any dialog, prompt or upload
 * request arrives.
 */
package com.melnovio.browser.browserview.webview;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.melnovio.browser.browserview.BrowserViewHost;
import com.melnovio.browser.common.SelectFileHandler;
import com.melnovio.dialog.variants.GeolocationDialog;
import com.melnovio.dialog.variants.MessageDialog;
import com.melnovio.dialog.variants.PromptDialog;
import com.melnovio.dialog.variants.SimpleDialog;
import com.melnovio.util.LogUtil;

import java.io.File;

/**
 * BrowserWebChromeClient 实现了 android.webkit.WebChromeClient
 *
 *
 */
public class BrowserWebChromeClient extends WebChromeClient
{
    private static final String TAG = "AndroidWebChromeClient";

    /**
     * Host that shows dialogs and starts chooser activities; set by setDialogDelegate and used
     * without null checks.
     */
    protected BrowserViewHost dialogDelegate;

    /**
     * Handler of the current upload; replaced on each chooser request, so only the latest one
     * receives activity results.
     */
    private SelectFileHandler fileChooser;

    protected Context mContext;

    protected ChromeEventListener chromeListener;

    /**
     * Raw-typed ValueCallback of the pending upload; deliverFilePath hands it one Uri or null.
     */
    protected ValueCallback uploadCallback;

    public BrowserWebChromeClient(Context context,
            ChromeEventListener listener)
    {
        mContext = context;
        chromeListener = listener;
    }

    /**
     * 选择文件后的回调方法实现
     *
     * @param accept
     *            是否选中
     * @param fileName
     *            文件名
     */
    void deliverFilePath(boolean accept, String fileName)
    {
        // A value is delivered in each case so the page's upload completes: a Uri when a file was
        // accepted, otherwise null.
        if ((this.uploadCallback != null) && accept && (fileName != null))
        {
            String newFileName = fileName;
            if (newFileName.startsWith("file://"))
            {
                newFileName = newFileName.substring("file://".length());
            }
            uploadCallback.onReceiveValue(Uri.fromFile(new File(newFileName)));
        }
        else
        {
            uploadCallback.onReceiveValue(null);
        }
    }

    /**
     * 开始选择文件
     *
     * @param accept
     *            接受的文件类型
     * @param capture
     *            捕获方式
     */
    private void startFileChooser(ValueCallback callback, String accept,
            String capture)
    {
        logDebug("doOpenFileChooser acceptType = " + accept + "capture = "
                + capture);
        // The callback is stored before the chooser starts because the result may arrive later
        // through handleActivityResult.
        uploadCallback = callback;
        this.fileChooser = new SelectFileHandler(mContext,
                new FileChooserCallbackImpl(this));
        this.fileChooser.selectFile(accept, capture);
    }

    private String extractHost(String urlString)
    {
        int start = urlString.indexOf("//");

        if (start >= 0)
        {
            start += 2;
        }
        else
        {
            // 没有"//"时从头开始
            start = 0;
        }

        int end = urlString.indexOf('/', start);

        if (end >= 0)
        {
            return urlString.substring(start, end);
        }
        else
        {
            return urlString.substring(start, urlString.length());
        }
    }

    protected static void logDebug(String msg)
    {
        LogUtil.logDebug(TAG, msg);
    }

    /**
     * 处理Activity返回值（文件选择）
     *
     * @param requestCode
     *            请求标识
     * @param data
     *            数据
     */
    public void handleActivityResult(int requestCode, ContentResolver resolver,
            Intent data)
    {
        // Ignored until a chooser has been opened; matching the request code is left to
        // SelectFileHandler.
        if (fileChooser != null)
        {
            fileChooser.onActivityResult(requestCode, resolver, data);
        }
    }

    // 打开文件选择，不限类型
    public void openFileChooser(ValueCallback valueCallback)
    {
        // The three chooser entry points differ only in which accept and capture values reach
        // SelectFileHandler.
        this.startFileChooser(valueCallback, "", "");
    }

    // 打开文件选择，指定类型
    public void openFileChooserWithType(ValueCallback valueCallback,
            String acceptType)
    {
        this.startFileChooser(valueCallback, acceptType, "");
    }

    // 打开文件选择，指定类型和捕获方式
    public void openFileChooserWithCapture(ValueCallback valueCallback,
            String acceptType, String capture)
    {
        this.startFileChooser(valueCallback, acceptType, capture);
    }

    public void setDialogDelegate(BrowserViewHost delegate)
    {
        this.dialogDelegate = delegate;
    }

    @Override
    public View getVideoLoadingProgressView()
    {
        // A new ProgressBar is built each time the WebView asks for a video loading view.
        return new ProgressBar(mContext);
    }

    @Override
    public void onCloseWindow(WebView window)
    {
        if (chromeListener != null)
        {
            chromeListener.onCloseWindow(window);
        }
    }

    /**
     * 提供页面的控制台日志消息
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage)
    {
        LogUtil.logVerbose(TAG,
                "consoleMessage = " + consoleMessage.message()
                + ", sourceId = " + consoleMessage.sourceId()
                + ", lineNumber = " + consoleMessage.lineNumber());
        // After logging, the WebChromeClient default decides whether the message counts as
        // handled.
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog,
            boolean isUserGesture, Message resultMsg)
    {
        boolean success = false;
        if (chromeListener != null)
        {
            success = chromeListener.onCreateWindow(view, isDialog,
                    isUserGesture, resultMsg);
        }
        // False when no listener is set, so the WebView opens no new window.
        return success;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
            GeolocationPermissions.Callback callback)
    {
        logDebug("onGeolocationPermissionsShowPrompt origin=" + origin);
        // The listener answers the WebView's geolocation callback for this origin when the dialog
        // ends.
        dialogDelegate.showDialog(new GeolocationDialog(origin,
                new GeolocationPermissionListener(this, callback, origin)));
    }

    @Override
    public void onHideCustomView()
    {
        // Unlike the event forwards, the custom-view calls expect a non-null chromeListener.
        chromeListener.onHideCustomView();
    }

    /**
     * 显示Alert消息框(window.alert("string"))
     *
     * @param view
     *            所在View
     * @param url
     *            请求地址
     * @param message
     *            信息内容
     * @param result
     *            返回值
     * @return 始终返回true
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message,
            JsResult result)
    {
        // 弹出信息对话框
        this.dialogDelegate.showDialog(new MessageDialog(extractHost(url),
                message, new AlertResultListener(this, result)));

        // Returning true tells the WebView the dialog is handled here; the script stays blocked
        // until AlertResultListener confirms or cancels the result.
        return true;
    }

    /**
     * 显示确认框(window.confirm("string"))
     *
     * @param view
     *            所在View
     * @param url
     *            请求地址
     * @param message
     *            信息内容
     * @param result
     *            返回值
     * @return 始终返回true
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message,
            JsResult result)
    {
        // 弹出信息确认对话框
        this.dialogDelegate.showDialog(new SimpleDialog(extractHost(url),
                message, new ConfirmResultListener(this, result)));

        // The result stays pending until ConfirmResultListener confirms or cancels it.
        return true;
    }

    /**
     * 显示输入框(window.prompt("string", "string"))
     *
     * @param view
     *            所在View
     * @param url
     *            请求地址
     * @param message
     *            信息内容
     * @param defaultValue
     *            默认输入值
     * @param result
     *            返回值
     * @return 始终返回true
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
            String defaultValue, JsPromptResult result)
    {
        // 弹出文本输入对话框
        this.dialogDelegate.showDialog(new PromptDialog(extractHost(url),
                message, defaultValue, new PromptResultListener(this, result)));

        // PromptResultListener later confirms with the typed text or cancels.
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        if (chromeListener != null)
        {
            chromeListener.onProgressChanged(view, newProgress);
        }
        // The listener runs before the default WebChromeClient handling.
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon)
    {
        if (chromeListener != null)
        {
            chromeListener.onReceivedIcon(view, icon);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title)
    {
        if (chromeListener != null)
        {
            chromeListener.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onShowCustomView(View view, int requestCode,
            CustomViewCallback callback)
    {
        // Handled the same as the two-argument variant; requestCode is not used.
        chromeListener.onShowCustomView(view, callback);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback)
    {
        chromeListener.onShowCustomView(view, callback);
    }
}
