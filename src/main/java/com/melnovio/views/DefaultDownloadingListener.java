/*
 * Listener that ignores control clicks, used when no other is set.
 */
package com.melnovio.views;

class DefaultDownloadingListener implements DownloadingListener {
    DefaultDownloadingListener() {
    }

    @Override
    public void onControlClick(DownloadingView downloadingView) {
    }
}
