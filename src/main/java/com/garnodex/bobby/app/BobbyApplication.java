/*
 * At app start, registers a lifecycle tracker whose foreground callback lays the lockscreen over
 * any ProtectedActivity that has a content_main view, then initializes the Reprint fingerprint
 * library with the application.
 */
package com.garnodex.bobby.app;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.github.ajalt.reprint.core.Reprint;
import com.garnodex.bobby.R;
import com.garnodex.bobby.view.base.ProtectedActivity;

/**
 * Manages the fingerprint functionalities
 */

public class BobbyApplication extends Application {

    @Override public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(new AppLifecycleTracker(new AppLifecycleTracker.StateChangedListener() {
            @Override public void onAppWentForeground(Activity activity) {
                if (activity instanceof ProtectedActivity) {
                    // The lockscreen needs the content_main view to sit in. An activity without it
                    // is only logged and is shown unlocked.
                    if (activity.findViewById(R.id.content_main) != null) {
                        ((ProtectedActivity) activity).showLockscreen();
                    } else {
                        Log.d(
                                AppLifecycleTracker.StateChangedListener.class.getSimpleName(),
                                "cannot add lockscreen as no view with id `content_main` was found"
                        );
                    }
                }
            }

            // Moving to the background does nothing here. Locking happens only when the app comes
            // back to the foreground.
            @Override public void onAppWentBackground(Activity activity) {

            }
        }));

        // Runs once per process, because Application.onCreate is called once.
        Reprint.initialize(this);
    }
}
