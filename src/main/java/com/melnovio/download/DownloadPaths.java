/*
 * Resolves and creates download directories, keeps the chosen path in SettingManager, and builds
 * the default DownloadConfig. getStoragePath picks a writable base, falling back from external to
 * app-specific to internal storage.
 */
package com.melnovio.download;

import android.content.Context;
import android.os.Environment;

import com.melnovio.browser.common.SettingManager;

import java.io.File;

public class DownloadPaths {
  
  /**
   * Creates the configured directory if absent; the path is returned whether or not mkdirs
   * succeeded.
   */
  public static String getDefaultDownloadDir() {
    String downloadPath = SettingManager.getInstance().getDownloadPath();
    File targetFile = new File(downloadPath);
    if (!targetFile.exists()) {
      targetFile.mkdirs();
    }
    return downloadPath;
  }


  /**
   * Three threads and the app's internal files dir as temp dir; storage is left unset, so
   * DownloadManager.start creates it.
   */
  public static DownloadConfig createDefaultConfig(Context context) {
    return new DownloadConfigBuilder()
        .setDownloadDir(getDefaultDownloadDir())
        .setTempDir(context.getFilesDir().getAbsolutePath())
        .setThreadCount(3)
        .build();
  }
  
  public static String getStoragePath(Context context) {
    if (Environment.isExternalStorageEmulated()) {
      File external = new File(Environment.getExternalStorageDirectory().getPath());
      if (external.exists() && external.canWrite()) {
        return external.getAbsolutePath();
      }
    }
    // If external storage is not writable, tries the app's external Downloads dir, then a
    // Downloads folder under internal files, which is returned even if mkdirs fails.
    File externalStorage = Environment.getExternalStorageDirectory();
    String result;
    if (externalStorage.canWrite()) {
      result = externalStorage.getAbsolutePath();
    } else {
      File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
      if (externalFilesDir != null) {
        try {
          externalFilesDir.mkdirs();
        } catch (Exception e) {
          // Unable to create files subdir in external dir
        }
        if (externalFilesDir.exists() && externalFilesDir.canWrite()) {
          return externalFilesDir.getAbsolutePath();
        }
      }
      File internalFilesDir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
      if (!internalFilesDir.exists()) {
        internalFilesDir.mkdirs();
      }
      result = internalFilesDir.getAbsolutePath();
    }
    return result;
  }


  public static void setDownloadDir(String downloadDir) {
    File target = new File(downloadDir);
    if (!target.exists()) {
      target.mkdirs();
    }
    SettingManager.getInstance().setDownloadPath(downloadDir);

  }

}
