/*
 * Base for allow/deny permission prompts, where subclasses give the title and message. This class
 * supplies the button labels and a layout holding the message text and a remember-choice box.
 * createContentView assigns the box and onButtonClicked reads it, so the view must exist before a
 * click. Positive maps to onAllow and Negative to onDeny, each carrying the box state, and no
 * button here reports onRequestCancelled.
 */
package com.melnovio.dialog.variants;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hindibrowser.app.R;
import com.melnovio.dialog.DialogRequest.DialogButton;

public abstract class PermissionDialog extends AbstractDialogRequest {

    private CheckBox rememberCheck;

    public PermissionDialog(PermissionCallback callback) {
        super(callback);
    }

    @Override
    protected String getButtonText(Context context, DialogButton button) {
        switch (button) {
            case Positive:
                return context.getString(R.string.web_dialog_allow_button);

            case Negative:
                return context.getString(R.string.web_dialog_deny_button);

            default:
                return null;
        }
    }

    @Override
    protected void onButtonClicked(DialogButton button) {
        if (observer == null) {
            return;
        }

        PermissionCallback callback = (PermissionCallback) observer;

        // A Neutral or any other button falls through the switch and does nothing.
        switch (button) {
            case Positive:
                callback.onAllow(rememberCheck.isChecked());
                break;

            case Negative:
                callback.onDeny(rememberCheck.isChecked());
                break;
        }
    }

    @SuppressLint("InflateParams")
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.permission_dialog,
                container, false);

        TextView title = (TextView) contentView.findViewById(R.id.permission_dialog_text);
        // The layout's text view shows the subclass's message, resolved with the inflater's
        // context.
        title.setText(getMessage(inflater.getContext()));

        rememberCheck = (CheckBox) contentView.findViewById(R.id.permission_dialog_remember_choice);

        return contentView;
    }
}
