/*
 * SettingMenuListener whose every callback, including the three toggle notices, does nothing.
 * BaseSettingMenu starts with it, so taps before setListener are simply dropped. The stored menu
 * is never read.
 */
package com.melnovio.app.views.widget;

class NoOpSettingMenuListener implements SettingMenuListener {
    final BaseSettingMenu menu;

    NoOpSettingMenuListener(BaseSettingMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onBookmarkHistory() {

    }

    @Override
    public void onDownload() {

    }

    @Override
    public void onShare() {

    }

    @Override
    public void onExit() {

    }

    @Override
    public void onSettings() {

    }

    @Override
    public void onTextOnlyChanged(boolean textOnly) {

    }

    @Override
    public void onIncognitoChanged(boolean incognito) {

    }

    @Override
    public void onNightModeChanged(boolean nightMode) {

    }
}
