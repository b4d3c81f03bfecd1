/*
 * Run on the UI thread after a video is detected: rebinds the download button's click handler,
 * then lets the fragment show the button if a video URL exists.
 */
package com.melnovio.app.views.activities;

class VideoButtonShowRunnable
implements Runnable {
    final BrowserListenerImpl listener;

    VideoButtonShowRunnable(BrowserListenerImpl browserListenerImpl) {
        this.listener = browserListenerImpl;
    }

    @Override
    public void run() {
        this.listener.fragment.videoDownloadButton.setOnClickListener(new VideoDownloadClickListener(this));
        this.listener.fragment.updateVideoDownloadButton(false);
    }
}
