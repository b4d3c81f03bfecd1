package com.melnovio.util;

import android.util.Patterns;

import java.util.regex.Pattern;

public class UrlUtil {

	/**
	 * A scheme such as "http://" or "ftp://" in front of the rest of the address.
	 */
	private static final Pattern SCHEME_PATTERN = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*://\\S+$");

	/**
	 * True when the text is a web address rather than search words: a scheme followed by an
	 * address, or a host name or IP address with an optional port, path and query, such as
	 * "example.com/a?b=1". Text with inner spaces is never an address.
	 */
	public static boolean isUrl(String text) {
		String trimmed = text.trim();
		if (trimmed.length() == 0 || trimmed.indexOf(' ') >= 0) {
			return false;
		}
		return SCHEME_PATTERN.matcher(trimmed).matches() || Patterns.WEB_URL.matcher(trimmed).matches();
	}
}
