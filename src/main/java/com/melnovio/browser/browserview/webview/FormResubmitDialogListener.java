/*
 * Answers a WebView form resubmission prompt: confirming sends the resend message, while declining
 * or cancelling the dialog sends the don't-resend message, so each way out of the dialog replies
 * to the WebView.
 */
package com.melnovio.browser.browserview.webview;

import android.os.Message;

import com.melnovio.dialog.DialogRequest;
import com.melnovio.dialog.variants.NoOpDialogCallback;

class FormResubmitDialogListener extends NoOpDialogCallback {

    final PageWebViewClient pageClient;
    final Message cancelMessage, resendMessage;

    FormResubmitDialogListener(PageWebViewClient pageClient, Message cancelMessage, Message resendMessage) {
        this.pageClient = pageClient;
        this.cancelMessage = cancelMessage;
        this.resendMessage = resendMessage;
    }

    @Override
    public void onPositive() {
        resendMessage.sendToTarget();
    }

    @Override
    public void onNegative() {
        cancelMessage.sendToTarget();
    }

    @Override
    public void onRequestCancelled(DialogRequest request) {
        cancelMessage.sendToTarget();
    }
}
