/*
 * Parses a page response into a VideoPage by reading the code and cursor fields, then passing the
 * data array to VideoInfoParser.parseList.
 */
package com.melnovio.app.api.parser;

import com.melnovio.app.api.PageParser;
import com.melnovio.app.api.model.VideoPage;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPageParser extends PageParser {

	@Override
	public Object parse(JSONObject json) throws JSONException {
		return parsePage(json);
	}

	public VideoPage parsePage(JSONObject json) throws JSONException {
		VideoPage page = new VideoPage();
		page.setCode(json.getInt("code"));
		page.setCursor(json.getString("cursor"));
		// A missing code, cursor or data key throws JSONException before the page is returned.
		page.addVideos((new VideoInfoParser()).parseList(json.getJSONArray("data")));
		return page;
	}

}
