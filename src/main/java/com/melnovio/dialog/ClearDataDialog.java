/*
 * Builds an AlertDialog with four checkboxes for history, cache, cookies and password/form data,
 * each pre-checked from SettingManager. The positive button exists only once the dialog is shown,
 * so ClearDataShowListener stores it in mButtonPositive. After that, every checkbox change re-runs
 * updateButtons. Pressing the positive button saves the four choices back to SettingManager and
 * then clears each checked kind of data. Callers create the dialog, then call show and, if needed,
 * dismiss.
 */
package com.melnovio.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.hindibrowser.app.R;
import com.melnovio.browser.common.SettingManager;
import com.melnovio.store.HistoryManager;
import com.melnovio.suggestion.SuggestionManager;

public class ClearDataDialog implements DialogInterface.OnClickListener,
		android.widget.CompoundButton.OnCheckedChangeListener {

	private AlertDialog dialog;
	private CheckBox historyBox;
	private CheckBox cacheBox;
	private CheckBox cookiesBox;
	private CheckBox passwordBox;

	/**
	 * Set by ClearDataShowListener when the dialog appears; it stays null until then.
	 */
	Button mButtonPositive;

	private Context context;

	public ClearDataDialog(Context context) {
		this.context = context;
		AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
		LayoutInflater inflater = LayoutInflater.from(this.context);
		View view = inflater.inflate(R.layout.dlg_custom_clear_data, null);
		this.historyBox = (CheckBox) view.findViewById(R.id.history);
		this.cacheBox = (CheckBox) view.findViewById(R.id.cache);
		this.cookiesBox = (CheckBox) view.findViewById(R.id.cookies);
		this.passwordBox = (CheckBox) view.findViewById(R.id.passwd_and_form);
		SettingManager settings = SettingManager.getInstance();
		this.historyBox.setChecked(settings.isClearHistoryEnabled());
		this.cacheBox.setChecked(settings.isClearCacheEnabled());
		this.cookiesBox.setChecked(settings.isClearCookiesEnabled());
		this.passwordBox.setChecked(settings
				.isClearPasswordAndFormDataEnabled());
		this.historyBox.setOnCheckedChangeListener(this);
		this.cacheBox.setOnCheckedChangeListener(this);
		this.cookiesBox.setOnCheckedChangeListener(this);
		this.passwordBox.setOnCheckedChangeListener(this);
		builder.setTitle(R.string.dlg_clear_title)
				.setView(view)
				.setNegativeButton(R.string.dlg_btn_cancel, null)
				.setPositiveButton(R.string.dlg_clear_btn_clear, this);
		this.dialog = builder.create();
		this.dialog.setOnShowListener(new ClearDataShowListener(this));
	}

	/**
	 * Does nothing until the positive button is known. The button is enabled when at least one box
	 * is checked. With all four boxes unchecked it is disabled, and checking only cookies enables
	 * it again. Both buttons are also recoloured on every call.
	 */
	final void updateButtons() {
		if (mButtonPositive != null) {
			if (historyBox.isChecked() || cacheBox.isChecked()
					|| cookiesBox.isChecked() || passwordBox.isChecked()) {
				this.mButtonPositive.setEnabled(true);
			} else {
				mButtonPositive.setEnabled(false);
			}
			Button btnCancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
			if (btnCancel != null) {
				btnCancel.setTextColor(context.getResources().getColor(
						R.color.brand));
			}
			Button btnOk = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
			if (btnOk != null) {
				btnOk.setTextColor(context.getResources().getColor(
						R.color.brand));
			}
		}
	}

	public void dismiss() {
		this.dialog.dismiss();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		updateButtons();
	}

	/**
	 * Only the positive button has this listener, so which is not checked. The choices are saved
	 * before anything is cleared, so the next dialog opens with the same boxes ticked. Cache and
	 * password data are cleared through SettingManager broadcasts. History is cleared in both the
	 * history and suggestion stores. Cookies are removed directly from the WebView cookie store.
	 * The toast follows once all selected steps have run.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		SettingManager settings = SettingManager.getInstance();
		settings.setClearHistoryEnabled(this.historyBox.isChecked());
		settings.setClearCacheEnabled(this.cacheBox.isChecked());
		settings.setClearCookiesEnabled(this.cookiesBox.isChecked());
		settings.setClearPasswordAndFormDataEnabled(this.passwordBox
				.isChecked());
		Log.e("ABC", "ClearUserDataController onClick");
		if (this.cacheBox.isChecked()) {
			settings.broadcastClearWebViewCache();
		}
		if (this.historyBox.isChecked()) {
			HistoryManager.getInstance().clearHistory();
			SuggestionManager.getInstance().clearHistory(this.context);
		}
		if (this.cookiesBox.isChecked()) {
			CookieManager.getInstance().removeAllCookie();
		}
		if (this.passwordBox.isChecked()) {
			settings.broadcastClearPasswordFormData();
		}
		Toast.makeText(this.context, R.string.setting_user_data_cleared,
				Toast.LENGTH_SHORT).show();
	}

	public void show() {
		this.dialog.show();
	}

}
