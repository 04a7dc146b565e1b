/*
 * Checks the static conversions of ConversionHelper on plain values: converting through a table of
 * rates, scaling an amount to a year, totalling the bills in a date range and wording the days
 * until the next bill.
 */
package com.garnodex.bobby;

import com.garnodex.bobby.helper.ConversionHelper;
import com.garnodex.bobby.model.BillingInterval;
import com.garnodex.bobby.model.Currency;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;

/** The conversions the main screen's amounts rest on. */
public class ConversionRulesTest {

    private static Currency rate(String code, double value) {
        // A rate is a Currency holding its value against the base, EUR at 1 in these tests.
        Currency currency = new Currency(code);
        currency.setValue(value);
        return currency;
    }

    private static Date day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields so each date is midnight, and month - 1 turns the usual 1
        // to 12 month into Calendar's 0 to 11.
        calendar.clear();
        calendar.set(year, month - 1, dayOfMonth);
        return calendar.getTime();
    }

    @Test
    public void anAmountIsConvertedBetweenTwoCurrenciesThroughTheirRatesToTheBase() {
        ArrayList<Currency> rates = new ArrayList<>(Arrays.asList(rate("EUR", 1), rate("USD", 1.08), rate("GBP", 0.85)));

        // 108 USD is 108 / 1.08 = 100 in the base, and 100 × 0.85 = 85 GBP. A code missing from
        // the table, NOK here, gives -1.
        assertEquals(85.0, ConversionHelper.calculateCurrentCurrencyToPrefCurrency(rates, "GBP", "USD", 108), 1e-9);
        assertEquals(-1, ConversionHelper.calculateCurrentCurrencyToPrefCurrency(rates, "GBP", "NOK", 108), 1e-9);
    }

    @Test
    public void eachPeriodIsBroughtToAYearlyAmount() {
        // Daily 2 gives 2 × 365 = 730. Weekly 7 gives 365 rather than 7 × 52 = 364. 10 every 2
        // months gives 10 × 6 = 60, and a yearly 120 stays 120.
        assertEquals(730, ConversionHelper.convertAllAmountsToYear(2, new BillingInterval(1, 0)), 1e-9);
        assertEquals(365, ConversionHelper.convertAllAmountsToYear(7, new BillingInterval(1, 1)), 1e-9);
        assertEquals(60, ConversionHelper.convertAllAmountsToYear(10, new BillingInterval(2, 2)), 1e-9);
        assertEquals(120, ConversionHelper.convertAllAmountsToYear(120, new BillingInterval(1, 3)), 1e-9);
    }

    @Test
    public void onlyTheBillsFromTheStartDayUpToTheEndDayCount() {
        Date march = day(2026, 3, 1);
        Date april = day(2026, 4, 1);

        // A monthly bill from January 15 falls once in March, on the 15th, so the total is 10.
        assertEquals(10, ConversionHelper.calculateAmountThisPeriod(10, "January 15, 2026", new BillingInterval(1, 2), march, april), 1e-9);
        // Mondays 2, 9, 16, 23 and 30 March
        assertEquals(50, ConversionHelper.calculateAmountThisPeriod(10, "March 02, 2026", new BillingInterval(1, 1), march, april), 1e-9);
        // A first bill on the end day itself adds nothing, and neither does a null first date.
        assertEquals(0, ConversionHelper.calculateAmountThisPeriod(10, "April 01, 2026", new BillingInterval(1, 2), march, april), 1e-9);
        assertEquals(0, ConversionHelper.calculateAmountThisPeriod(10, null, new BillingInterval(1, 2), march, april), 1e-9);
    }

    @Test
    public void theTimeToTheNextBillReadsInDaysWeeksMonthsOrYears() {
        // 1 takes the singular. 20 days reads as 2 whole weeks, 95 days as 3 months and 400 days
        // as 1 year.
        assertEquals("1 day", ConversionHelper.calculateNextBillingInPeriod(1));
        assertEquals("13 days", ConversionHelper.calculateNextBillingInPeriod(13));
        assertEquals("2 weeks", ConversionHelper.calculateNextBillingInPeriod(20));
        assertEquals("3 months", ConversionHelper.calculateNextBillingInPeriod(95));
        assertEquals("1 year", ConversionHelper.calculateNextBillingInPeriod(400));
    }
}
