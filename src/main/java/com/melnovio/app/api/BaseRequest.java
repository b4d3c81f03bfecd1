package com.melnovio.app.api;

import com.melnovio.app.BaseApplication;
import com.melnovio.cache.Urls;

public abstract class BaseRequest {

	public BaseApplication app;
	protected RequestManager manager;
	
	protected String baseUrl = "http://videos.example";
	protected String url;

	public BaseRequest(BaseApplication app, String url) {
		this.app = app;
		// Field initializers run before this body, so baseUrl is already set; no slash is inserted
		// between the two parts. The override setting may point the address at another server.
		this.url = Urls.resolve(baseUrl + url);
		this.manager = app.getAppComponent();
	}

	public abstract void execute(ResultCallback callback, String... params);

}
