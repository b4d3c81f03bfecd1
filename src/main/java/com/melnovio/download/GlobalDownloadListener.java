package com.melnovio.download;

/**
 * Receives every change posted through notifyTaskDeleted, with deleteFile passed unchanged: true
 * when a task's connection, progress, pause, completion or failure changed it, false when it was
 * deleted.
 */
public interface GlobalDownloadListener {
  public void onTaskDeleted(DownloadInfo task, boolean deleteFile);
}
