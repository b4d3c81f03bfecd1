/*
 * Services the embedding screen gives a browser view: permission handling for context menu items,
 * launching intents, showing dialogs, the activity and container used for fullscreen video, and
 * reports of detected videos and started downloads.
 */
package com.melnovio.browser.browserview;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.melnovio.contextmenu.ContextMenuItem;
import com.melnovio.dialog.DialogRequest;

public interface BrowserViewHost
{
    boolean handlePermissionRequest(ContextMenuItem contextMenuItem);

    boolean startActivityFromIntent(Intent intent);

    void showDialog(DialogRequest dialogRequest);

    Activity getActivity();

    ViewGroup getVideoContainer();

    void onDetectVideoUrl(String pageUrl, String videoUrl, int size);

    void onDownloadStart(String url, String userAgent,
            String contentDisposition, String mimetype, long contentLength);

    void onFullScreenExit();
}
