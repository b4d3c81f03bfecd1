/*
 * Default SettingManager listener that ignores every change and keeps the manager it is given.
 */
package com.melnovio.browser.common;

class NoOpSettingListener implements SettingChangeListener {
    final SettingManager settingManager;

    NoOpSettingListener(SettingManager settingManager) {
        this.settingManager = settingManager;
    }

    @Override
    public void onSettingChanged(String key) {
    }
}
