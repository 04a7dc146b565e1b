/*
 * Backs the subscriptions screen by loading currencies and subscriptions from two cursor loaders,
 * turning the rows into model objects shown through the data binding, and filling the expenses box
 * with a total in the user's preferred currency. Both loaders report to onLoadFinished, which
 * fills each list only while it is still empty. Converting amounts needs both lists, so whichever
 * list arrives second starts the expense calculation. The expense mode and period are read from
 * shared preferences each time, and a click on the box moves to the next period and recalculates.
 * The theme index read at construction decides the view colours and the fallback subscription
 * colours.
 */
package com.garnodex.bobby.viewmodel;

import android.annotation.SuppressLint;
import android.app.LoaderManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Loader;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garnodex.bobby.BR;
import com.garnodex.bobby.R;
import com.garnodex.bobby.database.CurrencyLoader;
import com.garnodex.bobby.database.SubscriberLoader;
import com.garnodex.bobby.databinding.FragmentSubscriptionsBinding;
import com.garnodex.bobby.helper.ColorCalculatorHelper;
import com.garnodex.bobby.helper.ConversionHelper;
import com.garnodex.bobby.helper.LocalCurrencyHelper;
import com.garnodex.bobby.helper.ReminderHelper;
import com.garnodex.bobby.helper.ThemeHelper;
import com.garnodex.bobby.helper.sorter.SubscriptionComparatorByColor;
import com.garnodex.bobby.helper.sorter.SubscriptionComparatorByLatest;
import com.garnodex.bobby.helper.sorter.SubscriptionComparatorByName;
import com.garnodex.bobby.helper.sorter.SubscriptionComparatorByPaymentDate;
import com.garnodex.bobby.model.BillingInterval;
import com.garnodex.bobby.model.Currency;
import com.garnodex.bobby.model.Duration;
import com.garnodex.bobby.model.RemindMe;
import com.garnodex.bobby.model.Subscription;
import com.garnodex.bobby.view.SubscriptionsFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the loader callback for both loaders: id 0 must be used for the currency loader, and
 * any other id gets the subscription loader, so the ids chosen when the loaders are started decide
 * which cursor each branch of onLoadFinished sees.
 */
