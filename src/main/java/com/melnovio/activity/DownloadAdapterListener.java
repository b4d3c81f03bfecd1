/*
 * A download callback whose methods are all empty. DownloadListActivity holds one and passes it to
 * DownloadManager.deleteTask in deleteSelected, so those calls report to nothing. It keeps the
 * owning activity but never reads it.
 */
package com.melnovio.activity;

import com.melnovio.download.DownloadInfo;
import com.melnovio.download.DownloadListener2;

class DownloadAdapterListener implements DownloadListener2 {
	final DownloadListActivity activity;
	DownloadAdapterListener(DownloadListActivity activity) {this.activity=activity;}
	@Override
	public void onStart(final DownloadInfo task) {
		
	}

	@Override
	public void onPause(DownloadInfo task) {
		
	}

	@Override
	public void onResume(DownloadInfo task) {
	}

	@Override
	public void onProgress(DownloadInfo task, long downloadedSoFar,
			long totalSize) {
		
	}

	@Override
	public void onComplete(DownloadInfo task) {
		
	}

	@Override
	public void onFail(DownloadInfo task) {
	}

	@Override
	public void onDelete(DownloadInfo task) {
		
	}

	@Override
	public void onStatusChanged(DownloadInfo task) {
	}
}
