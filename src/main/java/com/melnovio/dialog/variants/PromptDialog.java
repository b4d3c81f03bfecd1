/*
 * Shows a text prompt with a title, a message, an edit field prefilled with a default value, and
 * OK and Cancel buttons. createContentView creates the field and onButtonClicked reads it, so the
 * view must exist before a click. OK sends the field's current text to PromptCallback.onInput. Any
 * other button reports onRequestCancelled with this request.
 */
package com.melnovio.dialog.variants;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hindibrowser.app.R;
import com.melnovio.dialog.DialogRequest.DialogButton;

public class PromptDialog extends AbstractDialogRequest {

    private String title;
    private String message;
    /**
     * Initial text of the input field. Passing null to setText shows an empty field.
     */
    private String defaultValue;

    private EditText input;

    public PromptDialog(final String title, final String message, final String defaultValue, PromptCallback callback) {
        super(callback);
        this.title = title;
        this.message = message;
        this.defaultValue = defaultValue;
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

        PromptCallback callback = (PromptCallback) observer;

        if (button == DialogButton.Positive) {
            // The text is sent exactly as typed, without trimming, and an empty field gives an
            // empty string.
            callback.onInput(input.getText().toString());

        } else {
            callback.onRequestCancelled(this);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup container) {
        View view = layoutInflater.inflate(R.layout.js_prompt_dialog, container, false);

        input = (EditText) view.findViewById(R.id.js_dialog_text_prompt);
        input.setText(defaultValue);

        TextView textMessage = (TextView) view.findViewById(R.id.js_dialog_text_message);
        // The message goes into the layout's own text view in addition to being returned by
        // getMessage.
        textMessage.setText(message);

        return view;
    }
}
