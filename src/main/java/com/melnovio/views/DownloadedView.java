/*
 * Row for a finished download. create inflates the layout, looks up the icon, name and info views
 * and fills them from the download. The info line is the formatted total size. For an APK, found
 * by MIME type, the app's own name and icon are shown when AppInfoLoader can read them. Otherwise
 * the icon comes from the MIME type, with a default fallback, and the name is the file name.
 */
package com.melnovio.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hindibrowser.app.R;
import com.melnovio.download.DownloadInfo;
import com.melnovio.util.AppInfo;
import com.melnovio.util.AppInfoLoader;
import com.melnovio.util.MimeTypeRegistry;

public class DownloadedView extends RelativeLayout {
    private TextView infoView;
    private ImageView iconView;
    private TextView nameView;

    public DownloadedView(Context context) {
        super(context);
    }

    public DownloadedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public DownloadedView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @SuppressLint({"InflateParams"})
    public static DownloadedView create(Context context, DownloadInfo downloadInfo) {
        // The root of downloaded_item_layout must be a DownloadedView, or this cast fails.
        DownloadedView downloadedView = (DownloadedView) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.downloaded_item_layout, null);
        downloadedView.bindViews(downloadInfo);
        return downloadedView;
    }

    private void bindViews(DownloadInfo downloadInfo) {
        this.iconView = (ImageView) findViewById(R.id.icon);
        this.nameView = (TextView) findViewById(R.id.name);
        this.infoView = (TextView) findViewById(R.id.info);
        setDownloadTask(downloadInfo);
    }

    private String getSizeText(DownloadInfo downloadInfo) {
        return DownloadInfo.formatSize(downloadInfo.getTotalSize());
    }

    public void setCheckStatus(boolean selectionMode) {
        // Shows the checkbox only in selection mode, and GONE also removes its layout space.
        findViewById(android.R.id.checkbox).setVisibility(selectionMode ? View.VISIBLE : View.GONE);
    }

    public void setDownloadTask(DownloadInfo downloadInfo) {
        this.infoView.setText(getSizeText(downloadInfo));
        String mimeType = downloadInfo.getMimeType();
        // A null or empty MIME type is inferred from the save path.
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = MimeTypeRegistry.getInstance(getContext()).getMimeType(downloadInfo.getSavePath());
        }
        // An APK whose info loads shows its app name and icon and returns early. A null result
        // falls through to the generic icon and file name.
        if (mimeType.equals("application/vnd.android.package-archive")) {
            AppInfo appInfo = AppInfoLoader.loadAppInfo(getContext(), downloadInfo.getSavePath());
            if (appInfo != null) {
                this.nameView.setText(appInfo.name);
                this.iconView.setImageDrawable(appInfo.icon);
                return;
            }
        }
        int icon = MimeTypeRegistry.getInstance(getContext()).getIcon(mimeType);
        // Zero means the registry has no icon for this type.
        if (icon == 0) {
            icon = R.drawable.ic_download_icon_default;
        }
        this.iconView.setImageResource(icon);
        this.nameView.setText(downloadInfo.getFileName());
    }
}
