/*
 * Passes a failed image load on to the caller's ResultCallback as its error message, which can be
 * null when Volley supplies none.
 */
package com.melnovio.app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BitmapErrorListener implements Response.ErrorListener {
	final RequestManager	manager;
	final ResultCallback	callback;

	BitmapErrorListener(RequestManager manager, ResultCallback callback) {
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		callback.onError(error.getMessage());
	}

}
