/*
 * Returns Build.SERIAL from a class of its own that cannot be instantiated and is annotated for
 * API level 9.
 */
package com.melnovio.app.utils;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(9)
class BuildSerial {
	private BuildSerial() {
		// prevent instance creation
	}

	public static String getSerial() {
		return Build.SERIAL;
	}

}
