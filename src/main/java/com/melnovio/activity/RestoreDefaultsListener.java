/*
 * Handles the reset button of the restore-defaults dialog, resetting all settings and then
 * confirming with a short toast on the fragment's activity.
 */
package com.melnovio.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.hindibrowser.app.R;

// 恢复默认事件
class RestoreDefaultsListener implements DialogInterface.OnClickListener {
    final SettingsFragment owner;

    RestoreDefaultsListener(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    /**
     * The button index is ignored, since only the reset button is given this listener.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Defaults are restored through SettingManager.
        com.melnovio.browser.common.SettingManager.getInstance().restoreDefaults();
        Toast.makeText(owner.getActivity(), R.string.setting_toast_restore_to_default, Toast.LENGTH_SHORT).show();
    }
}
