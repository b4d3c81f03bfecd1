package com.melnovio.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.UUID;

import org.apache.http.HeaderElement;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicHeader;

public class FileNameUtil {

	/**
	 * Parse the Content-Disposition HTTP Header. This header provides a filename
	 * for content that is going to be downloaded to the file system. We only support the
	 * attachment type.
	 */
	public static String parseFileNameFromDisposition(String contentDisposition) {
		String filename = null;

		BasicHeader cdHeader = new BasicHeader("Content-Disposition", contentDisposition);
		HeaderElement[] cdElements = cdHeader.getElements();
		// Returns null for "inline" or any other first element, and when no filename parameter is
		// present.
		if (cdElements.length > 0) {
			HeaderElement cdElement = cdElements[0];
			if ( cdElement.getName().equalsIgnoreCase( "attachment" ) ) {
				NameValuePair param = cdElement.getParameterByName("filename");
				if (param != null) {
					filename = param.getValue();
				}
			}
		}

		return filename;
	}

	/**
	 * Extracts the last part of the URL path, falling back to a random UUID.
	 */
	public static String getFileNameFromUrl(String url) {
		String fileName = Uri.decode(url);

		if (fileName != null) {
			int queryIndex = fileName.indexOf('?');

			// A '?' at index 0 is kept as part of the name.
			if (queryIndex > 0) {
				fileName = fileName.substring(0, queryIndex);
			}
		}

		
		// A URL ending in '/' or containing no '/' falls through to the UUID name.
		if ((fileName != null) && (!fileName.endsWith("/"))) {
			int i = fileName.lastIndexOf('/') + 1;
			if (i > 0) {
				fileName = fileName.substring(i);
			} else {
				fileName = null;
			}
		} else {
			fileName = null;
		}

		if (TextUtils.isEmpty(fileName)) {
			fileName = UUID.randomUUID().toString();
		}

		return fileName;
	}
}
