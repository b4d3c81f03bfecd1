package com.melnovio.app.api.request;

import com.hindibrowser.app.R;
import com.melnovio.app.api.ResultCallback;
import com.melnovio.app.api.model.VideoPage;

/**
 * Passes a parsed VideoPage on to the caller and fills in readable text when the error message is
 * missing.
 */
class VideoListCallback implements ResultCallback {
	final VideoListRequest request;
	final ResultCallback callback;

	VideoListCallback(VideoListRequest request, ResultCallback callback) {
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onSuccess(Object result) {
		deliverPage((VideoPage) result);
	}

	public void deliverPage(VideoPage page) {
		callback.onSuccess(page);
	}

	@Override
	public void onError(String message) {
		// A null, empty or "JSONException" message is replaced with the app's network_error string
		// before it reaches the caller.
		if (message == null || message.isEmpty() || message.equals("JSONException")) {
			message = request.app.getString(R.string.network_error);
		}
		callback.onError(message);
	}

}
