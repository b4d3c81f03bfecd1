/*
 * Receives the outcome of one request: a parsed object or bitmap, or an error message.
 */
package com.melnovio.app.api;

public interface ResultCallback {
	void onSuccess(Object result);

	void onError(String message);
}
