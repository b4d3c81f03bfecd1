/*
 * Receives clicks on a downloading row's control icon, together with that row.
 */
package com.melnovio.views;

public interface DownloadingListener {
    void onControlClick(DownloadingView downloadingView);
}
