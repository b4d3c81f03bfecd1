/*
 * Passes a decoded Bitmap from the Volley image request straight to the caller's ResultCallback;
 * onResponse only delegates to deliverBitmap.
 */
package com.melnovio.app.api;

import android.graphics.Bitmap;

import com.android.volley.Response;

class BitmapSuccessListener implements Response.Listener<Bitmap> {
	final RequestManager manager;
	final ResultCallback callback;

	BitmapSuccessListener(RequestManager manager, ResultCallback callback) {
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public void onResponse(Bitmap bitmap) {
		deliverBitmap(bitmap);
	}

	public void deliverBitmap(Bitmap bitmap) {
		callback.onSuccess(bitmap);
	}

}
