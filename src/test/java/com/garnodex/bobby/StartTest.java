/*
 * Checks the launch path in Robolectric: afterSplash starts SplashActivity, lets its delayed work
 * run and returns the intent it started. On first use the path goes to the welcome screen, whose
 * lets_go button must store PREFS_FIRST_APP_USE and open MainActivity. A second splash run must
 * then go straight to MainActivity with the locked extra set. That second run depends on the
 * preference written earlier in the same test, so the steps must keep this order.
 */
package com.garnodex.bobby;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.garnodex.bobby.view.activities.FirstLaunchActivity;
import com.garnodex.bobby.view.activities.MainActivity;
import com.garnodex.bobby.view.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent afterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second of main-looper time lets anything the splash posts with a delay of up to that
        // long run before the started intent is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Null when nothing was started, which makes the callers' getComponent calls throw.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstUseShowsTheWelcomeScreenThenLaterStartsGoStraightToTheLockedMainScreen() {
        Intent welcome = afterSplash();
        assertEquals(FirstLaunchActivity.class.getName(), welcome.getComponent().getClassName());

        FirstLaunchActivity first = Robolectric.buildActivity(FirstLaunchActivity.class, welcome).setup().get();
        first.findViewById(R.id.lets_go).performClick();
        Intent main = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("PREFS_FIRST_APP_USE", false));
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertNotNull(mainActivity.findViewById(R.id.content_main));

        Intent later = afterSplash();
        assertEquals(MainActivity.class.getName(), later.getComponent().getClassName());
        assertTrue(later.getBooleanExtra("locked", false));
    }
}
