/*
 * AddressBarListener whose every callback does nothing; AddressBar uses it until setListener
 * supplies a real one.
 */
package com.melnovio.app.views.widget;

class NoOpAddressBarListener implements AddressBarListener {
    final AddressBar addressBar;

    NoOpAddressBarListener(AddressBar addressBar) {
        this.addressBar = addressBar;
    }

    @Override
    public void onSearch() {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void onBookmark() {

    }

    @Override
    public void onStop() {

    }
}
