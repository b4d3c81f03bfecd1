/*
 * Converts a JSON response object into a result object, reporting bad or missing data as
 * JSONException.
 */
package com.melnovio.app.api;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PageParser {
	public abstract Object parse(JSONObject json) throws JSONException;
}
