/*
 * Shows a cover screen from the activity_cover layout and schedules its close. Each resume
 * subscribes this activity to the default EventBus and calls closeCover. closeCover cancels any
 * pending timeout, passes the keepOpen flag to applyKeepOpen, and posts an OpenMainRunnable
 * holding this activity to run after 800 ms. A FlagHolder event delivered on the main thread takes
 * the same close path, and onPause drops the subscription again.
 */
package com.melnovio.app.views.activities;

import android.os.Bundle;
import android.os.Handler;

import com.hindibrowser.app.R;
import com.melnovio.app.BaseActivity;
import com.melnovio.model.FlagHolder;
import com.melnovio.model.StubModel;

import de.greenrobot.event.EventBus;

public class CoverActivity extends BaseActivity {

    /**
     * Fifteen seconds in milliseconds, the same span startTimer posts its timeout with.
     */
    private static final int AUTO_CLOSE_DELAY = 15000;
    private boolean isLoaded;
    private boolean keepOpen = false;
    private boolean timerExpired = false;
    private boolean timerRunning = false;
    private Handler timerHandler;
    private Runnable timeoutTask;

    public CoverActivity() {
        super(R.layout.activity_cover);
        this.isLoaded = false;
        this.timerHandler = new Handler();
        // One Runnable kept for the activity's life, because removeCallbacks matches the posted
        // object; startTimer and stopTimer can only cancel what was posted with this instance.
        this.timeoutTask = new CoverTaskRunnable(this);
    }

    // Restarts the timeout that fires after 15 seconds.
    private void startTimer() {
        this.timerRunning = true;
        // Removing before posting means a repeated call replaces the pending timeout instead of
        // queuing a second one.
        this.timerHandler.removeCallbacks(this.timeoutTask);
        this.timerHandler.postDelayed(this.timeoutTask, 15000L);
    }

    private void stopTimer() {
        this.timerRunning = false;
        this.timerHandler.removeCallbacks(this.timeoutTask);
    }

    private void resetState() {

    }

    private void onTimeout() {
        this.timerExpired = true;
    }


    final void closeCover() {
        // Cancelling the timeout first keeps it from marking timerExpired after the close has
        // begun.
        stopTimer();
        applyKeepOpen(this.keepOpen);
        // A separate Handler and a new runnable, so the removeCallbacks calls on timerHandler
        // never cancel this 800 ms post.
        Handler handler = new Handler();
        handler.postDelayed(new OpenMainRunnable(this), 800L);
    }

    private void applyKeepOpen(boolean keepOpen) {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus refuses to register the same subscriber twice, so the unregister in onPause is
        // what lets this run on every resume.
        EventBus.getDefault().register(this);
        closeCover();
    }

    public void onEventMainThread(StubModel event) {

    }

    public void onEventMainThread(FlagHolder event) {
        closeCover();
    }


}
