package com.melnovio.app.api.request;

import com.melnovio.app.BaseApplication;
import com.melnovio.app.api.BaseRequest;
import com.melnovio.app.api.PageParser;
import com.melnovio.app.api.ResultCallback;
import com.melnovio.app.api.parser.VideoPageParser;

/**
 * Fetches one page of videos for a region and parses it with VideoPageParser, reporting through a
 * VideoListCallback.
 */
public class VideoListRequest extends BaseRequest {

	private String region;
	private String cursor;

	public VideoListRequest(BaseApplication app, String region, String cursor) {
		// Region and cursor are inserted as given; for region "IN" and cursor "abc" the path is
		// "/v1/videos?gl=IN&cursor=abc", appended to baseUrl.
		super(app, "/v1/videos?gl=" + region + "&cursor=" + cursor);
	}

	public VideoListRequest(BaseApplication app, String region) {
		super(app, "/v1/videos?gl=" + region);
	}
	
	@Override
	public void execute(ResultCallback callback, String... params) {
		PageParser parser = new VideoPageParser();
		manager.requestJson(url, parser, new VideoListCallback(this, callback));
	}

}
