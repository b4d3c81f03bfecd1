package com.melnovio.suggestion;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melnovio.cache.Urls;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * An engine pairs a search URL template with an optional suggest URL template and the fetcher that
 * parses its responses.
 */
public class SearchEngine {
    public static final String GOOGLE_NAME = "Google";
    public static final String BAIDU_NAME = "Baidu";
    public static final String YAHOO_NAME = "Yahoo";
    public static final String BING_NAME = "Bing";
    public static final String ASK_NAME = "Ask";
    public static final String YOUTUBE_NAME = "YouTube";

    /**
     * Shared main-thread handler, so the empty result reaches the callback later on the UI thread,
     * just as real results do.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String id;
    private final String searchUrlTemplate;
    private final String suggestUrlTemplate;
    private final SuggestionFetcher suggestionFetcher;

    /**
     * Constructor
     * @param id the name that is used as the key of the engine
     * @param searchUrlTemplate the template of the search url, in which "%s" is replaced by the
     *                          URL-encoded query string
     * @param suggestUrlTemplate the template of the suggest url, in which "#{query}" is replaced by
     *                           the escaped query string
     * @param suggestionFetcher the callback that will be called to transcode the fetched suggestions
     */
    SearchEngine(String id, String searchUrlTemplate, String suggestUrlTemplate,
                 SuggestionFetcher suggestionFetcher) {
        this.id = id;
        this.searchUrlTemplate = searchUrlTemplate;
        this.suggestUrlTemplate = suggestUrlTemplate;
        this.suggestionFetcher = suggestionFetcher;
    }

    public void requestSuggestions(String query, SuggestionCallback callback) {
        // With an empty query or no suggest support, any pending request is cancelled and the
        // callback gets an empty array instead of older results.
        if (!TextUtils.isEmpty(query) && !TextUtils.isEmpty(suggestUrlTemplate) && suggestionFetcher != null) {
            // Uri.encode writes a space as %20, while buildSearchUrl uses URLEncoder, which writes
            // it as '+': "a b" becomes "a%20b" here and "a+b" there.
            String suggestUrl = Urls.resolve(suggestUrlTemplate.replace("#{query}", Uri.encode(query)));
            SuggestionRequester.request(suggestUrl, suggestionFetcher, callback);
        } else {
            SuggestionRequester.reset();
            // Makes sure the callback is called with a zero-length array
            mainHandler.post(new NotifyEmptyTask(this, callback));
        }
    }

    public String getID() {
        return id;
    }

    /**
     * Builds the search url out of a search string by replacing the query flag in the search
     * url template with the encoded query string
     * @param query the query string
     * @return the built new search url, or an empty string if the encoding fails
     */
    public String buildSearchUrl(String query) {
        String searchUrl = "";
        try {
            // Every "%s" in the template is replaced. Java platforms always support UTF-8, so the
            // empty fallback only guards the checked exception.
            searchUrl = searchUrlTemplate.replace("%s", URLEncoder.encode(query, "UTF-8"));
        } catch (UnsupportedEncodingException ex) {
        }
        return searchUrl;
    }
}
