package com.melnovio.app.api.request;

import com.melnovio.app.BaseApplication;
import com.melnovio.app.api.BaseRequest;
import com.melnovio.app.api.ResultCallback;

/**
 * Loads the image at the resolved url through the RequestManager and answers through a
 * BitmapCallback; params are ignored.
 */
public class BitmapRequest extends BaseRequest {

	public BitmapRequest(BaseApplication app, String url) {
		super(app, url);
	}

	@Override
	public void execute(ResultCallback callback, String... params) {
		manager.requestBitmap(url, new BitmapCallback(this, callback));
	}

}
