/*
 * Passes a failed JSON request on to the caller's ResultCallback as the Volley error message,
 * which can be null.
 */
package com.melnovio.app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class JsonErrorListener implements Response.ErrorListener {
	final RequestManager	manager;
	final ResultCallback	callback;

	JsonErrorListener(RequestManager manager, ResultCallback callback) {
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		callback.onError(error.getMessage());
	}

}
