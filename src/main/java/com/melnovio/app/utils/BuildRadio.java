/*
 * Returns Build.RADIO from a class of its own that cannot be instantiated and is annotated for API
 * level 14.
 */
package com.melnovio.app.utils;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(14)
class BuildRadio {
	private BuildRadio() {
		// prevent instance creation
	}

	public static String getRadio() {
		return Build.RADIO;
	}
}
