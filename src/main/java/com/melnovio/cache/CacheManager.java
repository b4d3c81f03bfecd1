/*
 * Finds an app's cache files and runs size calculation or deletion on new named background
 * threads. Both tasks call collectCacheFiles, which gathers entries from the internal cache
 * directory, the external cache directory and the app_webview folder under the app data directory
 * into one list. A missing root is skipped.
 */
package com.melnovio.cache;

import android.content.Context;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class CacheManager {
	private static final String WEBVIEW_DIR_SUFFIX = "/app_webview";

	/**
	 * Returns at once; the listener is called on the new thread.
	 */
	public static void calculateCacheSize(Context context, CacheSizeListener listener) {
		Thread thread = new Thread(new CalcCacheTask(listener, context));
		thread.setName("thread-calc-cache-size");
		thread.start();
	}

	public static void clearCache(Context context, ClearCacheListener listener) {
		Thread thread = new Thread(new ClearCacheTask(listener, context));
		thread.setName("thread-clearCache");
		thread.start();
	}

	private static void collectFiles(File dir, List<File> files) {
		if (!dir.exists() || !dir.isDirectory()) {
			return;
		}

		// Each directory's contents are added before the directory itself, so deleting the list in
		// order empties a directory before trying to delete it.
		for (File f : dir.listFiles()) {
			if (f.isDirectory()) {
				collectFiles(f, files);
			}
			files.add(f);
		}
	}

	static void collectCacheFiles(Context context, List<File> files) {
		collectInternalCache(context, files);
		collectExternalCache(context, files);
		collectWebViewCache(context, files);
	}

	private static void collectInternalCache(Context context, List<File> files) {
		File dir = context.getCacheDir();
		if (dir == null || !dir.isDirectory()) {
			return;
		}
		collectFiles(dir, files);
	}
	
	/**
	 * Sums File.length over every collected entry; with no entries the result is 0.
	 */
	static long computeCacheSize(Context context){
		List<File> files = new LinkedList<File>();
		collectCacheFiles(context, files);
		long cacheSize = 0;
		for (File f : files) {
			cacheSize += f.length();
		}
		
		return cacheSize;
	}

	private static void collectExternalCache(Context context, List<File> files) {
		File dir = context.getExternalCacheDir();
		if (dir == null || !dir.exists()) {
			return;
		}
		collectFiles(dir, files);
	}

	/*
	 * Collects the files under this application's WebView data directory.
	 */
	private static void collectWebViewCache(Context context, List<File> files) {
		// The path is built from the application's data directory as reported by the Context.
		File dir = new File(context.getApplicationInfo().dataDir + WEBVIEW_DIR_SUFFIX);
		if (dir == null || !dir.isDirectory()) {
			return;
		}
		collectFiles(dir, files);
	}
}
