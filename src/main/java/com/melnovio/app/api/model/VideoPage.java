/*
 * Holds one page of the video list: a status code, the cursor string returned with it, and the
 * videos gathered so far.
 */
package com.melnovio.app.api.model;

import java.util.ArrayList;

public class VideoPage {
	private int code = 0;
	private String cursor = "";
	private ArrayList<VideoInfo> videos = new ArrayList<VideoInfo>();
	
	public String getCursor() {
		return cursor;
	}
	
	/**
	 * Returns the list itself, so changes by the caller alter this page.
	 */
	public ArrayList<VideoInfo> getVideos() {
		return videos;
	}
	
	public int getCode() {
		return code;
	}
	
	public void setCursor(String cursor) {
		this.cursor = cursor;
	}
	
	public void setCode(int code) {
		this.code = code;
	}
	
	public void addVideos(ArrayList<VideoInfo> videos){
		// A null list is ignored; otherwise its videos are appended in order.
		if(this.videos != null && videos != null){
			for(int i = 0 ; i < videos.size();i++)
				this.videos.add(videos.get(i));
		}	
	}
	
}
