package com.melnovio.app.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class Md5Utils {

	private static String digest(byte[] input, String method) {
		String result = null;
		MessageDigest digest = null;
		try {
			digest = MessageDigest.getInstance(method);
			digest.reset();
			digest.update(input);
		} catch (Exception e) {
			// Returns null if the algorithm is unavailable.
			return result;
		}
		byte[] hash = digest.digest();
		final StringBuilder sb = new StringBuilder(hash.length * 2);
		for (byte byteRead : hash) {
			// Two hex digits per byte, high nibble first, so 0x0A gives "0a" and an MD5 result is
			// always 32 characters.
			sb.append(Integer.toHexString((byteRead & 0xFF) >> 4));
			sb.append(Integer.toHexString(byteRead & 0x0f));
		}
		result = sb.toString();

		return result;
	}

	/**
	 * Hashes a string using the md5 algorithm
	 * 
	 * @param input
	 *            string to hash
	 * @return the md5 hash or null
	 */
	public static String md5(String input) {
		String result = null;
		// Null or empty input returns null without hashing.
		if (!TextUtils.isEmpty(input)) {
			try {
				result = digest(input.getBytes("UTF-8"), "MD5");
			} catch (UnsupportedEncodingException e) {
				// shouldn't happens but we have to catch it.
			}
		}
		return result;
	}

}
