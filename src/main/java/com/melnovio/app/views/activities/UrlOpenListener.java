/*
 * The host callback for opening a URL, either in the current window or in a new one.
 */
package com.melnovio.app.views.activities;

public interface UrlOpenListener {
    void openUrl(String url, boolean openInNewWindow);
}
