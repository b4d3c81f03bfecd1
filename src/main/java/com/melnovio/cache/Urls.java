package com.melnovio.cache;

/**
 * The %s templates are filled with String.format. The suggest URLs use a literal #{query} token,
 * which needs a text replace instead.
 */
public class Urls {
	public static final String SERVER_URL = "http://203.0.113.10/";
	public static final String NAV_SINCE_URL = SERVER_URL + "v1/nav/since/%s";
	public static final String BAIDU_SEARCH_URL = "http://m.baidu.com/s?word=%s&bd_page_type=1";
	public static final String PORTAL_SEARCH_URL = "http://nav.example/nav/03_2475.html?q=%s";
	public static final String BAIDU_SUGGEST_URL = "http://m.baidu.com/su?wd=#{query}&ie=utf-8";
	public static final String GOOGLE_SEARCH_URL = "https://www.google.com.hk/search?q=%s";
	public static final String YAHOO_SEARCH_URL = "https://search.yahoo.com/search?p=%s";
	public static final String BING_SEARCH_URL = "https://www.bing.com/search?q=%s";
	public static final String ASK_SEARCH_URL = "http://www.ask.com/web?q=%s";
	public static final String YOUTUBE_SEARCH_URL = "https://www.youtube.com/results?search_query=%s";
	public static final String GOOGLE_SUGGEST_URL = "https://www.google.com.hk/complete/search?output=firefox&q=#{query}&hl=en";
	public static final String MIME_JSON = "application/json";
	public static final String MIME_OCTET_STREAM = "application/octet-stream";
	/**
	 * Connect timeout is 30000 ms and read timeout is 60000 ms.
	 */
	public static final int CONNECT_TIMEOUT_MS = 30 * 1000;
	public static final int READ_TIMEOUT_MS = 60 * 1000;
	/**
	 * The setting that points every server request at another host, such as a stand-in server on
	 * this machine ("http://127.0.0.1:8080"). Unset, the addresses above stay as they are.
	 */
	public static final String SERVER_OVERRIDE_PROPERTY = "melnovio.server";

	/** The given address, with its scheme and host replaced by the override setting when it is set. */
	public static String resolve(String url) {
		String server = System.getProperty(SERVER_OVERRIDE_PROPERTY);
		if (url == null || server == null || server.isEmpty()) {
			return url;
		}
		return url.replaceFirst("^[a-zA-Z]+://[^/?#]*", server.replaceAll("/+$", ""));
	}
}
