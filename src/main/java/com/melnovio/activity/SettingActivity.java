/*
 * The constructor passes the screen's layout to BaseActivity, and the five lifecycle hooks are
 * left empty. On creation the action bar shows the Up arrow. Only on a first creation is a new
 * SettingsFragment placed into content_container. Menu taps other than Up go to the base class.
 */
package com.melnovio.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.hindibrowser.app.R;
import com.melnovio.app.BaseActivity;

/**
 * Hosts SettingsFragment. The Up button closes the screen.
 */
public class SettingActivity extends BaseActivity {

    public SettingActivity() {
        super(R.layout.activity_setting);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void registerListeners() {
    }

    @Override
    protected void unregisterListeners() {
    }

    @Override
    protected void releaseResources() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar supportBar = getSupportActionBar();
        // Assumes the theme provides a support action bar, since getSupportActionBar returns null
        // without one.
        supportBar.setDisplayHomeAsUpEnabled(true);
        // After a recreation the fragment manager has restored the fragment already.
        if (savedInstanceState == null) {
            // replace rather than add, so the container holds only this fragment.
            getFragmentManager().beginTransaction().replace(R.id.content_container, new SettingsFragment()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Any item other than Up keeps the base class's handling.
        return super.onOptionsItemSelected(item);
    }
}
