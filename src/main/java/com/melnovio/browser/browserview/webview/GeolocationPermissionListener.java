/*
 * Maps the outcome of a geolocation dialog onto the WebView's GeolocationPermissions.Callback for
 * a single origin.
 */
package com.melnovio.browser.browserview.webview;

import android.webkit.GeolocationPermissions;

import com.melnovio.dialog.DialogRequest;
import com.melnovio.dialog.variants.PermissionCallback;

class GeolocationPermissionListener implements PermissionCallback
{
    final BrowserWebChromeClient chromeClient;

    final GeolocationPermissions.Callback callback;

    final String origin;

    GeolocationPermissionListener(BrowserWebChromeClient client,
            GeolocationPermissions.Callback cb, String originName)
    {
        chromeClient = client;
        callback = cb;
        origin = originName;
    }

    @Override
    public void onRequestCancelled(DialogRequest dialogRequest)
    {
        // A cancelled dialog denies access with retain false, so the origin is asked again next
        // time.
        callback.invoke(origin, false, false);
    }

    @Override
    public void onAllow(boolean forever)
    {
        // forever is passed as retain, so a true value makes the WebView remember the choice for
        // this origin.
        callback.invoke(origin, true, forever);
    }

    @Override
    public void onDeny(boolean forever)
    {
        callback.invoke(origin, false, forever);
    }
}
