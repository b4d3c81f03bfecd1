package com.melnovio.app.api.model;

/**
 * The "thumbnail" object of a video: the image's full url, its path on the video server and its
 * size in pixels.
 */
public class Thumbnail {
	private String url;
	private String path;
	private int width;
	private int height;

	public Thumbnail(String url, String path, int width, int height) {
		this.url = url;
		this.path = path;
		this.width = width;
		this.height = height;
	}

	/**
	 * @return the path
	 */
	public String getPath() {
		return path;
	}
}
