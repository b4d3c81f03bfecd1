package com.melnovio.app.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Utility methods for working with Urls.
 */
public class UrlUtils {

	/**
	 * A scheme containing any other character, such as an underscore, is treated as no scheme.
	 */
	private static final Pattern INVALID_SCHEME_PATTERN = Pattern.compile("[^-a-zA-Z0-9.+]");
	private static final Pattern DIGITS_PATTERN = Pattern.compile("^[0-9]+$");

	/**
	 * Returns true if the input is only a non-negative integer
	 * <p/>
	 * e.g. 766 returns true
	 */
	private static boolean isDigitsOnly(CharSequence s) {
		if (TextUtils.isEmpty(s))
			return false;
		return DIGITS_PATTERN.matcher(s).matches();
	}

	public static String normalizeUrl(String inUrl) {
		String url = inUrl;
		// Empty input is returned as is; null input throws.
		if (url.length() != 0) {
			// The input gets "http://" unless it has a valid scheme that is not followed
			// by a bare port, as in "localhost:8080".
			Uri uri = Uri.parse(url);
			String scheme = uri.getScheme();
			if (scheme == null || INVALID_SCHEME_PATTERN.matcher(scheme).find()
					|| isDigitsOnly(stripPort(uri.getSchemeSpecificPart()))) {
				url = "http://" + url;
			}
		}
		return url;
	}

	private static String stripPort(String schemeSpecificPart) {
		if (TextUtils.isEmpty(schemeSpecificPart)) {
			return "";
		}

		// Cuts at the first slash after position 0, so "8080/path" becomes "8080"; a leading slash
		// leaves the part whole.
		int portIndex = schemeSpecificPart.indexOf('/');
		if (portIndex > 0) {
			schemeSpecificPart = schemeSpecificPart.substring(0, portIndex);
		}
		return schemeSpecificPart;
	}
}
