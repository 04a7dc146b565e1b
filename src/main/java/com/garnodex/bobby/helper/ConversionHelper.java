package com.garnodex.bobby.helper;

import android.graphics.Color;

import com.garnodex.bobby.R;
import com.garnodex.bobby.model.BillingInterval;
import com.garnodex.bobby.model.Currency;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions between the stored values and what the screens show: drawable ids from names,
 * dates from their stored text, amounts between periods and currencies.
 */
public class ConversionHelper {

    /**
     * The drawable with this name, as provider logos and icons are named after their id; -1 when
     * there is none, which the image setters turn into the placeholder.
     */
    public static int getResId(String name) {
        // Reflection over the static fields of R.drawable, hence getInt(null). Any failure, not
        // only an unknown name, gives -1.
        try {
            return R.drawable.class.getField(name).getInt(null);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * True when light text reads better than dark text on this colour, by its perceived
     * brightness; the alpha is ignored.
     */
    public static boolean isColorDark(int color) {
        // Luma weights; e.g. pure red gives 0.299 * 255 = 76.2, so red counts as dark, and white
        // gives 255.
        double brightness = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return brightness < 128;
    }

    /**
     * Reads a date as the app writes it, "MMMM dd, yyyy" in Locale.US; null when it does not parse.
     */
    public static Calendar getDateFromString(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            // Locale.US keeps the month names English whatever the device language. A null date
            // throws rather than returning null, so callers check first.
            calendar.setTime(new SimpleDateFormat("MMMM dd, yyyy", Locale.US).parse(date));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The time until the next bill in words, e.g. "1 day", "3 weeks", "2 months": days up to 13,
     * then weeks up to 59 days, months up to a year, then years.
     */
    public static String calculateNextBillingInPeriod(int days) {
        // Zero and negative counts stay in days, e.g. "0 days".
        if (days < 14) {
            return days + (days == 1 ? " day" : " days");
        } else if (days < 60) {
            // Integer division: 14 to 59 days give 2 to 8 weeks, e.g. 20 days is "2 weeks".
            return days / 7 + " weeks";
        } else if (days < 365) {
            // Months of 30 days: 60 gives 2 and 364 gives 12.
            return days / 30 + " months";
        }
        // 365 to 729 days give "1 year".
        int years = days / 365;
        return years + (years == 1 ? " year" : " years");
    }

    /**
     * What a rate billed every interval costs in a year, e.g. 10 every 2 months gives 60. A week
     * is 365 / 7 days, so that the weekly figure the main screen derives from it is the weekly rate.
     */
    public static double convertAllAmountsToYear(double billingRate, BillingInterval interval) {
        double timesAYear;
        switch (interval.getPeriod()) {
            // Period 0 bills daily, 1 weekly and 3 yearly; 2 and any other code count as monthly.
            case 0:
                timesAYear = 365;
                break;
            case 1:
                timesAYear = 365.0 / 7;
                break;
            case 3:
                timesAYear = 1;
                break;
            case 2:
            default:
                timesAYear = 12;
                break;
        }
        // Double division: a getNumber() of 0 gives Infinity, or NaN for a rate of 0, rather than
        // throwing.
        return billingRate * timesAYear / interval.getNumber();
    }

    /**
     * Converts an amount from one currency to the preferred one through the rate rows, which all
     * hold the rate against the same base currency. -1 when either rate is missing.
     */
    public static double calculateCurrentCurrencyToPrefCurrency(ArrayList<Currency> rates, String prefCurrency,
                                                                String fromCurrency, double amount) {
        // A matching code needs no rate rows, so this works with an empty list.
        if (fromCurrency.equals(prefCurrency)) {
            return amount;
        }
        double fromRate = 0;
        double prefRate = 0;
        // A code listed twice takes its last row.
        for (Currency rate : rates) {
            if (rate.getCurrencyCode().equals(fromCurrency)) {
                fromRate = rate.getValue();
            }
            if (rate.getCurrencyCode().equals(prefCurrency)) {
                prefRate = rate.getValue();
            }
        }
        // 0 is what an unmatched code leaves; a negative rate is refused too.
        if (fromRate <= 0 || prefRate <= 0) {
            return -1;
        }
        // Into the base currency, then out of it: 10 at a from rate of 2 and a preferred rate of
        // 1.5 gives 7.5.
        return amount / fromRate * prefRate;
    }

    /**
     * The sum of the bills that fall from the day of start (included) to the day of end
     * (excluded), the bills being the first billing date and every interval after it; 0 without a
     * first billing date.
     */
    public static double calculateAmountThisPeriod(double billingRate, String firstBillingDate, BillingInterval interval,
                                                   Date start, Date end) {
        // The null check comes first because getDateFromString throws on null; an unparsable date
        // also gives 0.
        Calendar bill = firstBillingDate == null ? null : getDateFromString(firstBillingDate);
        if (bill == null) {
            return 0;
        }
        // Both bounds are cut to midnight, so a bill on the day of start counts whatever the time
        // of start.
        Date firstDay = startOfDay(start);
        Date lastDay = startOfDay(end);
        double total = 0;
        while (bill.getTime().before(lastDay)) {
            if (!bill.getTime().before(firstDay)) {
                total += billingRate;
            }
            // An interval of 0 or less would never pass end, so only the first bill can count.
            if (interval.getNumber() <= 0) {
                break;
            }
            // Walks from the first billing date, so bills before start are stepped over without
            // counting.
            interval.addTo(bill);
        }
        return total;
    }

    private static Date startOfDay(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTime();
    }
}
