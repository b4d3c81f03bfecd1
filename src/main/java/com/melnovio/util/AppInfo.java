/*
 * Plain mutable holder for an application's display label and icon.
 */
package com.melnovio.util;

import android.graphics.drawable.Drawable;

public class AppInfo {
	public String name;
	
	public Drawable icon;
	
	public AppInfo() {}
}
