package com.melnovio;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as Android does it: starts the manifest's launcher activity through the
 * package's launcher intent and lets the app start its next screens itself.
 */
public final class Host {
    private Host() {
    }

    /** Launches the app from its launcher intent and returns the screen the splash hands over to. */
    public static Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity cover = start(launcher);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return startNext(cover);
    }

    /** Creates, starts and resumes the activity an intent names, as the system would. */
    public static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until the condition holds, for work that other threads (HTTP requests,
     * Volley, executors) hand back to it; fails after the given number of seconds.
     */
    public static void waitFor(java.util.function.BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + seconds + " s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Hands the result a finished activity set back to the activity that started it for a result,
     * as the system does: the caller pauses, receives onActivityResult and resumes, and the
     * finished activity is destroyed.
     */
    public static void returnResult(Activity caller, Activity finished) {
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(caller), "controller");
        controller.pause();
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        controller.resume();
        destroy(finished);
    }

    /** Ends an activity as the system does once it has finished or the user has left it. */
    public static void destroy(Activity activity) {
        if (!activity.isDestroyed()) {
            ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
            controller.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Brings the caller back once an activity it started (not for a result) has finished, as the
     * system does: the finished one pauses, the caller resumes, and the finished one is destroyed.
     */
    public static void returnTo(Activity caller, Activity finished) {
        ActivityController<?> finishedController = ReflectionHelpers.getField(shadowOf(finished), "controller");
        finishedController.pause();
        ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(caller), "controller")).pause().resume();
        finishedController.stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the given one asked for last, or null when it asked for none. */
    public static Activity startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : start(next);
    }
}
