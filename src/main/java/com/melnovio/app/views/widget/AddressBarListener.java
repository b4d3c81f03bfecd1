/*
 * Callbacks an AddressBar raises for search, reload, bookmark and stop taps.
 */
package com.melnovio.app.views.widget;

public interface AddressBarListener {

    public void onSearch();

    public void onReload();

    public void onBookmark();

    public void onStop();
}
