/*
 * Walks the app from its launcher intent, one screen at a time. Each started intent becomes a
 * Robolectric activity, which is given time to settle, then printed and drawn to a PNG. The next
 * started intent is then taken from that activity. A screen's welcome button, when it has one, is
 * clicked first, so the walk continues past the welcome screen. The qualifiers fix the screen at
 * 360 by 640 dp at mdpi, one pixel per dp, and native graphics mode makes drawing produce real
 * pixels.
 */
package com.garnodex.bobby;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, not a test: runs the launcher activity in Robolectric as a device would and
 * follows the activities it starts (on first use: splash, welcome screen, its button pressed,
 * main screen). Each screen's texts are printed and its picture saved under target/screens/.
 * Run it with: mvn -q -Pstart test
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File screens = new File("target/screens");
        screens.mkdirs();
        // Null if the package declares no launcher activity, in which case the loop does not run.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // At most ten screens are visited, so activities that keep starting one another cannot
        // loop forever; on first use the files are 1-SplashActivity.png, 2-FirstLaunchActivity.png
        // and 3-MainActivity.png.
        for (int screen = 1; next != null && screen <= 10; screen++) {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            settle();
            show(activity, new File(screens, screen + "-" + type.getSimpleName() + ".png"));
            View welcomeButton = activity.findViewById(R.id.lets_go);
            if (welcomeButton != null) {
                System.out.println("  pressing \"" + ((TextView) welcomeButton).getText() + "\"");
                welcomeButton.performClick();
                settle();
            }
            // Null when the activity started nothing, which ends the walk.
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    /** Lets timers run and background loads finish. */
    private static void settle() throws InterruptedException {
        // Twenty rounds give two seconds of main-looper time in 100 ms steps, and the 25 ms sleeps
        // give other threads half a second of real time to post their results back.
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    private static void show(Activity activity, File picture) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName());
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            System.out.println("  [title] " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        }
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The window must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  [picture] " + picture);
    }

    private static void printTexts(View view) {
        // A hidden view hides its whole subtree, so none of its descendants' texts are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
