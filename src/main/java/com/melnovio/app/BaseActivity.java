/*
 * Base class for the app's screens. The constructor takes the layout resource that onCreate
 * inflates, and subclasses fill in hooks that the lifecycle calls in a fixed order. onCreate
 * records the activity in a shared static list, sets the layout, runs onPostSetContent and then
 * initViews. Every onStart registers listeners and loads data, and every onStop undoes both. Each
 * resume reapplies night-mode brightness from SettingManager, and one reused Toast per activity
 * shows messages.
 */
package com.melnovio.app;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.WindowManager;
import android.widget.Toast;

import com.melnovio.browser.common.SettingManager;

import java.util.ArrayList;

public abstract class BaseActivity extends ActionBarActivity {

    /**
     * Set in each onCreate by casting getApplication(), so the application class must be
     * BaseApplication or a subclass of it.
     */
    protected static BaseApplication application;

    /**
     * Holds every created activity that has not yet been destroyed; onCreate adds to it and
     * onDestroy removes from it.
     */
    private static ArrayList activities = new ArrayList();

    private int layoutId;
    /**
     * Reused, so a new message replaces the one on screen instead of queueing behind it.
     */
    private Toast toast;

    public BaseActivity(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Finish all Activity instances.
     */
    public static void finishAll() {
        // finish only asks each activity to close; it leaves the list later, in its own onDestroy.
        for (Object object : activities) {
            ((Activity) object).finish();
        }
    }

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void registerListeners();

    protected abstract void unregisterListeners();

    protected abstract void releaseResources();

    /**
     * Empty hook that runs after the layout is set and before initViews.
     */
    protected void onPostSetContent() {

    }

    protected void setFullScreenPortrait() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    public void setNightMode(boolean nightMode) {
        if (nightMode) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // 10/255 is about 0.04 of full brightness; the value -1 below lets the window follow
            // the system brightness again.
            lp.screenBrightness = 10.0f / 255;
            getWindow().setAttributes(lp);
        } else {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.screenBrightness = -1f;
            getWindow().setAttributes(lp);
        }
    }

    public void showToast(String content) {
        if (toast == null) {
            toast = Toast.makeText(this, content, Toast.LENGTH_SHORT);
        } else {
            toast.setText(content);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    @Override
    public void onBackPressed() {
        cancelToast();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (BaseApplication) getApplication();
        activities.add(this);
        setContentView(layoutId);
        onPostSetContent();

        initViews();
        ActionBar actionBar = getSupportActionBar();
        // Elevation is set only from Lollipop on, and only when the activity has an action bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && actionBar != null) {
            actionBar.setElevation(0);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activities.remove(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        setNightMode(SettingManager.getInstance().isNightMode());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so listeners are registered only between start and stop, and
        // initData runs again on every start.
        registerListeners();
        initData();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterListeners();
        releaseResources();
    }

}
