/*
 * Returns Build.getRadioVersion() from a class of its own that cannot be instantiated and is
 * annotated for API level 14.
 */
package com.melnovio.app.utils;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(14)
class RadioVersion {
	private RadioVersion() {
		// prevent instance creation
	}

	public static String getRadioVersion() {
		return Build.getRadioVersion();
	}
}
