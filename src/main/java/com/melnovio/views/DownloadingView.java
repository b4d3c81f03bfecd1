/*
 * Row for an active download showing its name, type icon, progress bar, a size and status line and
 * a control icon. create inflates the layout and binds the views. setDownloadTask, also reached
 * through updateTask, refreshes every part from a DownloadInfo. Taps on the control icon go
 * through ControlClickListener to the current DownloadingListener, which by default does nothing.
 * In selection mode the checkbox takes the control icon's place.
 */
package com.melnovio.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hindibrowser.app.R;
import com.melnovio.download.DownloadInfo;
import com.melnovio.util.LogUtil;
import com.melnovio.util.MimeTypeRegistry;

import java.util.Locale;

public class DownloadingView extends RelativeLayout {
    private static final String LOG_TAG = "Download";
    private ImageView controlView;
    /**
     * Never null, because setListener swaps null for the do-nothing listener. ControlClickListener
     * can therefore call it without a check.
     */
    DownloadingListener listener = new DefaultDownloadingListener();
    private ImageView iconView;
    private TextView infoView;
    private TextView nameView;
    private ProgressBar progressBar;

    public DownloadingView(Context context) {
        super(context);
    }

    public DownloadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public DownloadingView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Whole percent, rounded down: 250 of 1000 bytes gives 25. A zero or negative total means the
     * size is unknown and gives 0 rather than a division by zero.
     */
    private int getProgressPercent(DownloadInfo downloadInfo) {
        long finishedSize = downloadInfo.getFinishedSize();
        long totalSize = downloadInfo.getTotalSize();
        if (totalSize <= 0) {
            return 0;
        }
        return (int) ((100 * finishedSize) / totalSize);
    }

    @SuppressLint({"InflateParams"})
    public static DownloadingView create(Context context, DownloadInfo downloadInfo) {
        // The root of downloading_item_layout must be a DownloadingView, or this cast fails.
        DownloadingView downloadingView = (DownloadingView) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.downloading_item_layout, null);
        downloadingView.bindViews(downloadInfo);
        return downloadingView;
    }


    private void log(String message) {
        LogUtil.logDebug(LOG_TAG, message);
    }
    private void bindViews(DownloadInfo downloadInfo) {
        this.progressBar = (ProgressBar) findViewById(R.id.progress);
        // Tints the progress drawable with the download colour. SRC_IN keeps the drawable's shape
        // and replaces its colour.
        this.progressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.download_group_main_color), PorterDuff.Mode.SRC_IN);
        this.nameView = (TextView) findViewById(R.id.name);
        this.iconView = (ImageView) findViewById(R.id.icon);
        this.infoView = (TextView) findViewById(R.id.info);
        this.controlView = (ImageView) findViewById(R.id.control);
        // The listener is read when the click happens, so a later setListener still takes effect.
        this.controlView.setOnClickListener(new ControlClickListener(this));
        setDownloadTask(downloadInfo);
    }


    private String getInfoText(DownloadInfo downloadInfo) {
        long finishedSize = downloadInfo.getFinishedSize();
        long totalSize = downloadInfo.getTotalSize();
        long speed = downloadInfo.getSpeed();
        // An unknown total shows a fixed string. Otherwise the finished and total sizes from
        // DownloadInfo.formatSize are joined with '/'.
        String sizeText = totalSize <= 0 ? getContext().getString(R.string.download_info_unknow_size) : String.format(Locale.CHINA, "%s/%s", new Object[]{DownloadInfo.formatSize(finishedSize), DownloadInfo.formatSize(totalSize)});
        String statusText;
        // A running task shows its speed per second. Any other value reads as failed.
        switch (downloadInfo.getStatus()) {
            case DownloadInfo.STATUS_PENDING:
                statusText = getContext().getString(R.string.download_info_pending);
                break;
            case DownloadInfo.STATUS_RUNNING:
                statusText = String.format(Locale.CHINA, "%s/s", new Object[]{DownloadInfo.formatSize(speed)});
                break;
            case DownloadInfo.STATUS_PAUSED:
                statusText = getContext().getString(R.string.download_info_pause);
                break;
            case DownloadInfo.STATUS_CANCELLED:
                statusText = getContext().getString(R.string.download_info_cancel);
                break;
            case DownloadInfo.STATUS_SUCCESS:
                statusText = getContext().getString(R.string.download_info_success);
                break;
            default:
                statusText = getContext().getString(R.string.download_info_failed);
                break;
        }

        // Two spaces separate the size part from the status part.
        return sizeText + "  " + statusText;
    }
    private void updateControl(DownloadInfo downloadInfo) {
        // Running offers pause, pending shows a wait icon, and every other status offers resume.
        if (downloadInfo.getStatus() == DownloadInfo.STATUS_RUNNING) {
            this.controlView.setImageResource(R.drawable.ic_download_pause);
        } else if (downloadInfo.getStatus() == DownloadInfo.STATUS_PENDING) {
            this.controlView.setImageResource(R.drawable.ic_download_wait);
        } else {
            this.controlView.setImageResource(R.drawable.ic_download_resume);
        }
    }
    private void updateInfo(DownloadInfo downloadInfo) {
        this.infoView.setText(getInfoText(downloadInfo));
        updateControl(downloadInfo);
    }

    /**
     * Selection mode shows the checkbox and hides the control icon, and normal mode does the
     * reverse.
     */
    public void setCheckStatus(boolean selectionMode) {
        findViewById(android.R.id.checkbox).setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        findViewById(R.id.control).setVisibility(selectionMode ? View.GONE : View.VISIBLE);
    }

    /**
     * Unlike DownloadedView, there is no APK info lookup, so the icon always comes from the MIME
     * type.
     */
    public void setDownloadTask(DownloadInfo downloadInfo) {
        this.nameView.setText(downloadInfo.getFileName());

        String mimeType = downloadInfo.getMimeType();
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = MimeTypeRegistry.getInstance(getContext()).getMimeType(downloadInfo.getSavePath());
        }
        int icon = MimeTypeRegistry.getInstance(getContext()).getIcon(mimeType);
        if (icon == 0) {
            icon = R.drawable.ic_download_icon_default;
        }
        this.iconView.setImageResource(icon);

        // The bar takes the whole percent, and updateInfo then sets the text line and control icon
        // from the same snapshot.
        this.progressBar.setProgress(getProgressPercent(downloadInfo));
        updateInfo(downloadInfo);
    }

    public void setListener(DownloadingListener downloadingListener) {
        if (downloadingListener == null) {
            downloadingListener = new DefaultDownloadingListener();
        }
        this.listener = downloadingListener;
    }

    /**
     * Redraws every part of the row, not only the progress.
     */
    public void updateTask(DownloadInfo downloadInfo) {
        setDownloadTask(downloadInfo);
    }
}
