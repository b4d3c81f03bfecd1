/*
 * The concrete home-screen fragment returned by HomeFragment.newInstance. Its onCreateView and
 * onDestroyView only call the parent versions, so all of its behavior comes from HomeFragment.
 */
package com.melnovio.app.views.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MainPageFragment extends HomeFragment {

    private String TAG = "MainFragment";

    private String adSlotName = "interstitial1";

    public MainPageFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
