/*
 * Sends JSON and image requests through one Volley RequestQueue and routes each outcome to a
 * ResultCallback through listener objects. requestJson pairs a JsonSuccessListener with the
 * caller's PageParser, and requestBitmap pairs a BitmapSuccessListener; each also gets an error
 * listener that calls callback.onError. The retry flag is shared state used once:
 * setRetryEnabled(false) must come just before the request it should affect, since every enqueue
 * resets it to true.
 */
package com.melnovio.app.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

public class RequestManager {

	private boolean retryEnabled = true;

	private RequestQueue queue;
	Context context;

	public RequestManager(Context context) {
		// Volley.newRequestQueue starts the queue's worker threads, and by default Volley delivers
		// listener calls on the main thread.
		queue = Volley.newRequestQueue(context);
		this.context = context;
	}

	// The retry setting only applies to the next request.
	private void resetRetryEnabled() {
		retryEnabled = true;
	}

	private void enqueueString(String url, Response.Listener<JSONObject> stringListener, Response.ErrorListener errorListener) {
		JsonObjectRequest request = new JsonObjectRequest(url, null, stringListener, errorListener);
		// Responses are never stored in or served from Volley's cache. Each attempt times out after
		// 5000 ms, with two retries or none; a policy counts its own retries, so each request gets
		// a new one.
		request.setShouldCache(false);
		// Volley grows the timeout by the backoff multiplier on each retry, so with the default
		// multiplier of 1 the three attempts wait 5000, 10000 and 20000 ms.
		if (retryEnabled)
			request.setRetryPolicy(new DefaultRetryPolicy(5000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		else
			request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		queue.add(request);
		// Resetting after queue.add keeps a one-off setting from carrying over into later
		// requests.
		resetRetryEnabled();
	}

	private void enqueueBitmap(String url, Response.Listener<Bitmap> bitmapListener, Response.ErrorListener errorListener) {
		// Max width and height of 0 make Volley decode at full size, and RGB_565 uses two bytes
		// per pixel instead of four.
		ImageRequest request = new ImageRequest(url, bitmapListener, 0, 0, Bitmap.Config.RGB_565, errorListener);
		request.setShouldCache(false);
		if (retryEnabled)
			request.setRetryPolicy(new DefaultRetryPolicy(5000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		else
			request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		queue.add(request);
		resetRetryEnabled();
	}

	public void requestJson(String url, PageParser parser, final ResultCallback callback) {
		Response.Listener<JSONObject> stringListener = new JsonSuccessListener(this, callback, parser);
		Response.ErrorListener errorListener = new JsonErrorListener(this, callback);
		enqueueString(url, stringListener, errorListener);
	}

	public void requestBitmap(String url, final ResultCallback callback) {
		Response.Listener<Bitmap> bitmapListener = new BitmapSuccessListener(this, callback);
		Response.ErrorListener errorListener = new BitmapErrorListener(this, callback);
		enqueueBitmap(url, bitmapListener, errorListener);
	}

	/**
	 * Affects only the next requestJson or requestBitmap call, because that call sets the flag
	 * back to true.
	 */
	public void setRetryEnabled(boolean retryEnabled) {
		this.retryEnabled = retryEnabled;
	}

}
