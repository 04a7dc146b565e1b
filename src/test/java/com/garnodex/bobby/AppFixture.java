package com.garnodex.bobby;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garnodex.bobby.view.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** What the tests arrange and read: the stored files, the preferences and the screens. */
final class AppFixture {

    /**
     * Only static helpers; no instances.
     */
    private AppFixture() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    /** Background loads run at once on the calling thread; their results arrive when idling. */
    static void runBackgroundWorkInline() {
        // The executor runs each task as soon as it is submitted.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void idle() {
        // Runs everything queued on the main looper, including posted load results.
        shadowOf(getMainLooper()).idle();
    }

    /** A file of the app's user-data folder, as the app reads it. */
    static File userFile(String name) {
        // Files live in the userData subfolder of the app's files dir.
        return new File(new File(app().getFilesDir(), "userData"), name);
    }

    static void writeUserFile(String name, String text) throws Exception {
        File file = userFile(name);
        // The folder may not exist before the app has written anything.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    static String readUserFile(String name) throws Exception {
        return new String(java.nio.file.Files.readAllBytes(userFile(name).toPath()), StandardCharsets.UTF_8);
    }

    /** Stores these entries (made with {@link #subscription}) as subscriptions.json. */
    static void storeSubscriptions(String... entries) throws Exception {
        // With no entries this stores an empty "subscriptions" array.
        writeUserFile("subscriptions.json", "{\"subscriptions\":[" + String.join(",", entries) + "]}");
    }

    /** Two monthly EUR entries whose first bills are past: Netflix 12, then Spotify 10. */
    static void storeNetflixAndSpotify() throws Exception {
        storeSubscriptions(subscription(1, "netflix", "Netflix", "12", "EUR", "January 15, 2026", "1,2"),
                subscription(2, "spotify", "Spotify", "10", "EUR", "January 20, 2026", "1,2"));
    }

    /** One stored entry; interval as "number,period" (period 0 day, 1 week, 2 month, 3 year). */
    static String subscription(int id, String provider, String name, String rate, String currency,
                               String firstBillingDate, String interval) {
        // Values are pasted in unescaped, so they must not contain quotes. The created day is id %
        // 9 + 1, always one digit: id 1 gives "2026-01-02". Every entry gets the same colour.
        return "{\"id\":" + id + ",\"provider\":\"" + provider + "\",\"defauldProvider\":true,"
                + "\"billingRate\":\"" + rate + "\",\"name\":\"" + name + "\",\"description\":\"\","
                + "\"firstBillingDate\":\"" + firstBillingDate + "\",\"billingInterval\":\"" + interval + "\","
                + "\"duration\":\"0,0\",\"billingReminderDateComponents\":\"0,0\","
                + "\"created\":\"2026-01-0" + (id % 9 + 1) + " 10:00:00\",\"currencyCode\":\"" + currency + "\","
                + "\"color\":\"#ffe50914\"}";
    }

    /** A date as the app writes it, this many days from today. */
    static String daysFromToday(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        // US locale and a padded day give, e.g., "March 02, 2026", with English month names on any
        // device.
        return new SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(day.getTime());
    }

    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of each row a RecyclerView shows, row by row. */
    static List<List<String>> rows(RecyclerView list) {
        // A fixed 1080 x 4000 size makes the RecyclerView create its rows. Only rows that fit in
        // that height are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i), new ArrayList<String>()));
        }
        return rows;
    }

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            // Buttons and edit fields are TextViews too, so their texts join the row's list, in
            // depth-first order.
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts(((android.view.ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
