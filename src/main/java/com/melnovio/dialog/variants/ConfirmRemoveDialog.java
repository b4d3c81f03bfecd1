/*
 * Confirmation dialog with a title, a message and a checkbox, offering OK and Cancel.
 * CheckChangeListener tracks the checkbox state in checked. OK passes that state to onConfirm; any
 * other button reports onRequestCancelled.
 */
package com.melnovio.dialog.variants;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hindibrowser.app.R;
import com.melnovio.dialog.DialogRequest.DialogButton;

public class ConfirmRemoveDialog extends AbstractDialogRequest {

    private String title;
    private String message;

    /**
     * Starts false and changes only through the checkbox listener, which is why it is
     * package-visible.
     */
    boolean checked;

    public ConfirmRemoveDialog(String title, String message, ConfirmRemoveObserver observer) {
        super(observer);
        this.title = title;
        this.message = message;
    }

    @Override
    protected String getTitle(Context context) {
        return title;
    }

    /**
     * buildDialog never uses this text as the dialog body, because createContentView always
     * returns a view. The message appears in that layout's text view instead.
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
        // The observer is cast, so one replaced through setShownListener must still be a
        // ConfirmRemoveObserver.
        if (observer != null) {
            ConfirmRemoveObserver observer = (ConfirmRemoveObserver) this.observer;
            if (button == DialogButton.Positive) {
                observer.onConfirm(checked);
            } else {
                observer.onRequestCancelled(this);
            }
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent) {
        final View content = inflater.inflate(R.layout.dlg_confirm_remove_download_file, parent, false);
        ((TextView) content.findViewById(R.id.tv_confirm_remove_file)).setText(message);
        ((CheckBox) content.findViewById(R.id.cb_confirm_remove_file)).setOnCheckedChangeListener(new CheckChangeListener(this));
        return content;
    }
}
