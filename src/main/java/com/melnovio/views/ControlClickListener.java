/*
 * Click handler for a download row's control icon that reports the click, with the row, to the
 * listener the row holds at click time.
 */
package com.melnovio.views;

import android.view.View;

class ControlClickListener implements View.OnClickListener {
    final DownloadingView downloadingView;

    ControlClickListener(DownloadingView downloadingView) {
        this.downloadingView = downloadingView;
    }

    @Override
    public void onClick(View view) {
        this.downloadingView.listener.onControlClick(this.downloadingView);
    }
}
