/*
 * Computes billing and reminder dates for a subscription from a first billing date string, a
 * BillingInterval and a RemindMe. Each public calculate method stores its arguments in the fields.
 * It then calls private steppers that move a Calendar in place, either forward one billing
 * interval or back by the reminder lead time. Results depend on the current time.
 */
package com.garnodex.bobby.helper;

import com.garnodex.bobby.model.BillingInterval;
import com.garnodex.bobby.model.Duration;
import com.garnodex.bobby.model.RemindMe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ReminderHelper {

    private SimpleDateFormat sdf;

    private Calendar firstBillingDate;
    private BillingInterval billingInterval;
    private Duration duration;
    private RemindMe remindMe;

    public ReminderHelper () {
        sdf = new SimpleDateFormat(myFormat, Locale.US);
    }

    public ReminderHelper (String billingDate, BillingInterval interval, Duration duration, RemindMe remindMe) {
        sdf = new SimpleDateFormat(myFormat, Locale.US);
        this.firstBillingDate = ConversionHelper.getDateFromString(billingDate);
        this.billingInterval = interval;
        this.duration = duration;
        this.remindMe = remindMe;
    }

    public Calendar getFirstBillingDate() {
        return firstBillingDate;
    }

    public void setFirstBillingDate(String d) {
        this.firstBillingDate = ConversionHelper.getDateFromString(d);
    }

    public BillingInterval getBillingInterval() {
        return billingInterval;
    }

    public void setBillingInterval(BillingInterval billingInterval) {
        this.billingInterval = billingInterval;
    }

    public Duration getDuration() {
        return duration;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public RemindMe getRemindMe() {
        return remindMe;
    }

    public void setRemindMe(RemindMe remindMe) {
        this.remindMe = remindMe;
    }

    /**
     * Steps by billing intervals until the date is no longer a full day in the past, then returns
     * the whole days from now to it, or -1 for a null date. From a January 1 start, monthly, on
     * March 15 it passes Feb 1 and Mar 1 and then counts the days to Apr 1.
     */
    public int calculateReminderDays(String dateString, BillingInterval interval) {
        if (dateString == null) {
            return -1;
        }
        firstBillingDate = ConversionHelper.getDateFromString(dateString);
        this.billingInterval = interval;
        // This is the same object as firstBillingDate, so the loop advances the stored field too.
        Calendar nextReminderDay = firstBillingDate;
        // daysBetween truncates, so a billing date less than 24 hours old counts as 0 and is kept
        // as the result.
        while (daysBetween(nextReminderDay.getTime(), Calendar.getInstance().getTime()) > 0) {
            nextReminderDay = calculateNextRemindMeDate(nextReminderDay);
        }
        return daysBetween(Calendar.getInstance().getTime(), nextReminderDay.getTime());
    }

    public Calendar calculateNextReminderDay(String dateString, BillingInterval interval, Duration duration, RemindMe remindMe) {
        if (dateString == null) {
            return null;
        }
        if (remindMe.getNumber() == 0) {
            return null;
        }
        firstBillingDate = ConversionHelper.getDateFromString(dateString);
        this.billingInterval = interval;
        this.duration = duration;
        this.remindMe = remindMe;
        Calendar nextReminderDay = firstBillingDate;
        while (daysBetween(nextReminderDay.getTime(), Calendar.getInstance().getTime()) > 0) {
            nextReminderDay = calculateNextRemindMeDate(nextReminderDay);
        }
        // Reminder period 0 means no lead time, so the billing date itself is returned; a null
        // date or reminder number 0 already returned null above.
        if (this.remindMe.getPeriod() != 0) {
            return calculatePreviousRemindMeDate(nextReminderDay);
        }
        return nextReminderDay;
    }

    public Calendar calculateNextReminderNotificationDay(Calendar firstBillingDate, BillingInterval interval, Duration duration) {
        this.firstBillingDate = firstBillingDate;
        this.billingInterval = interval;
        this.duration = duration;
        return calculateNextRemindMeDate(this.firstBillingDate);
    }

    /**
     * Truncates toward zero: 36 hours gives 1, minus 36 hours gives -1, and anything under a day
     * either way gives 0.
     */
    static int daysBetween(Date d1, Date d2){
        return (int)((d2.getTime() - d1.getTime()) / (1000.0 * 60 * 60 * 24));
    }

    /**
     * A number of 0 or less leaves the date unchanged; periods 0 to 3 step days, weeks, months and
     * years, and any other period adds nothing.
     */
    private Calendar calculateNextRemindMeDate(Calendar c) {
        int number = this.billingInterval.getNumber();
        int period = this.billingInterval.getPeriod();
        if (number > 0) {
            switch(period) {
                case 0:
                    c.add(Calendar.DAY_OF_MONTH, number);
                    break;
                case 1:
                    c.add(Calendar.WEEK_OF_YEAR, number);
                    break;
                case 2:
                    // Adding one month per pass lets Calendar clamp the day each time: Jan 31 with
                    // number 2 becomes Feb 28 in a non-leap year, then Mar 28.
                    for(int i=0; i<number; i++) {
                        c.add(Calendar.MONTH, 1);
                    }
                    break;
                case 3:
                    for(int i=0; i<number; i++) {
                        c.add(Calendar.YEAR, 1);
                    }
                default:
                    c.add(Calendar.DAY_OF_YEAR, number * 0);
            }
        }
        return c;
    }

    /**
     * Number 1 means the same day, so the shift is number - 1 units: number 3 with period 1 gives
     * two days earlier. Periods here run 1 to 4 (day to year), unlike BillingInterval's 0 to 3.
     */
    private Calendar calculatePreviousRemindMeDate(Calendar c) {
        int number = this.remindMe.getNumber();
        int period = this.remindMe.getPeriod();
        if (number > 1) {
            switch(period) {
                case 1:
                    c.add(Calendar.DAY_OF_MONTH, -(number - 1));
                    break;
                case 2:
                    c.add(Calendar.WEEK_OF_YEAR, -(number - 1));
                    break;
                case 3:
                    for(int i=0; i<number-1; i++) {
                        c.add(Calendar.MONTH, -1);
                    }
                    break;
                case 4:
                    for(int i=0; i<number-1; i++) {
                        c.add(Calendar.YEAR, -1);
                    }
                    break;
                default:
                    c.add(Calendar.DAY_OF_YEAR, -(number * 0));
            }
        }
        return c;
    }

    private final String myFormat = "MMMM dd, yyyy";
}
