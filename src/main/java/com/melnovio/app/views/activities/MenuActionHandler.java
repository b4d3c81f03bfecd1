/*
 * Carries out settings-menu choices for MainActivityBase: opening the favorites, downloads and
 * settings screens, sharing the current page, exiting, and three toggles. Each toggle first saves
 * the new value in SettingManager, then updates or notifies the activity with a toast chosen by
 * the same boolean.
 */
package com.melnovio.app.views.activities;

import android.content.Intent;

import com.hindibrowser.app.R;
import com.melnovio.activity.DownloadListActivity;
import com.melnovio.activity.SettingActivity;
import com.melnovio.app.views.widget.SettingMenuListener;
import com.melnovio.browser.common.SettingManager;
import com.melnovio.analytics2.StatisticsManager;
import com.melnovio.util.LogUtil;

class MenuActionHandler implements SettingMenuListener {

    final MainActivityBase activity;

    MenuActionHandler(MainActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onBookmarkHistory() {
        Intent intent = new Intent(activity, FavoriteActivity.class);
        // The request code marks this result as coming from the favorites screen.
        activity.startActivityForResult(intent, MainActivityBase.REQUEST_OPEN_URL);
    }

    @Override
    public void onDownload() {
        Intent intent = new Intent(activity, DownloadListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onShare() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // With this flag, the chooser's activity is cleared from the task when the task is next
        // reset, for example when it is relaunched from the launcher.
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        // The subject is the page title and the text is the original URL, both read from the
        // current window when the menu item fires.
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getCurrentWindow().getBrowser().getTitle());
        sharingIntent.putExtra(Intent.EXTRA_TEXT, activity.getCurrentWindow().getBrowser().getOriginalUrl());
        activity.startActivity(Intent.createChooser(sharingIntent, "Share Link"));
    }

    @Override
    public void onExit() {
        // The activity is finished before all windows are closed through TabManager, which
        // receives the application context rather than the activity.
        activity.finish();
        TabManager.getInstance(activity.getApplicationContext()).closeAllWindows();
    }

    @Override
    public void onSettings() {
        activity.startActivity(new Intent(activity, SettingActivity.class));
        // The menu is hidden after the settings screen has been launched.
        activity.settingMenu.hide();
    }

    @Override
    public void onTextOnlyChanged(boolean newValue) {
        LogUtil.logVerbose("MainActivityBase", "onEnableTextOnly toggled:" + newValue);
        // Text-only mode is stored as the block-images setting.
        SettingManager.getInstance().setBlockImages(newValue);
        activity.showToast(activity.getString(newValue ? R.string.toast_text_only_on : R.string.toast_text_only_off));
    }

    @Override
    public void onIncognitoChanged(boolean newValue) {
        LogUtil.logVerbose("MainActivityBase", "onEnableIncognito toggled:" + newValue);
        // Only switching incognito on is tracked; switching it off records nothing.
        if (newValue)
            StatisticsManager.getInstance().trackIncognitoOn();

        SettingManager.getInstance().setEnableIncognito(newValue);
        activity.showToast(activity.getString(newValue ? R.string.toast_incognito_on : R.string.toast_incognito_off));
    }

    @Override
    public void onNightModeChanged(boolean newValue) {
        // The setting is stored before the activity applies night mode.
        SettingManager.getInstance().setNightMode(newValue);
        activity.setNightMode(newValue);
        activity.showToast(activity.getString(newValue ? R.string.toast_night_mode_on : R.string.toast_night_mode_off));
    }
}
