/*
 * Asks the user to confirm removing a download, with OK and Cancel buttons and an inflated layout
 * holding the message and a check box. A RememberCheckListener mirrors the box's state into the
 * checked field instead of the code reading it from the view. OK passes that value to
 * ConfirmCallback.onConfirmed, and any other button reports onRequestCancelled with this request.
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

public class ConfirmRemoveDownloadDialog extends AbstractDialogRequest {

    private String title;
    private String message;
    /**
     * Package-private so RememberCheckListener can write it. It stays false until the box fires a
     * change.
     */
    boolean checked;

    public ConfirmRemoveDownloadDialog(final String title, final String message, ConfirmCallback callback) {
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
        if (observer == null) {
            return;
        }

        ConfirmCallback callback = (ConfirmCallback) observer;

        if (button == DialogButton.Positive) {
            callback.onConfirmed(checked);

        } else {
            // Every button other than Positive counts as a cancel.
            callback.onRequestCancelled(this);
        }
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup container) {
        View view = layoutInflater.inflate(R.layout.dlg_confirm_remove_download_file,
                container, false);
        TextView tvMessage = view.findViewById(R.id.tv_confirm_remove_file);
        tvMessage.setText(message);

        CheckBox cbRemember = view.findViewById(R.id.cb_confirm_remove_file);
        // The listener is attached after inflation, so a check state that the layout itself sets
        // never reaches checked. Only later user toggles update it.
        cbRemember.setOnCheckedChangeListener(new RememberCheckListener(this));
        return view;
    }
}
