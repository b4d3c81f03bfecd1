/*
 * Builds a VideoInfo from one JSON video object, including its nested thumbnail object.
 */
package com.melnovio.app.api.parser;

import com.melnovio.app.api.ItemParser;
import com.melnovio.app.api.model.Thumbnail;
import com.melnovio.app.api.model.VideoInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoInfoParser extends ItemParser{
	
	@Override
	public Object parseItem(JSONObject json) throws JSONException {
		return parseVideo(json);
	}
	
	public VideoInfo parseVideo(JSONObject json) throws JSONException{
		VideoInfo video = new VideoInfo();
		// Every field is read with a required getter, so a missing key or a value of the wrong
		// type throws JSONException and no partial video is returned.
		video.setTitle(json.getString("title"));
		// The duration is read as whole seconds, the unit formatDuration expects, and widened to
		// long.
		video.setDuration(json.getInt("duration"));
		video.setViewCount(json.getInt("view_count"));
		video.setSite(json.getString("site"));
		video.setUrl(json.getString("url"));
		JSONObject thumb = json.getJSONObject("thumbnail");
		Thumbnail thumbnail = new Thumbnail(thumb.getString("url"),thumb.getString("path"),thumb.getInt("width"),thumb.getInt("height"));		
		video.setThumbnail(thumbnail);
		return video;
	}
	
	
}
