/*
 * Robolectric tests of the passcode lock. They set, change and clear a passcode through the
 * settings screens, then check whether LockscreenFragment shows after the app comes back or is
 * restarted from the splash. enter types a code and advances simulated time, and locked checks the
 * fragment by its tag. startFromSplash starts MainActivity from the intent the splash launched, so
 * whatever the splash puts in that intent reaches the main screen as on a device. The fingerprint
 * tests switch the sensor on through Robolectric's shadows before Reprint is initialised.
 */
package com.garnodex.bobby;

import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v7.app.ActionBar;
import android.widget.EditText;
import android.widget.TextView;

import com.garnodex.bobby.helper.PasscodeHelper;
import com.garnodex.bobby.view.LockscreenFragment;
import com.garnodex.bobby.view.activities.MainActivity;
import com.garnodex.bobby.view.activities.SplashActivity;
import com.github.ajalt.reprint.core.Reprint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.garnodex.bobby.AppFixture.*;
import static com.garnodex.bobby.SettingsTest.back;
import static com.garnodex.bobby.SettingsTest.openSettings;
import static com.garnodex.bobby.SettingsTest.tap;
import static com.garnodex.bobby.SettingsTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {

    @Before
    public void setUp() {
        runBackgroundWorkInline();
    }

    /**
     * Sets the whole code at once and then advances the main looper one second, so delayed
     * handling of the entry runs before the caller asserts.
     */
    private static void enter(MainActivity main, String code) {
        ((EditText) main.findViewById(R.id.passcode_field)).setText(code);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static boolean locked(MainActivity main) {
        Fragment lock = main.getFragmentManager().findFragmentByTag(LockscreenFragment.TAG);
        // The lock counts only when the fragment exists and is visible; a fragment that was added
        // and later hidden reads as unlocked.
        return lock != null && lock.isVisible();
    }

    /** A later start, as the device runs it: the splash opens the main screen with "locked". */
    private static MainActivity startFromSplash() {
        // Setting PREFS_FIRST_APP_USE to true makes the splash treat this as a later start.
        prefs().edit().putBoolean("PREFS_FIRST_APP_USE", true).apply();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // MainActivity is built from the exact intent the splash started, so its extras are those
        // a real start would carry.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
        idle();
        return main;
    }

    /** Settings, then the passcode screen's rows. */
    private static MainActivity openSecurity() {
        MainActivity main = openSettings();
        tap(main, main.getString(R.string.key_passcode));
        return main;
    }

    @Test
    public void aPasscodeSetInSettingsLocksTheAppWhenItComesBackUntilTheRightCodeIsEntered() {
        // The controller is kept so the same activity can later be paused, stopped and brought
        // back.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        idle();
        tap(main, main.getString(R.string.key_passcode));
        tap(main, main.getString(R.string.security_passcode_key));
        // The code is entered twice, as a new code and its confirmation; only a matching pair
        // stores it.
        enter(main, "1234");
        enter(main, "1234");
        assertTrue(PasscodeHelper.verifyPasscode(app(), "1234"));

        // Leaving and returning through restart, start and resume is what must raise the lock.
        controller.pause().stop();
        controller.restart().start().resume();
        idle();
        assertTrue(locked(main));
        // A wrong code leaves the lock up and empties the field for the next attempt.
        enter(main, "9999");
        assertTrue(locked(main));
        assertEquals("", ((TextView) main.findViewById(R.id.passcode_field)).getText().toString());
        enter(main, "1234");
        assertFalse(locked(main));

        // A fresh start through the splash locks while a passcode is stored, and no longer locks
        // once the passcode is cleared.
        assertTrue(locked(startFromSplash()));
        PasscodeHelper.clearPasscode(app());
        assertFalse(locked(startFromSplash()));
    }

    @Test
    public void onceUnlockedTheListHasItsTitleAndNoArrow() {
        // The passcode is stored directly, without going through the settings screens.
        PasscodeHelper.storePasscode(app(), "2580");
        MainActivity main = startFromSplash();

        enter(main, "2580");

        assertEquals("Bobby", title(main));
        // Masking the display options with DISPLAY_HOME_AS_UP gives 0 only when no up arrow is
        // shown.
        assertEquals(0, main.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Test
    public void aSecondEntryThatDiffersIsRefusedAndAskedAgain() {
        MainActivity main = openSecurity();
        tap(main, main.getString(R.string.security_passcode_key));

        enter(main, "1234");
        enter(main, "4321");

        assertEquals(main.getString(R.string.security_change_passcode_status_error),
                ((TextView) main.findViewById(R.id.passcode_status)).getText().toString());
        // A mismatched second entry shows the error status and stores nothing.
        assertFalse(PasscodeHelper.hasPasscode(app()));
    }

    @Test
    public void leavingRightAfterTheMatchingEntryKeepsThePasscode() {
        MainActivity main = openSecurity();
        tap(main, main.getString(R.string.security_passcode_key));
        enter(main, "1234");
        ((EditText) main.findViewById(R.id.passcode_field)).setText("1234");

        // The second entry is typed but the looper is not advanced before back, so this checks
        // that the matching entry is kept even when the screen is left at once.
        back(main);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(PasscodeHelper.verifyPasscode(app(), "1234"));
    }

    @Test
    public void switchingThePasscodeOffClearsIt() {
        // The switch preference starts on, so the tap below turns it off.
        prefs().edit().putBoolean(app().getString(R.string.security_passcode_key), true).apply();
        PasscodeHelper.storePasscode(app(), "1234");
        MainActivity main = openSecurity();

        tap(main, main.getString(R.string.security_passcode_key));

        assertFalse(PasscodeHelper.hasPasscode(app()));
        // Asking for the lock screen directly must not lock once the passcode is gone.
        main.showLockscreen();
        idle();
        assertFalse(locked(main));
    }

    @Test
    public void backIsIgnoredWhileLocked() {
        PasscodeHelper.storePasscode(app(), "1234");
        MainActivity main = startFromSplash();

        // Back is pressed while the lock screen is up; the activity must neither unlock nor
        // finish.
        main.onBackPressed();

        assertTrue(locked(main));
        assertFalse(main.isFinishing());
    }

    @Test
    public void theFingerprintRowIsDisabledWithoutHardware() {
        MainActivity main = openSecurity();

        Fragment shown = main.getFragmentManager().findFragmentById(R.id.content_main);
        Preference fingerprint = ((PreferenceFragment) shown).findPreference(main.getString(R.string.security_fingerprint_key));
        // With no fingerprint hardware, the row is disabled and its summary holds the
        // hardware-not-available text.
        assertFalse(fingerprint.isEnabled());
        assertEquals(main.getString(R.string.fingerprint_error_hw_not_available), fingerprint.getSummary().toString());
    }

    @Test
    public void withASensorAndAnEnrolledFingerAMatchingTouchUnlocks() {
        // The feature flag, detected hardware and one enrolled fingerprint are all set before
        // Reprint.initialize, so Reprint sees a usable sensor.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app().getSystemService(Context.FINGERPRINT_SERVICE));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        Reprint.initialize(app());
        prefs().edit().putBoolean(app().getString(R.string.security_fingerprint_key), true).apply();
        PasscodeHelper.storePasscode(app(), "1234");
        MainActivity main = startFromSplash();
        assertTrue(locked(main));

        // A successful authentication, once the looper runs, must remove the lock without any code
        // being typed.
        sensor.authenticationSucceeds();
        idle();

        assertFalse(locked(main));
    }
}
