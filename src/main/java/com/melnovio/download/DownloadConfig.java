/*
 * Holds the settings DownloadManager reads: storage, the policy that gives new tasks their id,
 * directories, pool size, and speed and retry limits. The package-private constructor fills
 * defaults but leaves tempDir null.
 */
package com.melnovio.download;

import android.content.Context;

import com.melnovio.browser.common.SettingManager;

public class DownloadConfig {
  DownloadStore storage;
  FileNameProvider priorityPolicy;

  String tempDir;
  String downloadDir;
  int threadCount;
  int maxSpeed;
  int maxRetryCount;

  DownloadConfig() {
    this.downloadDir = SettingManager.DEFAULT_DOWNLOAD_PATH;
    this.threadCount = 5;
    this.maxSpeed = -1;
    this.maxRetryCount = 3;
    this.priorityPolicy = new UrlFileNameProvider();
  }

  /**
   * Creates storage at once; builder-made configs without a storage get theirs from
   * getOrCreateStorage when DownloadManager.start runs.
   */
  public static DownloadConfig create(DownloadManager dm, Context context) {
    DownloadConfig config = new DownloadConfig();
    config.storage = StorageFactory.create(dm, context);

    return config;
  }

  public String getTempDir() {
    return tempDir;
  }

  public String getDownloadDir() {
    return downloadDir;
  }

  public int getThreadCount() {
    return threadCount;
  }

  public int getMaxSpeed() {
    return maxSpeed;
  }

  public int getMaxRetryCount() {
    return maxRetryCount;
  }

  public FileNameProvider getPriorityPolicy() {
    return priorityPolicy;
  }

  /**
   * Creates storage only when none is set, so a store given through the builder is kept.
   */
  public DownloadStore getOrCreateStorage(DownloadManager dm, Context context) {
    if (storage == null) {
      storage = StorageFactory.create(dm, context);
    }
    return storage;
  }
}
