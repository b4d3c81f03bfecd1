/*
 * Completes the JsPromptResult of a page's window.prompt. Entered text is confirmed as the
 * prompt's return value. A cancelled dialog cancels it, which JavaScript sees as null.
 */
package com.melnovio.browser.browserview.webview;

import android.webkit.JsPromptResult;

import com.melnovio.dialog.DialogRequest;
import com.melnovio.dialog.variants.PromptCallback;

class PromptResultListener implements PromptCallback
{
    final BrowserWebChromeClient chromeClient;

    final JsPromptResult promptResult;

    PromptResultListener(BrowserWebChromeClient client,
            JsPromptResult jsPromptResult)
    {
        chromeClient = client;
        promptResult = jsPromptResult;
    }

    @Override
    public void onRequestCancelled(DialogRequest dialogRequest)
    {
        promptResult.cancel();
    }

    @Override
    public void onInput(String value)
    {
        promptResult.confirm(value);
    }
}
