/*
 * Static wrapper over the legacy text-only clipboard. init must store the clipboard service before
 * any other method is called; otherwise each method throws on the null service.
 */
package com.melnovio.util;

import android.content.Context;

public class ClipboardUtil {

	private static Object clipboardService;
	
	public static void init(Context context) {
		clipboardService = context.getSystemService(Context.CLIPBOARD_SERVICE);
	}
	
	@SuppressWarnings("deprecation")
	public static String getText() {
		CharSequence text = ((android.text.ClipboardManager) clipboardService).getText();
		// An empty clipboard yields "" rather than null.
		return (text != null) ? text.toString() : ""; 
	}
	
	@SuppressWarnings("deprecation")
	public static boolean hasText() {
		return ((android.text.ClipboardManager) clipboardService).hasText();
	}
	
	@SuppressWarnings("deprecation")
	public static void setText(String text) {
		((android.text.ClipboardManager) clipboardService).setText(text);
	}
}
