/*
 * Opens a URL, in a new window when newWindow is true.
 */
package com.melnovio.app.views.activities;

public interface UrlOpener {
    public void openUrl(String url, boolean newWindow);
}
