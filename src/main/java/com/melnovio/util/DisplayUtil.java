/*
 * Caches the default display's pixel size and holds a context in static fields shared by every
 * caller. setContext must run before the first size query, and NetworkUtil reads the same context.
 */
package com.melnovio.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DisplayUtil {

	/**
	 * Static even though it is set and read through instance methods, so all callers share one
	 * context.
	 */
	private static Context context;
	
	private static DisplayMetrics metrics;
	
	private static DisplayUtil instance = new DisplayUtil();
	
	private DisplayUtil() {
		
	}
	
	public static DisplayUtil getInstance() {
		return instance;
	}

	public static int getWidth() {
		// Measured only on the first width or height call and kept for the life of the process.
		// Later display changes are not picked up.
		if (metrics == null) {
			metrics = new DisplayMetrics();
			WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	        Display display = windowManager.getDefaultDisplay();
	        display.getMetrics(metrics);
		}
		
		return metrics.widthPixels;
	}
	
	public static int getHeight() {
		if (metrics == null) {
			metrics = new DisplayMetrics();
			WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	        Display display = windowManager.getDefaultDisplay();
	        display.getMetrics(metrics);
		}
		
		return metrics.heightPixels;
	}
	
	public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
	}
	
	public Context getContext() {
		return context;
	}

	/**
	 * Assigns the static field, so the value is visible through every reference and to the static
	 * size getters.
	 */
	public void setContext(Context context) {
		DisplayUtil.context = context;
	}
}
