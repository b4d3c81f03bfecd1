/*
 * Shows a two-choice layout asking the user to install a player app. Each choice is a TextView
 * whose click listener dismisses the dialog and then calls the matching hook below.
 */
package com.melnovio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.hindibrowser.app.R;

public class BeePlayerInstallDialog extends Dialog {

    private TextView notInstallButton;
    private TextView installButton;

    private final String PLAYER_PACKAGE = "com.melnovio.beeplayer";
    Context mContext;

    public BeePlayerInstallDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bee_play);
        setTitle(R.string.dialog_install_new_player);
        notInstallButton = (TextView) findViewById(R.id.not_install);
        notInstallButton.setOnClickListener(new NotInstallClickListener(this));
        installButton = (TextView) findViewById(R.id.install);
        installButton.setOnClickListener(new InstallClickListener(this));
    }

    /**
     * Runs after the decline listener has dismissed the dialog. Its body is empty here, and the
     * install hook below is the same.
     */
    public void onNotInstallClicked() {
	}

	public void onInstallClicked() {
	}

}
