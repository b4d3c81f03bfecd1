package com.melnovio.app.api;

import com.melnovio.app.BaseApplication;

public abstract class BaseRequest {

	public BaseApplication app;
	protected RequestManager manager;
	
	protected String baseUrl = "http://videos.example";
	protected String url;

	public BaseRequest(BaseApplication app, String url) {
		this.app = app;
		// Field initializers run before this body, so baseUrl is already set; no slash is inserted
		// between the two parts.
		this.url = baseUrl + url;
		this.manager = app.getAppComponent();
	}

	public abstract void execute(ResultCallback callback, String... params);

}
