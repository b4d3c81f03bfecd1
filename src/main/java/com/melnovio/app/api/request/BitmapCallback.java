package com.melnovio.app.api.request;

import android.graphics.Bitmap;

import com.melnovio.app.api.ResultCallback;

/**
 * Wraps the caller's callback for a BitmapRequest: success results are cast to Bitmap and passed
 * on, and errors pass through unchanged.
 */
class BitmapCallback implements ResultCallback {
	final BitmapRequest request;
	final ResultCallback callback;

	BitmapCallback(BitmapRequest request, ResultCallback callback) {
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onSuccess(Object result) {
		deliverBitmap((Bitmap) result);
	}

	public void deliverBitmap(Bitmap bitmap) {
		callback.onSuccess(bitmap);
	}

	@Override
	public void onError(String message) {
		callback.onError(message);
	}

}
