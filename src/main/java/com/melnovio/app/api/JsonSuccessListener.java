/*
 * Runs the supplied PageParser on a JSON response and reports the parsed object through the
 * ResultCallback.
 */
package com.melnovio.app.api;

import com.android.volley.Response;
import com.hindibrowser.app.R;

import org.json.JSONException;
import org.json.JSONObject;

class JsonSuccessListener implements Response.Listener<JSONObject> {
	final RequestManager manager;
	final ResultCallback callback;
	final PageParser parser;

	JsonSuccessListener(RequestManager manager, ResultCallback callback, PageParser parser) {
		this.manager = manager;
		this.callback = callback;
		this.parser = parser;
	}

	@Override
	public void onResponse(JSONObject json) {
		parseResponse(json);
	}

	public void parseResponse(JSONObject json) {
		try {
			Object result = parser.parse(json);
			callback.onSuccess(result);
		} catch (JSONException e) {
			e.printStackTrace();
			callback.onError(manager.context.getResources().getString(R.string.network_error));
		}
	}

}
