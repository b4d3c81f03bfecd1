package com.melnovio.cache;

/**
 * Called on the clearing thread: onStart, then onProgress per file, then onFinish.
 */
public interface ClearCacheListener {

  void onStart();

  void onFinish();

  void onProgress(int currentProgress, int maxProgress);
}