public class SubscriptionFragmentViewModel extends BaseObservable implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Holds the last computed expense total, already in prefCurrency. setExpenses only formats
     * this field, so each calculation stores its result here before calling setExpenses.
     */
    private double totalBillingRate;
    private final Context context;
    /**
     * Holds the currency code that totals are converted into. It keeps only the text before the
     * first space of the stored preference, so a stored value like "USD $" becomes "USD", and a
     * value without a space stays as it is.
     */
    private String prefCurrency;
    private int mTotalScrolled = 0;
    /**
     * Filled once by printSubscriptions. onLoadFinished ignores later subscription cursors while
     * this list holds any item, and nothing in this class clears it.
     */
    @Bindable
    private final ObservableList<Subscription> subscriptionsList = new ObservableArrayList<>();
    private final FragmentSubscriptionsBinding binding;
    private final SharedPreferences preferences;
    /**
     * Read once in the constructor. The value 1 selects the dark colours in changeStyle and the
     * lightened custom colours in printSubscriptions, while the fallback subscription colour uses
     * the light primary only when the value is 0.
     */
    private final int prefsThemeID;

    /**
     * Holds exchange rates from the currency loader. Like the subscription list, it is filled once
     * and then copied into a plain list for each conversion.
     */
    @Bindable
    private final ObservableList<Currency> currencyList = new ObservableArrayList<>();


    /**
     * Binds itself to the layout and applies the theme colours at once, so the binding's views
     * must already exist. The currency fallback starts as EUR and is replaced by the local
     * currency when that lookup does not throw. The fallback is used only when no preferred
     * currency is stored.
     */
    @SuppressLint("ResourceAsColor")
    public SubscriptionFragmentViewModel(Context context, FragmentSubscriptionsBinding binding, final SubscriptionsFragment fragment) {
        this.context = context;
        this.binding = binding;
        this.binding.setViewmodel(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        prefsThemeID = ThemeHelper.getThemeIndex(context);
        changeStyle();
        String currencyCode = "EUR";
        try {
            currencyCode = LocalCurrencyHelper.getLocalCurrency();
        } catch (Exception e) {
            e.printStackTrace();
        }
        prefCurrency = preferences.getString("PREFS_DEFAULD_CURRENCY", currencyCode);
        // Splits on a space and keeps part 0, so only the leading code reaches the converters and
        // the symbol lookup.
        prefCurrency = prefCurrency.split(" ")[0];

    }

    /**
     * Colours the fixed views of the layout for the current theme. Any index other than 1 gets the
     * light set, so an unknown index looks like the light theme.
     */
    @SuppressLint("ResourceAsColor")
    private void changeStyle() {
        if (prefsThemeID != 1) {
            this.binding.mainLayoutSubscriptions.setBackground(context.getResources().getDrawable(R.color.colorPrimary));
            this.binding.expensesMainBox.setBackground(ContextCompat.getDrawable(context, R.drawable.background_total_expenses));
            this.binding.titleExpenses.setTextColor(context.getResources().getColor(R.color.colorFont));
            this.binding.totalText.setTextColor(context.getResources().getColor(R.color.colorFontSecondary, null));
            this.binding.totalAmount.setTextColor(context.getResources().getColor(R.color.colorFont, null));
            this.binding.fab.setBackgroundColor(context.getResources().getColor(R.color.colorAccent, null));
            this.binding.titleEmptySubs.setTextColor(context.getResources().getColor(R.color.colorFont));
            this.binding.subTitleEmptySubs.setTextColor(context.getResources().getColor(R.color.colorFontSecondary, null));
        } else {
            this.binding.mainLayoutSubscriptions.setBackgroundColor(context.getResources().getColor(R.color.darkThemeColorPrimary));
            this.binding.expensesMainBox.setBackground(ContextCompat.getDrawable(context, R.drawable.background_total_expenses_dark));
            this.binding.titleExpenses.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            this.binding.totalText.setTextColor(context.getResources().getColor(R.color.darkThemeColorThisPeriod, null));
            this.binding.totalAmount.setTextColor(context.getResources().getColor(R.color.darkThemeColorThisPeriodAmound, null));
            this.binding.fab.setBackgroundColor(context.getResources().getColor(R.color.darkThemeColorFontSecondary, null));
            this.binding.titleEmptySubs.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            this.binding.subTitleEmptySubs.setTextColor(context.getResources().getColor(R.color.darkThemeColorThisPeriod, null));
        }
    }

    private void changeActionbarByScrolling(final ActionBar ab) {
        binding.recyclerviewSubscriptions.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mTotalScrolled = mTotalScrolled + dy;

                if (mTotalScrolled > 16) {

                    ab.setElevation(20);
                } else {
                    ab.setElevation(0);
                }
            }
        });
    }

    //Method is used to add currencies to a list, so the loop is for sure it only happens when action is needed
    private void printCurrencies(Cursor data) {
        // An empty cursor adds nothing and triggers no calculation, and it is not closed in this
        // branch.
        if (data.getCount() > 0) {
            data.moveToFirst();
            do {
                Currency currency = new Currency();
                currency.setCurrencyCode(data.getString(data.getColumnIndex("currencyCode")));
                currency.setSymbol(data.getString(data.getColumnIndex("currencyCode")));
                currency.setValue(data.getDouble(data.getColumnIndex("exchangeRate")));
                currencyList.add(currency);

            } while (data.moveToNext());
            // The filled list is handed to the binding before the change is announced, so bound
            // views see the complete list.
            binding.setCurrencylistlist(currencyList);
            notifyPropertyChanged(BR.currencyList);
            data.close();
            // The total needs both lists. If subscriptions arrived first, it is computed now;
            // otherwise printSubscriptions computes it when its data arrives.
            if(subscriptionsList != null && subscriptionsList.size() > 0) {
                getExpenses();
            }

        }
    }

    /**
     * Builds one Subscription per row, walking from the last row back to the first. It then sorts,
     * saves the count and provider names to preferences, and shows the total once currencies are
     * present. A row that throws while parsing is skipped and opens the error dialog, so several
     * bad rows open several dialogs.
     */
    private void printSubscriptions(Cursor data) {
        // The empty-state layout is shown first and swapped for the list only when the cursor has
        // rows. A cursor with no rows goes to printNoSubsFind further down.
        changeLayoutIfNoSubs(false);
        if (data.getCount() > 0) {
            changeLayoutIfNoSubs(true);
            List<String> subscriptionTitles = new ArrayList<>();
            data.moveToLast();
            do {
                try {

                    Subscription subscription = new Subscription();
                    subscription.setSubscriptionID(data.getInt(data.getColumnIndex("id")));
                    String providerValue = data.getString(data.getColumnIndex("provider"));
                    // The stored value custom_default is mapped only for the logo lookup. The
                    // provider set below still receives the stored text, so sorting and the saved
                    // provider list see custom_default.
                    if(providerValue.equals("custom_default")){
                        providerValue = "custom_bobby";
                    }
                    subscription.setLogoResource(ConversionHelper.getResId(providerValue));
                    subscription.setProvider(data.getString(data.getColumnIndex("provider")));
                    // The rate is stored as text; a value that is not a number throws here and
                    // drops the row through the catch.
                    subscription.setBillingRate(Double.parseDouble(data.getString(data.getColumnIndex("billingRate"))));
                    if (data.getString(data.getColumnIndex("defauldProvider")).equals("true")) {
                        subscription.setCreatedWithDefaultProvider(true);
                    } else {
                        subscription.setCreatedWithDefaultProvider(false);
                    }
                    // The converted rate starts equal to the raw rate; no conversion is applied at
                    // load time.
                    subscription.setConvertedBillingRate(Double.parseDouble(data.getString(data.getColumnIndex("billingRate"))));
                    subscription.setName(data.getString(data.getColumnIndex("name")));
                    String description = data.getString(data.getColumnIndex("description"));
                    if (description.isEmpty() && description.equals("")) {
                        subscription.setDesc("");

                    } else {
                        subscription.setDesc(description);
                    }
                    String firstbillingDate = data.getString(data.getColumnIndex("firstBillingDate"));
                    // Both the text "null" and an empty string mean there is no first billing
                    // date, which is stored as a real null.
                    if (firstbillingDate.equals("null") || firstbillingDate.equals("")) {
                        subscription.setFirstBillingDate(null);
                    } else {
                        subscription.setFirstBillingDate(data.getString(data.getColumnIndex("firstBillingDate")));
                    }
                    //Decode the stored strings to the correct objects
                    String[] billingInterval = data.getString(data.getColumnIndex("billingInterval")).split(",");
                    // Each of these three columns holds two integers joined by a comma, so "1,2"
                    // yields the arguments 1 and 2. Fewer than two parts or a part that is not an
                    // integer throws and skips the row.
                    subscription.setBillingInterval(new BillingInterval(Integer.valueOf(billingInterval[0]), Integer.valueOf(billingInterval[1])));

                    String[] duration = data.getString(data.getColumnIndex("duration")).split(",");
                    subscription.setDuration(new Duration(Integer.valueOf(duration[0]), Integer.valueOf(duration[1])));

                    String[] billingReminderDateComponents = data.getString(data.getColumnIndex("billingReminderDateComponents")).split(",");
                    subscription.setBillingReminderDateComponents(new RemindMe(Integer.valueOf(billingReminderDateComponents[0]), Integer.valueOf(billingReminderDateComponents[1])));

                    subscription.setCurrencyCode(new Currency(data.getString(data.getColumnIndex("currencyCode"))));
                    String colorString = data.getString(data.getColumnIndex("color"));
                    //a white or transparent stored color means no color was chosen, so one from the theme is used
                    if (colorString.equals("#ffffffff") || colorString.equals("#00ffffff") || colorString.equals("#ffffff")) {
                        if (prefsThemeID == 0) {
                            subscription.setColor(context.getResources().getColor(R.color.colorPrimary));
                        } else {
                            subscription.setColor(context.getResources().getColor(R.color.darkThemeColorPrimary));
                        }
                    } else {
                        // Any other string goes through Color.parseColor, which throws on an
                        // unknown format and so drops the row. On the dark theme the parsed colour
                        // is then passed through the lightening helper.
                        int subColor = Color.parseColor(colorString);
                        if (prefsThemeID == 1) {
                            subColor = ColorCalculatorHelper.returnLighterColor(subColor);
                        }
                        subscription.setColor(subColor);
                    }
                    // The days until the next billing are derived from the first billing date and
                    // the interval. The same number is also stored as the value for the period.
                    subscription.setNextBillingInDays(new ReminderHelper().calculateReminderDays(subscription.getFirstBillingDate(), subscription.getBillingInterval()));
                    subscription.setNextBillingInPeriod(subscription.getNextBillingInDays());
                    subscription.setCreated(data.getString(data.getColumnIndex("created")));

                    // Provider names are collected in cursor order, last row first. They are saved
                    // below as one list string.
                    subscriptionTitles.add(subscription.getProvider());
                    subscriptionsList.add(subscription);

                } catch (Exception e) {
                    Log.d("Crash_Subs", "printSubscriptions: crash on subscriptions");
                    alertError();
                }
            } while (data.moveToPrevious());

            // Binding and sorting happen after the loop, so the list is sorted once, in place,
            // before bound views are told it changed.
            binding.setSubscriptionlist(subscriptionsList);

            sortSubscriptions();
            notifyPropertyChanged(BR.subscriptionsList);
            data.close();
            // The stored count is rewritten only when it differs. The editor is applied in either
            // case because the provider list is always written.
            int size = preferences.getInt("PREFS_SUBSCRIPTIONS_AMOUNT", 0);
            SharedPreferences.Editor editor = preferences.edit();
            if (size != subscriptionsList.size()) {
                editor.putInt("PREFS_SUBSCRIPTIONS_AMOUNT", subscriptionsList.size());
            }
            editor.putString("SUBSCRIPTIONS_ADDED", subscriptionTitles.toString());
            editor.apply();
            preferences.getString("PREFS_EXPENSES_PERIOD", "This Month");
            // This is the same two-list check as in printCurrencies, seen from the subscription
            // side.
            if(currencyList != null && currencyList.size() > 0) {
                getExpenses();
            }
        } else {
            // A cursor with no rows is treated the same way as no cursor at all.
            printNoSubsFind();

        }
    }

    /**
     * Shows a modal dialog that cannot be dismissed by tapping outside or pressing back, only with
     * its button. printSubscriptions calls it once for every row that fails to parse.
     */
    private void alertError(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(
                "As an old beta user you still have a bit of the old data model " +
                        "on your phone. You need to clear the app data to fix this. " +
                        "Go to: \n\nSettings > Apps & Notifications > Bobby > Storage > Clear Data \n\n" +
                        "Sorry for the inconvenience, \n" +
                        "welcome to beta life \uD83D\uDE09 "
        ).setTitle(context.getResources().getString(R.string.subscription_error_title))
                .setCancelable(false)
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Sorts the list in place by the stored id. Id 1 uses the reversed latest comparator, 2 sorts
     * by name, 3 by colour, and 4 uses the reversed payment-date comparator. Id 0 or any other id
     * keeps the cursor order. List.sort with a default method needs API 24, so older devices also
     * keep the cursor order.
     */
    private void sortSubscriptions(){
        int savedSortingID = preferences.getInt("PREFS_SORTING_ID", 0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            switch (savedSortingID) {
                case 1:
                    subscriptionsList.sort(new SubscriptionComparatorByLatest().reversed());
                    break;
                case 2:
                    subscriptionsList.sort(new SubscriptionComparatorByName());
                    break;
                case 3:
                    subscriptionsList.sort(new SubscriptionComparatorByColor());
                    break;
                case 4:
                    subscriptionsList.sort(new SubscriptionComparatorByPaymentDate().reversed());
            }
        }
    }

    //Chooses the calculation to the current selected Layout
    private void getExpenses() {
        // Mode 0 is a yearly amount averaged down to the period, 1 counts only from now to the end
        // of the period, and 2 covers the whole period. Any other stored value changes neither the
        // title nor the total.
        switch (PreferenceManager.getDefaultSharedPreferences(context).getInt("PREFS_EXPENSES_ID", 0)) {
            case 0:
                binding.titleExpenses.setText(context.getResources().getString(R.string.main_bottom_average));
                calculateAverageExpenses();
                break;
            case 1:
                binding.titleExpenses.setText(context.getResources().getString(R.string.main_bottom_remaining));
                calculateTotalExpenses(true);
                break;
            case 2:
                binding.titleExpenses.setText(context.getResources().getString(R.string.main_bottom_total));
                calculateTotalExpenses(false);
                break;
        }
    }

    /**
     * Turns each rate into a yearly amount, converts it to prefCurrency, and sums the results. The
     * sum is then scaled to the period: a week is total / 365 * 7 and a month is total / 12. For
     * example, a yearly sum of 120 shows 10.00 for a month, about 2.30 for a week and 120.00 for a
     * year.
     */
    @SuppressLint("SetTextI18n")
    private void calculateAverageExpenses() {
        double totalExpenses;
        double total = 0;
        ObservableList<Subscription> listOfSubs = binding.getSubscriptionlist();
        ObservableList<Currency> listOfCurrencies = binding.getCurrencylistlist();
        // A plain copy of the currency list is what the converter receives.
        ArrayList<Currency> currencyListForOperation = new ArrayList<>(listOfCurrencies);
        double temp;
        for (Subscription s : listOfSubs) {
            temp = ConversionHelper.convertAllAmountsToYear(s.getBillingRate(), s.getBillingInterval());
            // Conversion is skipped for rates of zero or below and for rates already in
            // prefCurrency. Those rates are added as their yearly amount unchanged.
            if (s.getBillingRate() > 0) {
                if (!s.getCurrencyCode().getCurrencyCode().equals(prefCurrency)) {
                    temp = ConversionHelper.calculateCurrentCurrencyToPrefCurrency(currencyListForOperation,prefCurrency ,s.getCurrencyCode().getCurrencyCode(), temp);
                }
            }
            total += temp;
        }
        // Any unknown period text falls into the month branch through the shared default case.
        String period = PreferenceManager.getDefaultSharedPreferences(context).getString("PREFS_EXPENSES_PERIOD", "This Month");
        switch (period) {
            case "This Week":
                totalExpenses = total / 365;
                totalExpenses = totalExpenses * 7;
                totalBillingRate = totalExpenses;
                setExpenses();
                break;
            case "This Year":
                totalBillingRate = total;
                setExpenses();
                break;
            case "This Month":
            default:
                totalExpenses = total / 12;
                totalBillingRate = totalExpenses;
                setExpenses();
                break;
        }
    }

    //Calcuate whole expenses
    private void calculateRemainingExpenses() {
        double total = 0;
        int amountOfRemainingDays = chooseRemainingExpensesPeriod();
        ObservableList<Subscription> listOfSubs = binding.getSubscriptionlist();
        ObservableList<Currency> listOfCurrencies = binding.getCurrencylistlist();
        ArrayList<Currency> currencyListForOperation = new ArrayList<>(listOfCurrencies);
        double baseRate;
        for (Subscription s : listOfSubs) {
            if (s.getNextBillingInDays() <= amountOfRemainingDays) {
                baseRate = s.getBillingRate();
                if (s.getBillingRate() > 0) {
                    if (!s.getCurrencyCode().getCurrencyCode().equals(prefCurrency)) {
                        baseRate = ConversionHelper.calculateCurrentCurrencyToPrefCurrency(currencyListForOperation, prefCurrency, s.getCurrencyCode().getCurrencyCode(), baseRate);
                    }
                }
            } else {
                baseRate = 0;
            }
            total += baseRate;
        }
        totalBillingRate = total;
        setExpenses();
    }

    //Returns the amount of days groupped to current period
    private int chooseRemainingExpensesPeriod() {
        String period = preferences.getString("PREFS_EXPENSES_PERIOD", "This Month");
        int amountOfRemainingDays = 0;
        switch (period) {
            case "This Week":
                amountOfRemainingDays += 7;
                break;
            case "This Year":
                Calendar calendar = Calendar.getInstance();
                calendar.get(Calendar.YEAR);
                amountOfRemainingDays = calendar.getActualMaximum(Calendar.DAY_OF_YEAR); // days in the current year
                break;
            case "This Month":
            default:
                Calendar calendar2 = Calendar.getInstance();
                calendar2.get(Calendar.MONTH);
                amountOfRemainingDays = calendar2.getActualMaximum(Calendar.DAY_OF_MONTH); // days in the current month
                break;
        }
        return amountOfRemainingDays;
    }

    //Whole expenses of current period/year/week
    private void calculateTotalExpenses(boolean calculateAll) {
        // With calculateAll true the window starts now, covering the rest of the period. With
        // false it starts on the first day of the period. The end is one period after that first
        // day and keeps the current time of day. For example, on the 20th of a month the start is
        // the 20th (true) or the 1st (false), and the end is the 1st of the next month.
        double total = 0;
        Calendar calendar = Calendar.getInstance();
        Date startPeriod = null;
        Date endPeriod;
        String period = preferences.getString("PREFS_EXPENSES_PERIOD", "This Month");

        switch (period) {
            case "This Year":
                if (calculateAll) {
                    startPeriod = calendar.getTime();
                }
                // "Now" is captured before the calendar is moved to day 1, so one calendar serves
                // both start choices and then the end.
                calendar.set(Calendar.DAY_OF_YEAR, 1);
                if(!calculateAll){
                    startPeriod = calendar.getTime();
                }
                calendar.add(Calendar.YEAR, 1);
                endPeriod = calendar.getTime();
                break;
            case "This Week":
                if (calculateAll) {
                    startPeriod = calendar.getTime();
                }
                // The week starts on the calendar's locale-dependent first day of the week, so the
                // week window depends on the device locale.
                calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
                if(!calculateAll){
                    startPeriod = calendar.getTime();
                }
                calendar.add(Calendar.WEEK_OF_YEAR, 1);
                endPeriod = calendar.getTime();
                break;
            case "This Month":
            default:
                if (calculateAll) {
                    startPeriod = calendar.getTime();
                }
                calendar.set(Calendar.DATE, 1);
                if(!calculateAll){
                    startPeriod = calendar.getTime();
                }
                calendar.add(Calendar.MONTH, 1);
                endPeriod = calendar.getTime();
                break;
        }
        ObservableList<Subscription> listOfSubs = binding.getSubscriptionlist();
        ObservableList<Currency> listOfCurrencies = binding.getCurrencylistlist();
        ArrayList<Currency> currencyListForOperation = new ArrayList<>(listOfCurrencies);
        double listBaseRate = 0;
        for (Subscription sub : listOfSubs) {
            listBaseRate = ConversionHelper.calculateAmountThisPeriod(sub.getBillingRate(), sub.getFirstBillingDate(), sub.getBillingInterval(), startPeriod, endPeriod);
            // Unlike the average mode, every amount goes through the converter here, including
            // amounts already in prefCurrency and zero amounts.
            listBaseRate = ConversionHelper.calculateCurrentCurrencyToPrefCurrency(currencyListForOperation, prefCurrency, sub.getCurrencyCode().getCurrencyCode(), listBaseRate);
            total += listBaseRate;
        }
        totalBillingRate = total;
        setExpenses();
    }

    //OnClick on the Expenses Box to change the period of times
    public void onClickChangeExpensesPeriod() {
        // Moves from month to year, from year to week, and from week back to month. An unknown
        // stored value goes back to month. apply() updates the in-memory preferences at once, so
        // getExpenses reads the new period right away.
        SharedPreferences.Editor editor = preferences.edit();
        String periodPref = PreferenceManager.getDefaultSharedPreferences(context).getString("PREFS_EXPENSES_PERIOD", "This Month");
        switch (periodPref) {
            case "This Month":
                editor.putString("PREFS_EXPENSES_PERIOD", "This Year");
                editor.apply();
                getExpenses();
                setExpenses();
                break;
            case "This Year":
                editor.putString("PREFS_EXPENSES_PERIOD", "This Week");
                editor.apply();
                getExpenses();
                setExpenses();
                break;
            case "This Week":
            default:
                editor.putString("PREFS_EXPENSES_PERIOD", "This Month");
                editor.apply();
                getExpenses();
                setExpenses();
                break;
        }
    }

    /**
     * Shows the stored period text and the total, with the symbol for prefCurrency and two
     * decimals. A total of 12.5 shows as the symbol followed by 12.50, and the decimal separator
     * follows the default locale.
     */
    @SuppressLint("SetTextI18n")
    private void setExpenses() {
        String period = preferences.getString("PREFS_EXPENSES_PERIOD", "This Month");
        DecimalFormat f = new DecimalFormat("0.00");
        binding.totalText.setText(period);
        binding.totalAmount.setText(new Currency(prefCurrency).getSymbol() +  f.format(totalBillingRate));
    }

    /**
     * Shows the empty-state layout and saves an empty provider list, which ArrayList writes as
     * "[]".
     */
    private void printNoSubsFind() {
        changeLayoutIfNoSubs(false);

        List<String> subscriptionTitles = new ArrayList<String>();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("SUBSCRIPTIONS_ADDED", subscriptionTitles.toString());
        editor.apply();
    }

    //Change layout dynamically
    private void changeLayoutIfNoSubs(boolean hasSubscriptions) {
        // The list and the bottom expenses box are always shown or hidden together, opposite the
        // empty-state layout.
        LinearLayout layoutSubs = binding.layoutSubs;
        LinearLayout layoutNoSubs = binding.layoutNoSubs;
        FrameLayout layoutSubsBottom = binding.layoutSubsBottom;
        if (hasSubscriptions) {
            layoutSubs.setVisibility(View.VISIBLE);
            layoutSubsBottom.setVisibility(View.VISIBLE);
            layoutNoSubs.setVisibility(View.GONE);
        } else {
            layoutSubs.setVisibility(View.GONE);
            layoutSubsBottom.setVisibility(View.GONE);
            layoutNoSubs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        //Loader 0 reads the currencies, any other id the subscriptions
        if (id == 0) {
            return new CurrencyLoader(context);
        } else {
            return new SubscriberLoader(context);
        }
    }

    /**
     * Each list is filled only while it is empty, so a second delivery from the same loader is
     * ignored. A null currency cursor is ignored, while a null subscription cursor shows the
     * empty-state layout.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == 0) {
            if (data != null) {
                if (currencyList.size() == 0) {
                    printCurrencies(data);
                }
            }
        } else {
            if (data != null) {
                if (subscriptionsList.size() == 0) {
                    printSubscriptions(data);
                }

            } else {
                printNoSubsFind();
                Log.d("Subscriptionviewmodel", "onLoadFinished: No data found yet");
            }
        }

    }


    /**
     * Both lists keep their items when a loader is reset.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
