/*
 * A lazily created singleton that builds the active search engine from a saved setting and
 * rebuilds it whenever a name is set. Each engine pairs a search url template with a suggestion
 * url template and a fetcher. All engines but Baidu take suggestions from the same Google endpoint
 * and parse them with GoogleSuggestionFetcher. The current engine lives in a static field, so
 * every caller shares it.
 */
package com.melnovio.suggestion;

import com.melnovio.browser.common.SettingManager;

public class SearchEngineManager {
    private static SearchEngineManager instance;
    /**
     * Starts null, which lets the constructor tell after setEngine whether the saved name matched
     * any engine.
     */
    private static SearchEngine currentEngine;

    private SearchEngineManager() {
        // Google is used when no engine name has been saved yet.
        String searchEngine = SettingManager.getInstance().getString("spd_search_engine", SearchEngine.GOOGLE_NAME);
        setEngine(searchEngine);
        // Reached when the saved name matched nothing; choosing Google here also overwrites the
        // saved name with Google.
        if (currentEngine == null) {
            setEngine(SearchEngine.GOOGLE_NAME);
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one instance, since each construction
     * reads and writes the setting.
     */
    public static synchronized SearchEngineManager getInstance() {
        if (instance == null) {
            instance = new SearchEngineManager();
        }
        return instance;
    }

    private SearchEngine createGoogle() {
        return new SearchEngine(SearchEngine.GOOGLE_NAME, "https://www.google.com.hk/search?q=%s",
                "https://www.google.com.hk/complete/search?output=firefox&q=#{query}&hl=en", new GoogleSuggestionFetcher(this));
    }
    private SearchEngine createBing() {
        return new SearchEngine(SearchEngine.BING_NAME, "https://www.bing.com/search?q=%s",
                "https://www.google.com.hk/complete/search?output=firefox&q=#{query}&hl=en", new GoogleSuggestionFetcher(this));
    }
    private SearchEngine createYahoo() {
        return new SearchEngine(SearchEngine.YAHOO_NAME, "https://search.yahoo.com/search?p=%s",
                "https://www.google.com.hk/complete/search?output=firefox&q=#{query}&hl=en", new GoogleSuggestionFetcher(this));
    }
    private SearchEngine createAsk() {
        return new SearchEngine(SearchEngine.ASK_NAME, "http://www.ask.com/web?q=%s",
                "https://www.google.com.hk/complete/search?output=firefox&q=#{query}&hl=en", new GoogleSuggestionFetcher(this));
    }
    private SearchEngine createYouTube() {
        return new SearchEngine(SearchEngine.YOUTUBE_NAME, "https://www.youtube.com/results?search_query=%s",
                "https://www.google.com.hk/complete/search?output=firefox&q=#{query}&hl=en", new GoogleSuggestionFetcher(this));
    }
    private SearchEngine createBaidu() {
        // Baidu alone has its own suggestion endpoint and parser, BaiduSuggestionFetcher, which
        // extracts the "s" array from its reply.
        return new SearchEngine(SearchEngine.BAIDU_NAME, "http://m.baidu.com/s?word=%s&bd_page_type=1",
                "http://m.baidu.com/su?wd=#{query}&ie=utf-8", new BaiduSuggestionFetcher(this));
    }

    public SearchEngine getCurrentEngine() {
        return currentEngine;
    }

    /**
     * Each call builds a new engine object, even for the current name. An unknown name keeps the
     * previous engine but is still saved; on a fresh start such a saved name gives Google.
     */
    public void setEngine(String engineName) {
        if (SearchEngine.GOOGLE_NAME.equals(engineName)) {
            currentEngine = createGoogle();
        } else if (SearchEngine.BING_NAME.equals(engineName)) {
            currentEngine = createBing();
        } else if (SearchEngine.YAHOO_NAME.equals(engineName)) {
            currentEngine = createYahoo();
        } else if (SearchEngine.ASK_NAME.equals(engineName)) {
            currentEngine = createAsk();
        } else if (SearchEngine.YOUTUBE_NAME.equals(engineName)) {
            currentEngine = createYouTube();
        } else if (SearchEngine.BAIDU_NAME.equals(engineName)) {
            currentEngine = createBaidu();
        }

        // Written even when no branch matched, including for a null name.
        SettingManager.getInstance().setString("spd_search_engine", engineName);
    }
}
