/*
 * Per-task callbacks from DownloadManager, mostly delivered through runnables posted to its
 * handler; onProgress gets the bytes downloaded so far and the total.
 */
package com.melnovio.download;

public interface DownloadListener2 {

  void onStatusChanged(DownloadInfo task);

  void onStart(DownloadInfo task);

  void onPause(DownloadInfo task);

  void onResume(DownloadInfo task);

  void onComplete(DownloadInfo task);

  void onDelete(DownloadInfo task);

  void onFail(DownloadInfo task);
  
  void onProgress(DownloadInfo task, long currentSize, long totalSize);
}
