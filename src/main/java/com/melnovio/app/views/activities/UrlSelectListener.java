/*
 * Each setting-change callback passes the string it receives straight to the activity window
 * manager's matchWindowUrl.
 */
package com.melnovio.app.views.activities;

import com.melnovio.browser.common.SettingChangeListener;

class UrlSelectListener implements SettingChangeListener {

    final MainActivityBase activity;
    UrlSelectListener(MainActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onSettingChanged(String url) {
        activity.windowManager.matchWindowUrl(url);
    }
}
