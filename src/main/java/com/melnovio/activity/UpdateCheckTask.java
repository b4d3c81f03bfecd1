/*
 * Runnable that reports an update-check result to the owner's dialog: a new version with its
 * changelog and URL, no update, or an error when no info was present. It does nothing if the
 * dialog has been cleared.
 */
package com.melnovio.activity;

import com.melnovio.model.UpdateInfo;

class UpdateCheckTask implements Runnable {
	final SettingsFragment owner;
	private UpdateInfo update;
	public UpdateCheckTask(SettingsFragment owner, UpdateInfo update) {
		this.owner = owner;
		this.update = update;
	}
	@Override
	public void run() {
		if (owner.dialog != null) {
			if (update.present) {
				if (update.needUpdate) {
					owner.dialog.setNewVersion(update.versionName,
							update.changelog, update.url);
				} else {
					owner.dialog.showNoUpdate();
				}
			} else {
				owner.dialog.showError();
			}
		}
	}
}
