/*
 * Connects a SelectFileHandler to its BrowserWebChromeClient: chosen files go to deliverFilePath,
 * and chooser activities start through the client's host.
 */
package com.melnovio.browser.browserview.webview;

import android.content.Intent;

import com.melnovio.browser.common.FileChooserCallback;

/**
 * 文件选择的回调接口实现
 *
 *
 */
class FileChooserCallbackImpl implements FileChooserCallback
{
    final BrowserWebChromeClient chromeClient;

    FileChooserCallbackImpl(BrowserWebChromeClient parent)
    {
        chromeClient = parent;
    }

    @Override
    public void onFileSelectResult(boolean accepted, String filePath)
    {
        chromeClient.deliverFilePath(accepted, filePath);
    }

    @Override
    public boolean startActivityForResult(Intent intent, int requestCode)
    {
        // requestCode is not passed on. Any exception from the host, including one from an unset
        // host, is reported as false.
        boolean ret = true;
        try
        {
            ret = this.chromeClient.dialogDelegate.startActivityFromIntent(intent);
        }
        catch (Exception ex)
        {
            ret = false;
        }
        return ret;
    }
}
