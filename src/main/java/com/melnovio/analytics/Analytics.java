/*
 * Holds one Google Analytics tracker in a process-wide singleton. init creates it once, and
 * sendEvent sends event hits through it, dropping them silently until init has run.
 */
package com.melnovio.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.hindibrowser.app.R;
import com.melnovio.util.LogUtil;

/**
 * Class wrapper for GAnalytics
 *
 */

public class Analytics {
	private static final String TAG = "GAStatistics";
	private Tracker tracker;
	private GoogleAnalytics googleAnalytics;
	private static Analytics instance;

	/**
	 * Configures the tracker from R.xml.global_tracker, with exception reporting, advertising-ID
	 * collection and automatic activity tracking turned on.
	 */
	public Analytics(Context context) {
		googleAnalytics = GoogleAnalytics.getInstance(context);
		tracker = googleAnalytics.newTracker(R.xml.global_tracker);
		tracker.enableExceptionReporting(true);
		tracker.enableAdvertisingIdCollection(true);
		tracker.enableAutoActivityTracking(true);
		// A value set on the tracker is sent with every later hit from it.
		tracker.set("&cd1", "11016_6001_00");
	}

	/**
	 * Sends an event hit; does nothing until init has been called.
	 */
	public static void sendEvent(String category, String action, String label) {
		if (instance != null) {
			LogUtil.logVerbose(TAG, "category = " + category + " action = "
					+ action + " label = " + label);
			instance.tracker.send(new HitBuilders.EventBuilder().setCategory(category)
					.setAction(action).setLabel(label).build());
		}
	}

	/**
	 * Init Google Analytics SDK
	 */
	public static void init(Context context) {
		// Later calls keep the first instance, so any context passed after the first is ignored.
		if (instance == null) {
			instance = new Analytics(context);
		}
	}
}
