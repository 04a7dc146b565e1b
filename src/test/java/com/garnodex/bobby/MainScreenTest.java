/*
 * Robolectric tests of the main screen, each starting from subscriptions written through
 * AppFixture and then checking what MainActivity shows. They cover the list rows, the expenses box
 * and its cycle of periods, the toolbar and add-button colours, the logo alpha of rebound rows,
 * the empty state and the stored sort order. The preferred currency is set to EUR in setUp, so
 * every money string here is in euros. rowsOf and box are package-visible so OnlineRefreshTest and
 * SettingsTest can read the same screen the same way.
 */
package com.garnodex.bobby;

import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnodex.bobby.view.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static com.garnodex.bobby.AppFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        // Background loads run on the calling thread here, so the list and totals are filled
        // before startMain returns and the assertions read final values.
        runBackgroundWorkInline();
        prefs().edit().putString("PREFS_DEFAULD_CURRENCY", "EUR €").apply();
    }

    /**
     * Reads each visible row of the subscriptions RecyclerView as a list of its texts, using the
     * shared AppFixture.rows helper.
     */
    static List<List<String>> rowsOf(MainActivity main) {
        return rows((RecyclerView) main.findViewById(R.id.recyclerview_subscriptions));
    }

    /**
     * Joins the box's title, period and amount with " | " into one string, so a single
     * assertEquals checks all three at once.
     */
    static String box(MainActivity main) {
        View root = main.getWindow().getDecorView();
        return text(root, R.id.title_expenses) + " | " + text(root, R.id.total_text) + " | " + text(root, R.id.total_amount);
    }

    /** 12 EUR and 10.80 USD a month. */
    private static void storeEuroAndDollarSubscriptions() throws Exception {
        storeSubscriptions(
                subscription(1, "netflix", "Netflix", "12", "EUR", daysFromToday(3), "1,2"),
                subscription(2, "spotify", "Spotify", "10.80", "USD", daysFromToday(10), "1,2"));
    }

    @Test
    public void subscriptionsInTwoCurrenciesShowAsRowsAndTheBoxAveragesTheMonthInThePreferredCurrency() throws Exception {
        storeEuroAndDollarSubscriptions();

        // The first test trace: 12 EUR plus 10.80 USD, which is 10 EUR at 1.08, gives the €22.00
        // month asserted below.
        MainActivity main = startMain();

        // Newest stored first; whole days from now to the next bill, counted down.
        assertEquals(Arrays.asList(
                Arrays.asList("Spotify", "", "$10.80", "9 days"),
                Arrays.asList("Netflix", "", "€12.00", "2 days")), rowsOf(main));
        // 12 EUR + 10.80 USD (10 EUR at 1.08) a month
        assertEquals("Average expenses | This Month | €22.00", box(main));
    }

    @Test
    public void eachTapOnTheBoxMovesToTheNextPeriod() throws Exception {
        storeEuroAndDollarSubscriptions();
        MainActivity main = startMain();
        View box = main.findViewById(R.id.total_expenses_box);

        // Taps cycle month, year, week and back to month; the year figure is the month's €22.00
        // times 12, which gives €264.00.
        box.performClick();
        assertEquals("Average expenses | This Year | €264.00", box(main));
        box.performClick();
        assertEquals("Average expenses | This Week | €5.06", box(main));
        box.performClick();
        // A third tap returns to the period the screen started on, so the cycle has exactly three
        // steps.
        assertEquals("Average expenses | This Month | €22.00", box(main));
    }

    @Test
    public void theWeekTotalLeavesOutABillOnNextWeeksFirstDay() throws Exception {
        Calendar today = Calendar.getInstance();
        // Days left until the locale's first day of the week. For example, on a Wednesday (4) with
        // Sunday (1) as the first day, (4 - 1 + 7) % 7 = 3 and 7 - 3 = 4, which lands on Sunday;
        // on the first day itself it gives 7.
        int toNextWeek = 7 - (today.get(Calendar.DAY_OF_WEEK) - today.getFirstDayOfWeek() + 7) % 7;
        storeSubscriptions(subscription(1, "dropbox", "Dropbox", "9", "EUR", daysFromToday(toNextWeek), "2,1"));
        // PREFS_EXPENSES_ID 2 makes the box title read "Total expenses", and the period is fixed
        // to the week before the screen starts.
        prefs().edit().putInt("PREFS_EXPENSES_ID", 2).putString("PREFS_EXPENSES_PERIOD", "This Week").apply();

        // The only bill falls exactly on next week's first day, so it must not count and this
        // week's total is zero.
        assertEquals("Total expenses | This Week | €0.00", box(startMain()));
    }

    @Test
    public void theSettingsActionShowsItsWordAndTheAddButtonItsIconInColoursOfTheirOwn() throws Exception {
        storeNetflixAndSpotify();
        MainActivity main = startMain();

        TextView settings = main.findViewById(R.id.action_settings);
        assertEquals("Settings", settings.getText().toString());
        // The span is read over characters 0 to 8, which are all eight letters of "Settings"; its
        // colour must differ from the toolbar background.
        int word = ((Spanned) settings.getText()).getSpans(0, 8, ForegroundColorSpan.class)[0].getForegroundColor();
        assertNotEquals(((ColorDrawable) main.findViewById(R.id.toolbar).getBackground()).getColor(), word);
        FloatingActionButton add = main.findViewById(R.id.fab);
        // The add button's icon tint must differ from its background tint, or the icon would not
        // show.
        assertNotEquals(add.getBackgroundTintList().getDefaultColor(), add.getImageTintList().getDefaultColor());
    }

    @Test
    public void aRowHolderOfALightRowShowsTheLogoOfADarkRowOpaque() throws Exception {
        // Spotify's stored colour string is replaced, so the two rows get different colours.
        storeSubscriptions(subscription(1, "netflix", "Netflix", "12", "EUR", daysFromToday(3), "1,2"),
                subscription(2, "spotify", "Spotify", "10", "EUR", daysFromToday(3), "1,2").replace("#ffe50914", "#ffffeb3b"));
        RecyclerView list = startMain().findViewById(R.id.recyclerview_subscriptions);
        // The child at 0 is Spotify, because the newest stored subscription is listed first.
        RecyclerView.ViewHolder light = list.getChildViewHolder(list.getChildAt(0));
        ImageView logo = light.itemView.findViewById(R.id.imageViewsubscriptionLogo);
        // The light row shows its logo at alpha 150. Rebinding the same holder to position 1, the
        // Netflix row, must reset the logo to fully opaque 255 rather than keep the old value.
        assertEquals(150, logo.getImageAlpha());

        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(light, 1);

        assertEquals(255, logo.getImageAlpha());
    }

    @Test
    public void anEmptyFileShowsTheEmptyState() throws Exception {
        // A subscriptions file that exists but is empty must still load as "no subscriptions"
        // rather than fail.
        writeUserFile("subscriptions.json", "");

        MainActivity main = startMain();

        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_no_subs).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.layout_subs).getVisibility());
    }

    @Test
    public void theListFollowsTheStoredSortingByName() throws Exception {
        // The sorting preference is set before the subscriptions are stored in an unsorted order,
        // so only the sort can produce the order asserted below.
        prefs().edit().putInt("PREFS_SORTING_ID", 2).apply();
        storeSubscriptions(
                subscription(1, "spotify", "Spotify", "10", "EUR", daysFromToday(3), "1,2"),
                subscription(2, "netflix", "Netflix", "12", "EUR", daysFromToday(3), "1,2"),
                subscription(3, "dropbox", "Dropbox", "9", "EUR", daysFromToday(3), "1,2"));

        List<List<String>> rows = rowsOf(startMain());

        assertEquals(Arrays.asList("Dropbox", "Netflix", "Spotify"),
                Arrays.asList(rows.get(0).get(0), rows.get(1).get(0), rows.get(2).get(0)));
    }
}
