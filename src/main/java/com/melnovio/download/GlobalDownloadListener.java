package com.melnovio.download;

/**
 * Receives every deletion posted through notifyTaskDeleted, with deleteFile passed unchanged.
 */
public interface GlobalDownloadListener {
  public void onTaskDeleted(DownloadInfo task, boolean deleteFile);
}
