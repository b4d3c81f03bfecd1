/*
 * Settings screen backed by the spd_setting_data preferences file. Taps on action rows such as
 * clearing data, checking for updates, restoring defaults and choosing the download folder are
 * routed by key in onPreferenceTreeClick, while other rows are left to the framework. While
 * resumed, both SettingManager and this fragment listen for preference changes, and every change
 * re-reads all shown values from SettingManager. The fragment is also an EventBus subscriber from
 * onCreate to onDestroy, receiving update check results and passing them to its own thread through
 * a Handler.
 */
package com.melnovio.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.hindibrowser.app.R;
import com.melnovio.dialog.ClearDataDialog;
import com.melnovio.dialog.UpdateDialog;
import com.melnovio.download.DownloadPaths;
import com.melnovio.model.NoOpModel;
import com.melnovio.model.UpdateInfo;
import com.melnovio.util.LogUtil;

import de.greenrobot.event.EventBus;

public class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Set each time the update check starts; null until then.
     */
    UpdateDialog dialog;
    /**
     * Created with the fragment, so it posts to the looper of the thread that built the fragment.
     */
    private Handler mHandler = new Handler();

    /**
     * Only the download path is refreshed here, unlike the full refresh below.
     */
    private void updateDownloadPathSummary() {
        ((CustomPreference) getPreferenceScreen().findPreference("spd_download_path")).setSummary(com.melnovio.browser.common.SettingManager.getInstance().getString("spd_download_path"));
    }

    /**
     * Re-reads every displayed setting from SettingManager, so the rows follow any stored change,
     * including a reset to defaults.
     */
    private void refreshPreferenceSummaries() {
        ((CustomPreference) getPreferenceScreen().findPreference("spd_download_path")).setSummary(com.melnovio.browser.common.SettingManager.getInstance().getString("spd_download_path"));
        ((CustomListPreference) getPreferenceScreen().findPreference("spd_text_size")).selectValue(com.melnovio.browser.common.SettingManager.getInstance().getString("spd_text_size"));
        ((CustomSwitchPreference) getPreferenceScreen().findPreference("spd_notification")).setChecked(com.melnovio.browser.common.SettingManager.getInstance().getBoolean("spd_notification"));
        ((CustomSwitchPreference) getPreferenceScreen().findPreference("spd_save_passwd")).setChecked(com.melnovio.browser.common.SettingManager.getInstance().getBoolean("spd_save_passwd"));
        ((CustomSwitchPreference) getPreferenceScreen().findPreference("spd_save_formdata")).setChecked(com.melnovio.browser.common.SettingManager.getInstance().getBoolean("spd_save_formdata"));
        ((CustomSwitchPreference) getPreferenceScreen().findPreference("spd_geo_location")).setChecked(com.melnovio.browser.common.SettingManager.getInstance().getBoolean("spd_geo_location"));
    }

    private void showUpdateDialog() {
        EventBus.getDefault().post(new NoOpModel());
        dialog = new UpdateDialog(getActivity());
        dialog.show();
    }

    private void openFolderPicker(String basePath) {
        Intent intent = new Intent(getActivity(), SelectFolderActivity.class);
        // The picker gets its starting directory under the basePath extra and is started without
        // expecting a result.
        intent.putExtra("basePath", basePath);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before addPreferencesFromResource so the inflated preferences read and write
        // this file rather than the default one.
        getPreferenceManager().setSharedPreferencesName("spd_setting_data");
        addPreferencesFromResource(R.xml.settings);
        updateDownloadPathSummary();
        LogUtil.logVerbose("SettingActivity", "EventBus.getDefault():" + EventBus.getDefault());
        // Registered here and unregistered in onDestroy, so events arrive for the fragment's whole
        // life, even while paused.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Only delegates; the layout comes from PreferenceFragment.
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the posting thread, so the work is posted through mHandler onto the
     * fragment's thread.
     */
    public void onEvent(UpdateInfo updateInfo) {
        LogUtil.logVerbose("SettingActivity", "on Receive event :" + updateInfo.present + ", event.needUpdate:" + updateInfo.needUpdate);
        mHandler.post(new UpdateCheckTask(this, updateInfo));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume: both listeners are removed while the screen is not in front, and the
        // null check matches the one there.
        SharedPreferences sharedPreferences = getPreferenceScreen().getSharedPreferences();
        if (sharedPreferences != null) {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(com.melnovio.browser.common.SettingManager.getInstance());
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        String key = preference.getKey();
        // Returning true marks the click as handled; unknown keys return false so the framework
        // handles them as usual.
        if (key.equals("clear_record")) {
            new ClearDataDialog(getActivity()).show();
            return true;
        } else if (key.equals("feedback")) {
            // 反馈项不做处理，但视为已处理
            return true;
        } else if (key.equals("check_update")) {
            showUpdateDialog();
            return true;
        } else if (key.equals("restore_default")) {
            // Cancel only dismisses the dialog; reset runs RestoreDefaultsListener.
            AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.dlg_restore_title).setMessage(R.string.dlg_restore_content).setNegativeButton(R.string.dlg_btn_cancel, null).setPositiveButton(R.string.dlg_restore_btn_reset, new RestoreDefaultsListener(this)).create();
            dialog.show();
            // The buttons exist only after show(), so they are coloured after it.
            Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            // getButton can return null, so each button is checked before colouring.
            if (negativeButton != null) {
                negativeButton.setTextColor(getActivity().getResources().getColor(R.color.brand));
            }
            Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (positiveButton != null) {
                positiveButton.setTextColor(getActivity().getResources().getColor(R.color.brand));
            }
            return true;
        } else if (key.equals("spd_download_path")) {
            // The picker starts at the path DownloadPaths reports for the activity's storage.
            openFolderPicker(DownloadPaths.getStoragePath(getActivity()));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getSharedPreferences can return null, in which case no listener is registered.
        SharedPreferences sharedPreferences = getPreferenceScreen().getSharedPreferences();
        if (sharedPreferences != null) {
            sharedPreferences.registerOnSharedPreferenceChangeListener(com.melnovio.browser.common.SettingManager.getInstance());
            sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        }
    }

    // 设置界面改变监听
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The changed key is ignored; every displayed value is refreshed on any change.
        refreshPreferenceSummaries();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs again each time the screen returns to the front, so a folder picked in
        // SelectFolderActivity shows once the picker closes.
        updateDownloadPathSummary();
    }
}
