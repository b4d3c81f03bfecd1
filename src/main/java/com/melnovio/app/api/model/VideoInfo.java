package com.melnovio.app.api.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class VideoInfo {
	private Thumbnail thumbnail;
	/**
	 * Seconds; VideoInfoParser fills this from an int.
	 */
	private long duration;
	private String site;
	private int viewCount;
	private String title;
	private String url;
	
	/**
	 * @param viewCount the viewCount to set
	 */
	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}
	
	/**
	 * @param duration the duration to set
	 */
	public void setDuration(long duration) {
		this.duration = duration;
	}

	/**
	 * @param site the site to set
	 */
	public void setSite(String site) {
		this.site = site;
	}
	
	/**
	 * @param url the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	
	/**
	 * @param thumbnail the thumbnail to set
	 */
	public void setThumbnail(Thumbnail thumbnail) {
		this.thumbnail = thumbnail;
	}

	/**
	 * @return the viewCount
	 */
	public int getViewCount() {
		return viewCount;
	}
	
	/**
	 * @return the duration
	 */
	public long getDuration() {
		return duration;
	}

	/**
	 * @return the site
	 */
	public String getSite() {
		return site;
	}
	
	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}
	
	/**
	 * @return the thumbnail
	 */
	public Thumbnail getThumbnail() {
		return thumbnail;
	}
	
	
	/**
	 * Formats the duration in seconds as mm:ss, or as HH:mm:ss from one hour on, in GMT.
	 */
	public String formatDuration(){
		SimpleDateFormat sdf;
		// 3599 gives 59:59 and 3600 gives 01:00:00.
		if(duration < 3600){
			sdf = new SimpleDateFormat("mm:ss");
		}else{
			sdf = new SimpleDateFormat("HH:mm:ss");
		}
		// Without GMT, the local zone offset would shift the hours field of the epoch-based Date.
		sdf.setTimeZone(TimeZone.getTimeZone("GMT+0:00"));
		// Date takes milliseconds. Durations of 24 hours or more wrap, so 90000 seconds shows
		// 01:00:00.
		return sdf.format(new Date(duration*1000));
	}
}
