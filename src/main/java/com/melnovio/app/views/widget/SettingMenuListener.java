/*
 * Callbacks BaseSettingMenu sends for each menu choice; the three toggle callbacks carry the state
 * after the flip.
 */
package com.melnovio.app.views.widget;

public interface SettingMenuListener {
    public void onBookmarkHistory();

    public void onDownload();

    public void onShare();

    public void onExit();

    public void onSettings();

    public void onTextOnlyChanged(boolean textOnly);

    public void onIncognitoChanged(boolean incognito);

    public void onNightModeChanged(boolean nightMode);
}
