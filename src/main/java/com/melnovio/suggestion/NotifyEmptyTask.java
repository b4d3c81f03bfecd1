/*
 * Posted to the main thread to hand the callback an empty array, so a caller gets a result even
 * when no request is made; the callback must be non-null.
 */
package com.melnovio.suggestion;

class NotifyEmptyTask implements Runnable {
    final SearchEngine engine;
    final SuggestionCallback callback;

    NotifyEmptyTask(SearchEngine engine, SuggestionCallback callback) {
        this.engine = engine;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onResult(new String[]{});
    }
}
