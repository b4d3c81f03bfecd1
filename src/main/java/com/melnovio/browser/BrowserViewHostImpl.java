/*
 * Answers the browser view's requests to its host for one BrowserLayout: fullscreen exit, video
 * container, downloads, dialogs, permission checks and activity launches. It reads the layout's
 * activity and listener fields at call time, so when either is unset the steps that need it are
 * skipped or the call returns false.
 */
package com.melnovio.browser;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import com.hindibrowser.app.R;
import com.melnovio.cache.ToastHelper;
import com.melnovio.contextmenu.ContextMenuItem;
import com.melnovio.browser.common.SelectFileHandler;
import com.melnovio.dialog.DialogQueue;
import com.melnovio.dialog.DialogRequest;
import com.melnovio.download.DownloadInfo;
import com.melnovio.download.DownloadManager;
import com.melnovio.util.FileNameUtil;

class BrowserViewHostImpl implements com.melnovio.browser.browserview.BrowserViewHost {
	final BrowserLayout owner;
	
	BrowserViewHostImpl(BrowserLayout owner){
		this.owner = owner;
	}
	
	@Override
	public void onFullScreenExit() {
		if(owner.listener != null){
			owner.listener.onHomeRequested();
		}
	}

	@Override
	public ViewGroup getVideoContainer() {
		return owner;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
		DownloadInfo info = new DownloadInfo();
		// A name from the Content-Disposition header wins; an empty or null result falls back to a
		// name taken from the URL.
		String fileName = FileNameUtil.parseFileNameFromDisposition(contentDisposition);
		if(TextUtils.isEmpty(fileName)) {
			info.setOriginName(FileNameUtil.getFileNameFromUrl(url));
		}else {
			info.setOriginName(fileName);			
		}
		info.setUrl(url);
		info.setMimeType(mimeType);
		info.setTotalSize(contentLength);
		// Attaches the cookies stored for this URL as a Cookie header.
		info.addHeader("Cookie", CookieManager.getInstance().getCookie(url));
		DownloadManager.getInstance().generateUniqueName(info);
		
		int resId;		
		// The duplicate check runs after the unique name is assigned; an existing task is not
		// started again, only reported with a different toast text.
		if(DownloadManager.getInstance().containsTask(info)) {
			resId = R.string.download_taskexist_toast;
		}else {	
			DownloadManager.getInstance().startTask(info);
			resId = R.string.download_begin_toast;
		}
		
		// The toast's button opens the download list; the toast and the listener call happen
		// whether or not a new task started.
		ToastHelper.getInstance().showActionToast(owner.mActivity, resId, R.string.download_click_toast, 
				new com.github.johnpersano.supertoasts.util.OnClickWrapper("download", new DownloadToastAction(BrowserViewHostImpl.this)));
		if(owner.listener != null){
			owner.listener.onDownloadStarted(url);
		}
	}

	@Override
	public void showDialog(DialogRequest request) {
		// Requests that arrive with no activity, or with one that is finishing, are dropped
		// instead of queued.
		if (owner.mActivity == null || owner.mActivity.isFinishing()) {
			return;
		}
		DialogQueue.getInstance().enqueue(getActivity(), owner.dialogListener, request);
	}

	@Override
	public boolean handlePermissionRequest(ContextMenuItem menuItem) {
		return owner.listener != null ? owner.listener.shouldOverrideUrl(menuItem) : false;
	}

	@Override
	public Activity getActivity() {
		return owner.mActivity;
	}
	
	@Override
	public boolean startActivityFromIntent(Intent intent) {
		try {
			// Uses the file-picker request code so the result returns through
			// BrowserLayout.handleActivityResult; any exception, including one from an unset
			// activity, yields false.
			owner.mActivity.startActivityForResult(intent, SelectFileHandler.getRequestCode());
		} catch (Exception e) {
			return false;
		}
        return true;
	}

	@Override
	public void onDetectVideoUrl(String videoUrl,String orijinalUrl, int type){
		if(owner.listener != null){
			owner.listener.onDetectVideoUrl(videoUrl,orijinalUrl,type);
		}
	}

}
