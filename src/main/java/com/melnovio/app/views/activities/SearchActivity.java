package com.melnovio.app.views.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

/**
 * Adds only lifecycle logging; all other behaviour comes from SearchActivity2.
 */
public class SearchActivity extends SearchActivity2 {

    private ViewGroup contentContainer;
    private final String bannerName = "banner2";
    private String TAG = "SearchActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "SearchActivity onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "SearchActivity onDestroy");
    }
}
