/*
 * Shows an informational dialog with a title and a message that labels only the Positive button
 * and supplies no custom content view. A click is reported to the MessageCallback observer as
 * onConfirm.
 */
package com.melnovio.dialog.variants;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hindibrowser.app.R;
import com.melnovio.dialog.DialogRequest.DialogButton;

public class MessageDialog extends AbstractDialogRequest {

    private String title;
    private String message;

    public MessageDialog(final String title, final String message, MessageCallback callback) {
        super(callback);
        this.title = title;
        this.message = message;
    }

    @Override
    protected String getTitle(Context context) {
        return title;
    }

    @Override
    protected String getMessage(Context context) {
        return message;
    }

    @Override
    protected String getButtonText(Context context, DialogButton button) {
        // Only Positive gets a label. Every other button gets null.
        return (button == DialogButton.Positive) ? context.getString(R.string.web_dialog_ok_button) : null;
    }

    @Override
    protected void onButtonClicked(DialogButton button) {
        // Any button that reaches this method ends in onConfirm, and this dialog never reports
        // onRequestCancelled.
        if (observer != null) {
            ((MessageCallback) observer).onConfirm();
        }
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup container) {
        return null;
    }
}
