package com.melnovio.download;

/**
 * Receives every change posted through notifyTaskChanged, with kept passed unchanged: true when
 * a task's connection, progress, pause, completion or failure changed it, false when it was
 * deleted.
 */
public interface GlobalDownloadListener {
  public void onTaskChanged(DownloadInfo task, boolean kept);
}
