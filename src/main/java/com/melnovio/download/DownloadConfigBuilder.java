/*
 * Fills a DownloadConfig through chained setters that write straight into the held config and
 * return the builder. The retry limit keeps its constructor default of 3, since no setter here
 * changes it.
 */
package com.melnovio.download;

import android.text.TextUtils;

public class DownloadConfigBuilder {
  private DownloadConfig config;

  /**
   * Create a new config builder.
   */
  public DownloadConfigBuilder() {
    this.config = new DownloadConfig();
  }

  /**
   * Create a config builder with a base configuration.
   */
  public DownloadConfigBuilder(DownloadConfig config) {
    // The given config is used directly, not copied, so the setters and build() change the
    // caller's instance.
    this.config = config;
  }

  /**
   * Create the final configuration instance.
   */
  public DownloadConfig build() {
    // An empty temp dir falls back to the download dir; build() returns the held instance itself,
    // so two calls give the same object.
    if (TextUtils.isEmpty(config.tempDir)) {
      config.tempDir = config.downloadDir;
    }
    return config;
  }

  public DownloadConfigBuilder setStorage(DownloadStore storage) {
    config.storage = storage;

    return this;
  }

  public DownloadConfigBuilder setPriorityPolicy(FileNameProvider provider) {
    config.priorityPolicy = provider;

    return this;
  }

  public DownloadConfigBuilder setDownloadDir(String downloadDir) {
    config.downloadDir = downloadDir;
    return this;
  }

  public DownloadConfigBuilder setTempDir(String tempDir) {
    config.tempDir = tempDir;
    return this;
  }

  public DownloadConfigBuilder setThreadCount(int threadCount) {
    config.threadCount = threadCount;
    return this;
  }

  public DownloadConfigBuilder setMaxSpeed(int speed) {
    config.maxSpeed = speed;
    return this;
  }
}
