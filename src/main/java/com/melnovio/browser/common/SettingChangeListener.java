/*
 * Receives the preference key, or action key, after each SettingManager change.
 */
package com.melnovio.browser.common;

public interface SettingChangeListener {
    void onSettingChanged(String key);
}
