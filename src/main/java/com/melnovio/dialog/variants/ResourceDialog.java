/*
 * Dialog built from string resource ids for title and message, with OK and Cancel buttons that map
 * to onPositive and onNegative on the DialogCallback passed as observer.
 */
package com.melnovio.dialog.variants;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hindibrowser.app.R;
import com.melnovio.dialog.DialogRequest.DialogButton;

public class ResourceDialog extends AbstractDialogRequest {

    private int titleRes = -1;
    private int messageRes = -1;

    public ResourceDialog(int titleRes, int messageRes, DialogCallback observer) {
        super(observer);
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    /**
     * Ids of zero or below mean no title: 0 yields null, and buildDialog then sets no title.
     */
    @Override
    protected String getTitle(Context context) {
        return titleRes <= 0 ? null : context.getString(titleRes);
    }

    @Override
    protected String getMessage(Context context) {
        // The message follows the same rule; with no content view, a resolved message is set as
        // plain dialog text.
        return messageRes <= 0 ? null : context.getString(messageRes);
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
        // Every button other than Positive reports onNegative; only Negative can actually occur,
        // since Neutral has no text.
        if (observer != null) {
            DialogCallback callback = (DialogCallback) observer;
            switch (button) {
                case Positive:
                    callback.onPositive();
                    break;
                default:
                    callback.onNegative();
                    break;
            }
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }
}
