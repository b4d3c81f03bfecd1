/*
 * Drives the app-update dialog through the states checking, no_update, new_version and error, held
 * in state. Each public step sets state and calls updateView, which maps the state to title,
 * message, progress bar, button visibility and cancelability. The one-argument constructor starts
 * in checking and uses UpdateShowListener to capture the buttons once the dialog is shown. The
 * four-argument constructor starts directly on a found version. Pressing update adds the package
 * download, unless a matching task exists, with this object as its listener. onComplete then opens
 * the installer on the saved file.
 */
package com.melnovio.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.johnpersano.supertoasts.util.OnClickWrapper;
import com.hindibrowser.app.R;
import com.melnovio.cache.ToastHelper;
import com.melnovio.download.DownloadInfo;
import com.melnovio.download.DownloadListener2;
import com.melnovio.download.DownloadManager;
import com.melnovio.util.FileNameUtil;

import java.io.File;

/**
 * 更新对话框
 * 
 * 
 */
public class UpdateDialog implements DialogInterface.OnClickListener, DownloadListener2 {

    private AlertDialog dialog;

    private String title;

    private String message;

    private String url;

    private TextView messageView;

    private View progressBar;
    /**
     * Package-visible so that DownloadListClickListener can start activities from it.
     */
    Context context;

    /**
     * UpdateShowListener fills in both buttons after show; until then updateView skips them.
     */
    Button mButtonPositive;

    Button mButtonNegative;
    
    /**
     * Starts as checking; the four-argument constructor replaces it with new_version.
     */
    private UpdateState state = UpdateState.checking;

