/*
 * Shows a login prompt for a host, with the host as its title and an inflated form holding the
 * realm, username and password fields and a save-password box. createContentView assigns the input
 * fields and the box, and onButtonClicked reads them, so the view must exist before any click. On
 * Positive the entered credentials go to the AuthCallback observer first. They are then written to
 * PasswordStorage under the host if the box is ticked. Credentials already stored for that host
 * prefill the form when it is built.
 */
package com.melnovio.dialog.variants;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.hindibrowser.app.R;
import com.melnovio.browser.common.PasswordStorage;
import com.melnovio.dialog.DialogRequest.DialogButton;

public class AuthDialog extends AbstractDialogRequest {

    private String host;
    private String realm;
    /**
     * When true the save-password box is both unticked and hidden, so a login never writes to
     * PasswordStorage.
     */
    private boolean hideSavePassword;

    /**
     * Assigned in createContentView and read in onButtonClicked.
     */
    private EditText usernameInput;
    private EditText passwordInput;
    private CheckBox savePasswordCheck;

    public AuthDialog(String host, String realm, boolean hideSavePassword, AuthCallback callback) {
        super(callback);

        this.host = host;
        this.realm = realm;
        this.hideSavePassword = hideSavePassword;
    }

    @Override
    protected String getTitle(Context context) {
        return host;
    }

    @Override
    protected String getMessage(Context context) {
        return null;
    }

    @Override
    protected String getButtonText(Context context, DialogButton button) {
        switch (button) {
            case Positive:
                return context.getString(R.string.web_dialog_login_button);

            case Negative:
                return context.getString(R.string.web_dialog_cancel_button);

            default:
                return null;
        }
    }

    /**
     * Positive logs in. Negative reports onRequestCancelled, which cancels the request.
     */
    @Override
    protected void onButtonClicked(DialogButton button) {
        if (observer == null) {
            return;
        }

        // The constructor accepts only an AuthCallback and hands it to the base class, and this
        // cast depends on that being the observer.
        AuthCallback callback = (AuthCallback) observer;

        if (button == DialogButton.Positive) {
            String username = usernameInput.getText().toString();
            String password = passwordInput.getText().toString();

            callback.onLogin(username, password);

            // The save comes after onLogin and is keyed by host. A later dialog for the same host
            // therefore finds the entry through PasswordStorage.getEntry(host) and prefills it.
            if (savePasswordCheck.isChecked()) {
                PasswordStorage.saveEntry(host, username, password);
            }
        } else {
            // Every button other than Positive is treated as a cancel.
            callback.onRequestCancelled(this);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.authentication_dialog,
                container, false);

        TextView realmView = (TextView) contentView.findViewById(R.id.authentication_realm);
        realmView.setText(realm);

        savePasswordCheck = (CheckBox) contentView.findViewById(R.id.authentication_save_password);
        // The box is unticked before it is hidden, so the invisible box can never trigger a save
        // in onButtonClicked.
        if (hideSavePassword) {
            savePasswordCheck.setChecked(false);
            savePasswordCheck.setVisibility(View.GONE);
        }

        usernameInput = (EditText) contentView.findViewById(R.id.authentication_username);
        passwordInput = (EditText) contentView.findViewById(R.id.authentication_password);

        // Try to fill out the username/password if it's stored for this host
        PasswordStorage.Entry entry = PasswordStorage.getEntry(host);
        // A stored entry prefills both fields and ticks the save box unless it is hidden, so
        // confirming without edits stores the credentials again.
        if (entry != null && !entry.isEmpty()) {
            usernameInput.setText(entry.username);
            passwordInput.setText(entry.password);
            savePasswordCheck.setChecked(!hideSavePassword);
        }

        return contentView;
    }
}
