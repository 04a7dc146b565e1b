package com.garnodex.bobby.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells its listener when the app comes to the foreground (its first activity starts while none
 * is started) and when it goes to the background (its last started activity stops).
 */
public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public interface StateChangedListener {
        void onAppWentForeground(Activity activity);

        void onAppWentBackground(Activity activity);
    }

    private final StateChangedListener listener;
    /**
     * Activities between onActivityStarted and onActivityStopped; no other callback changes it.
     */
    private int startedActivities = 0;

    public AppLifecycleTracker(StateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment, so the test sees the count before this start: only the step from 0 to 1
        // reports the foreground.
        if (startedActivities++ == 0) {
            listener.onAppWentForeground(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement: only the step from 1 to 0 reports the background, with the activity that
        // stopped last.
        if (--startedActivities == 0) {
            listener.onAppWentBackground(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