    /**
     * 构造
     * @param context 上下文
     */
    public UpdateDialog(Context context) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        View view = LayoutInflater.from(this.context).inflate(R.layout.dlg_custom_progress, null);
        progressBar = view.findViewById(R.id.progressBar);
        messageView = (TextView) view.findViewById(R.id.message);
        // Back presses and outside taps are ignored while checking. updateView makes the dialog
        // cancelable again in no_update and error.
        builder.setTitle(R.string.dlg_checking_upgrade_title).setView(view).setCancelable(false)
                .setNegativeButton(R.string.dlg_btn_cancel, null)
                .setPositiveButton(R.string.dlg_btn_ok, this);
        dialog = builder.create();
        dialog.setOnShowListener(new UpdateShowListener(this));
    }

    /**
     * 构造
     * @param context 上下文
     * @param title 标题
     * @param message 消息
     * @param url 更新地址
     */
    public UpdateDialog(Context context, String title, String message, String url) {
        // Here the content is known up front, so the title, message and update label go straight
        // into the builder and the progress bar is hidden. No show listener is registered.
        state = UpdateState.new_version;
        this.title = title;
        this.message = message;
        this.url = url;
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.dlg_custom_progress, null);
        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        messageView = (TextView) view.findViewById(R.id.message);
        messageView.setText(this.message);
        builder.setTitle(this.title).setView(view).setCancelable(false)
                .setNegativeButton(R.string.dlg_btn_cancel, null)
                .setPositiveButton(R.string.dlg_btn_update_now, this);
        dialog = builder.create();
    }

    /**
     * Example: after show in checking, OK is hidden and the checking text appears. showNoUpdate
     * then reveals OK, hides Cancel and the progress bar, and allows cancelling. The checking
     * branch touches neither the progress bar nor Cancel, so both stay as inflated.
     */
    final void updateView() {
        if (state == UpdateState.checking) {
            if (mButtonPositive != null) {
                mButtonPositive.setVisibility(View.GONE);
            }
            if (messageView != null) {
                messageView.setText(R.string.dlg_checking_upgrade_content);
            }
            if (dialog != null) {
                dialog.setCancelable(false);
            }
        } else if (state == UpdateState.no_update) {
            if (mButtonPositive != null) {
                mButtonPositive.setVisibility(View.VISIBLE);
            }
            if (mButtonNegative != null) {
                mButtonNegative.setVisibility(View.GONE);
            }
            if (messageView != null) {
                messageView.setText(R.string.dlg_no_update_content);
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (dialog != null) {
                dialog.setCancelable(true);
            }
        } else if (state == UpdateState.new_version) {
            // Relabels OK as update now, because the checking dialog was built with a plain OK
            // label.
            if (mButtonPositive != null) {
                mButtonPositive.setText(R.string.dlg_btn_update_now);
                mButtonPositive.setVisibility(View.VISIBLE);
            }
            if (mButtonNegative != null) {
                mButtonNegative.setVisibility(View.VISIBLE);
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (messageView != null) {
                messageView.setText(message);
            }
            if (dialog != null) {
                dialog.setTitle(title);
                dialog.setCancelable(false);
            }
        } else if (state == UpdateState.error) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (messageView != null) {
                messageView.setText(R.string.dlg_update_content_failed);
            }
            if (mButtonPositive != null) {
                mButtonPositive.setVisibility(View.VISIBLE);
            }
            if (mButtonNegative != null) {
                mButtonNegative.setVisibility(View.GONE);
            }
            if (dialog != null) {
                dialog.setTitle(R.string.dlg_update_title_failed);
                dialog.setCancelable(true);
            }
        }
        // Recolouring runs for every state. getButton returns null before the dialog is shown, and
        // the null checks skip it then.
        Button btnCancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (btnCancel != null) {
            btnCancel.setTextColor(context.getResources().getColor(R.color.brand));
        }
        Button btnOk = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (btnOk != null) {
            btnOk.setTextColor(context.getResources().getColor(R.color.brand));
        }
    }

    /**
     * 显示无更新信息
     */
    public void showNoUpdate() {
        state = UpdateState.no_update;
        updateView();
    }

    /**
     * 显示错误信息
     */
    public void showError() {
        state = UpdateState.error;
        updateView();
    }

    /**
     * Only completion is acted on; the progress, start, pause, resume, delete, fail and status
     * callbacks have empty bodies.
     */
    @Override
    public void onProgress(DownloadInfo info, long curProgress, long totalLength) {
    }

    @Override
    public void onStart(DownloadInfo info) {
    }

    @Override
    public void onPause(DownloadInfo info) {
    }

    /**
     * 消失
     */
    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onResume(DownloadInfo info) {
    }

    /**
     * Opens the saved file with the package-archive MIME type so the system installer can handle
     * it.
     */
    @Override
    public void onComplete(DownloadInfo info) {
        // 执行安装
        String installPath = info.getSavePath();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(info.getSavePath())),
                "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    @Override
    public void onDelete(DownloadInfo info) {
    }

    @Override
    public void onFail(DownloadInfo info) {
    }

    @Override
    public void onStatusChanged(DownloadInfo info) {
    }

    /**
     * 设置标题、消息、更新地址
     * @param title 标题
     * @param message 消息
     * @param url 更新地址
     */
    public void setNewVersion(String title, String message, String url) {
        // Used after checking finds an update: stores the title, message and URL that updateView
        // and onClick read, then redraws.
        state = UpdateState.new_version;
        this.title = title;
        this.message = message;
        this.url = url;
        updateView();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // In no_update and error the positive button only closes the dialog, which AlertDialog
        // does on its own after any button click.
        if (state == UpdateState.new_version) {
            DownloadInfo info = new DownloadInfo();
            // The URL is first parsed as a Content-Disposition value. If that yields an empty
            // name, the file name is taken from the URL itself.
            String contentDisposition = this.url;
            String fileName = FileNameUtil.parseFileNameFromDisposition(contentDisposition);
            if (TextUtils.isEmpty(fileName)) {
                fileName = FileNameUtil.getFileNameFromUrl(url);
            }
            info.setOriginName(fileName);
            info.setUrl(url);
            info.setMimeType("application/vnd.android.package-archive");
            DownloadManager.getInstance().generateUniqueName(info);
            int toastTxtId;
            // If a matching task already exists, no new download is added and the toast says so.
            // Otherwise this dialog becomes the task's listener, which is how onComplete is
            // reached.
            if (DownloadManager.getInstance().containsTask(info)) {
                toastTxtId = R.string.download_taskexist_toast;
            } else {
                DownloadManager.getInstance().addDownloadTask(info, this);
                toastTxtId = R.string.download_begin_toast;
            }
            // The toast appears in both cases, and its action opens the download list. The context
            // must be an AppCompatActivity for this cast to succeed.
            ToastHelper.getInstance().showActionToast((AppCompatActivity) context, toastTxtId,
                    R.string.download_click_toast,
                    new OnClickWrapper("download", new DownloadListClickListener(this)));
        }
    }

    /**
     * 显示对话框
     */
    public void show() {
        dialog.show();
    }

}
