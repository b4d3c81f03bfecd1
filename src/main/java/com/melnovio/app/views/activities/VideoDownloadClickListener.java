/*
 * Downloads the video when the button is pressed, reading the browser's video URL at click time
 * rather than at detection time. It then re-checks the button's visibility, records the download
 * in statistics and removes the showcase hint.
 */
package com.melnovio.app.views.activities;

import android.view.View;

import com.melnovio.analytics2.StatisticsManager;

class VideoDownloadClickListener
implements View.OnClickListener {
    final VideoButtonShowRunnable runnable;

    VideoDownloadClickListener(VideoButtonShowRunnable videoButtonShowRunnable) {
        this.runnable = videoButtonShowRunnable;
    }

    @Override
    public void onClick(View view) {
        this.runnable.listener.fragment.downloadFile(this.runnable.listener.fragment.browser.getVideoUrl(), this.runnable.listener.fragment.browser.getUserAgentString());
        this.runnable.listener.fragment.updateVideoDownloadButton(false);
        StatisticsManager.getInstance().trackVideoDownload();
        this.runnable.listener.fragment.hideShowcase();
    }
}
