/*
 * Static debouncer for suggestion requests. Each request cancels the pending one and schedules a
 * SuggestionFetcher2 on the main thread after 200 ms, keeping only the latest fetcher and
 * callback. Results return through deliverLater, which posts a DeliverResultTask that parses them
 * with the stored fetcher and calls the stored callback.
 */
package com.melnovio.suggestion;

import android.os.Handler;
import android.os.Looper;

public class SuggestionRequester {
    private static SuggestionFetcher2 pendingTask;
    static SuggestionCallback callback;
    static SuggestionFetcher fetcher;

    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void request(String suggestUrl, SuggestionFetcher fetcher, SuggestionCallback callback) {
        // Example: typing "a" and then "ab" within 200 ms leaves only the "ab" task to run.
        reset();

        SuggestionRequester.fetcher = fetcher;
        SuggestionRequester.callback = callback;
        pendingTask = new SuggestionFetcher2(suggestUrl);

        // Delays the request by 0.2 second
        mHandler.postDelayed(pendingTask, 200);
    }

    static void deliverLater(final String result) {
        mHandler.post(new DeliverResultTask(result));
    }

    public static void reset() {
        // With these cleared, a DeliverResultTask already posted finds them null and delivers
        // nothing.
        callback = null;
        fetcher = null;
        if (pendingTask != null) {
            mHandler.removeCallbacks(pendingTask);
            pendingTask = null;
        }
    }
}
