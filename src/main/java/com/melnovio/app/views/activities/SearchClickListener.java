/*
 * Runs a web search for the text in the fragment's search box. The query is added to the
 * suggestion history, URL-encoded as UTF-8 and put into the search url, which the event listener
 * loads in the current tab.
 */
package com.melnovio.app.views.activities;

import android.util.Log;
import android.view.View;

import com.melnovio.suggestion.SuggestionManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class SearchClickListener implements View.OnClickListener {
    final HomeFragment mainFragment;

    SearchClickListener(HomeFragment homeFragment) {
        this.mainFragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        if (this.mainFragment.eventListener != null && this.mainFragment.eventListener.isReady()) {
            String query = this.mainFragment.searchInput.getText().toString();
            // An empty box does nothing; text is not trimmed, so spaces alone are still searched.
            if (!query.isEmpty()) {
                SuggestionManager.getInstance().addHistory(query);
                try {
                    // replace swaps the literal %s, and URLEncoder turns spaces into +, so hindi
                    // songs becomes hindi+songs.
                    this.mainFragment.eventListener.loadUrl("https://www.google.com.hk/search?q=%s".replace("%s", URLEncoder.encode(query, "UTF-8")), false);
                } catch (UnsupportedEncodingException e) {
                    Log.e("MainFragment", "UnsupportedEncodingException = " + e.toString());
                }
            }
        }
    }
}
