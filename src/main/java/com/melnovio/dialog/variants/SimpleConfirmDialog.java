/*
 * Two-button confirmation with a plain text title and message: OK calls onConfirm, and Cancel
 * reports onRequestCancelled to the observer.
 */
package com.melnovio.dialog.variants;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hindibrowser.app.R;
import com.melnovio.dialog.DialogRequest.DialogButton;

public class SimpleConfirmDialog extends AbstractDialogRequest {

    private String title;
    private String message;

    public SimpleConfirmDialog(String title, String message, SimpleConfirmObserver observer) {
        super(observer);
        this.title = title;
        this.message = message;
    }

    @Override
    protected String getTitle(Context context) {
        return title;
    }

    /**
     * Shown as plain dialog text because createContentView returns null; a null or empty message
     * leaves the body empty.
     */
    @Override
    protected String getMessage(Context context) {
        return message;
    }

    @Override
    protected String getButtonText(Context context, DialogButton button) {
        switch (button) {
            case Positive:
                return context.getString(R.string.web_dialog_ok_button);
            case Negative:
                return context.getString(R.string.web_dialog_cancel_button);
            default:
                return null;
        }
    }

    @Override
    protected void onButtonClicked(DialogButton button) {
        // With a null observer clicks do nothing. A non-null observer is cast, so it must still be
        // a SimpleConfirmObserver after any setShownListener call.
        if (observer != null) {
            SimpleConfirmObserver observer = (SimpleConfirmObserver) this.observer;
            if (button == DialogButton.Positive) {
                observer.onConfirm();
            } else {
                observer.onRequestCancelled(this);
            }
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }
}
