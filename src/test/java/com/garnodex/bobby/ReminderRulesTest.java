/*
 * Unit tests of ReminderHelper.calculateNextReminderDay on dates counted from today's midnight.
 * reminder formats the first bill as text, calls the helper and formats the result back, keeping
 * null so the "never" case can be asserted. The expected dates are built with the same today
 * helper, so the checks do not depend on which day the tests run.
 */
package com.garnodex.bobby;

import com.garnodex.bobby.helper.ReminderHelper;
import com.garnodex.bobby.model.BillingInterval;
import com.garnodex.bobby.model.Duration;
import com.garnodex.bobby.model.RemindMe;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** When a reminder is due: the next bill on or after today, less the remind-me offset. */
public class ReminderRulesTest {

    /**
     * The same Duration(0, 0) is passed on every call, so only the first bill, interval and
     * remind-me values vary between cases.
     */
    private static final Duration FOREVER = new Duration(0, 0);

    /**
     * Truncates to midnight, then adds whole days and then one more field, so a call such as (-10,
     * MONTH, 1) means ten days ago plus one month.
     */
    private static Calendar today(int days, int field, int amount) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, days);
        day.add(field, amount);
        return day;
    }

    private static String text(Calendar day) {
        // Formats dates in US English as "MMMM dd, yyyy", the text form passed to the helper as
        // the first bill and used for comparison.
        return new SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(day.getTime());
    }

    private static String reminder(Calendar firstBill, BillingInterval interval, RemindMe remindMe) {
        Calendar day = new ReminderHelper().calculateNextReminderDay(text(firstBill), interval, FOREVER, remindMe);
        return day == null ? null : text(day);
    }

    @Test
    public void aFirstBillInThePastRollsForwardByItsIntervalToTheNextBill() {
        Calendar first = today(-10, Calendar.DAY_OF_MONTH, 0);
        RemindMe sameDay = new RemindMe(1, 1);

        // For a first bill ten days ago with remind-me (1, 1), which gives no offset: interval (1,
        // 0) rolls forward to today, and (1, 1) gives -10 + 14 = 4 days ahead.
        assertEquals(text(today(0, Calendar.DAY_OF_MONTH, 0)), reminder(first, new BillingInterval(1, 0), sameDay));
        assertEquals(text(today(4, Calendar.DAY_OF_MONTH, 0)), reminder(first, new BillingInterval(1, 1), sameDay));
        // Intervals (1, 2) and (1, 3) move the past bill forward by one month and by one year.
        assertEquals(text(today(-10, Calendar.MONTH, 1)), reminder(first, new BillingInterval(1, 2), sameDay));
        assertEquals(text(today(-10, Calendar.YEAR, 1)), reminder(first, new BillingInterval(1, 3), sameDay));
    }

    @Test
    public void eachRemindMePeriodIsTakenOffAComingBill() {
        Calendar first = today(40, Calendar.DAY_OF_MONTH, 0);
        BillingInterval monthly = new BillingInterval(1, 2);

        // Traced offsets from a bill 40 days ahead: (1, 1) gives the bill day, (2, 1) gives day
        // 39, and (3, 2) gives 40 - 14 = day 26.
        assertEquals(text(first), reminder(first, monthly, new RemindMe(1, 1)));
        assertEquals(text(today(39, Calendar.DAY_OF_MONTH, 0)), reminder(first, monthly, new RemindMe(2, 1)));
        assertEquals(text(today(26, Calendar.DAY_OF_MONTH, 0)), reminder(first, monthly, new RemindMe(3, 2)));
        // (2, 3) moves back one month from the bill, and (2, 4) moves back one year.
        assertEquals(text(today(40, Calendar.MONTH, -1)), reminder(first, monthly, new RemindMe(2, 3)));
        assertEquals(text(today(40, Calendar.YEAR, -1)), reminder(first, monthly, new RemindMe(2, 4)));
    }

    @Test
    public void neverGivesNoReminder() {
        // RemindMe(0, 0) must yield no day at all, which reminder passes on as null.
        assertNull(reminder(today(40, Calendar.DAY_OF_MONTH, 0), new BillingInterval(1, 2), new RemindMe(0, 0)));
    }
}
