/*
 * Completes the JsResult of a page's window.confirm. Confirming the dialog maps to result.confirm,
 * so the script sees true. Cancelling maps to result.cancel, so it sees false.
 */
package com.melnovio.browser.browserview.webview;

import android.webkit.JsResult;

import com.melnovio.dialog.DialogRequest;
import com.melnovio.dialog.variants.SimpleConfirmObserver;

class ConfirmResultListener implements SimpleConfirmObserver
{
    final BrowserWebChromeClient chromeClient;

    final JsResult result;

    ConfirmResultListener(BrowserWebChromeClient client, JsResult jsResult)
    {
        chromeClient = client;
        result = jsResult;
    }

    @Override
    public void onConfirm()
    {
        result.confirm();
    }

    @Override
    public void onRequestCancelled(DialogRequest dialogRequest)
    {
        result.cancel();
    }
}
