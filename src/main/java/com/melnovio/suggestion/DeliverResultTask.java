package com.melnovio.suggestion;

import java.util.ArrayList;

/**
 * query holds the response text given to deliverLater, which the current fetcher parses on the
 * main thread.
 */
final class DeliverResultTask implements Runnable {
    final String query;

    DeliverResultTask(String query) {
        this.query = query;
    }

    @Override
    public void run() {
        // Nothing is delivered when the response is null or the requester was reset before this
        // ran.
        if (query != null && SuggestionRequester.fetcher != null && SuggestionRequester.callback != null) {
            ArrayList strings = SuggestionRequester.fetcher.fetch(query);
            // Converts the AL<String> to a String array and then pass it into the callback
            SuggestionRequester.callback.onResult((String[])strings.toArray(new String[strings.size()]));
        }
    }
}
