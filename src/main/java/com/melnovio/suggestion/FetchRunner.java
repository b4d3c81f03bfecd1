/*
 * Runnable that calls the fetcher's blocking fetch; SuggestionFetcher2.run starts it on a new
 * thread.
 */
package com.melnovio.suggestion;

class FetchRunner implements Runnable {
    final SuggestionFetcher2 fetcher;

    FetchRunner(SuggestionFetcher2 fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void run() {
        this.fetcher.fetch();
    }
}
