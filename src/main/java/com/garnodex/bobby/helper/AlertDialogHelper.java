/*
 * Builds the modal picker dialogs that edit a Subscription's billing cycle, duration, reminder and
 * currency. Each dialog picks a dark or light style and layout from ThemeHelper.getThemeIndex (1
 * means dark) and fills NumberPickers whose values are mostly indices into label arrays. Scroll
 * listeners rebuild a summary line from the current picker values. The choice is written into the
 * Subscription only in the OK handler, as a new BillingInterval, Duration, RemindMe or Currency,
 * while CANCEL leaves it untouched. In the duration and reminder dialogs the listeners also adjust
 * one picker when the other moves, so a count and its unit never disagree.
 */
package com.garnodex.bobby.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garnodex.bobby.R;
import com.garnodex.bobby.model.BillingInterval;
import com.garnodex.bobby.model.Currency;
import com.garnodex.bobby.model.Duration;
import com.garnodex.bobby.model.RemindMe;
import com.garnodex.bobby.model.Subscription;

import java.lang.reflect.Field;
import java.util.List;

public class AlertDialogHelper {


    // fills the picker with the given values and sets the divider background color
    private void setPeriodNumberPicker(NumberPicker number, String[] displayed_value, boolean wrapSelectorWheel, int defaultValue) {
        // A range of 0 to length-1 makes each picker value the index of its label, and callers
        // save that index, not the label text.
        number.setMinValue(0); //from array first value
        number.setMaxValue(displayed_value.length - 1); //to array last value
        number.setDisplayedValues(displayed_value);
        number.setWrapSelectorWheel(wrapSelectorWheel);
        number.setValue(defaultValue);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change by scrolling rather than typing.
        number.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS); //make dialog non-focusable

        Field field = null;
        try {
            // The divider is a private field reached by reflection. If the field is missing or
            // inaccessible, the exception is printed and the default divider stays.
            field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            field.set(number, new ColorDrawable(Color.parseColor("#e9f6fe")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDividerColor(NumberPicker picker, int color) {

        // Scans the declared fields by name instead of asking for the field directly, so a missing
        // field just ends the loop with no exception; the first match is set and the scan stops.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    pf.set(picker, colorDrawable);
                } catch (IllegalArgumentException | IllegalAccessException | Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Cycle dialog: a raw count picker from 1 to 30 and a four-entry unit picker whose index is
     * the stored period. For example, count 2 with Month(s) at index 2 shows the template filled
     * with "2" and "Month(s)", and OK saves BillingInterval(2, 2).
     */
    public void onCreateCycleDialog(final Context currentContext, Activity activity, Subscription subscription) {
        Resources resources = currentContext.getResources();


        // Use the Builder class for convenient dialog construction
        Integer themeType = ThemeHelper.getThemeIndex(currentContext);

        // Views are inflated with a null parent because the builder's setView attaches them to the
        // dialog.
        LayoutInflater inflater = activity.getLayoutInflater();
        AlertDialog.Builder builder;

        final View v;
        if (themeType == 1) {
            builder = new AlertDialog.Builder(currentContext, R.style.AlertDialogThemeDark);
            v = inflater.inflate(R.layout.alert_dialog_cycle_dark, null);
        } else {
            builder = new AlertDialog.Builder(currentContext, R.style.AlertDialogTheme);
            v = inflater.inflate(R.layout.alert_dialog_cycle, null);
        }

        final NumberPicker number = v.findViewById(R.id.cycle_number);
        final NumberPicker period = v.findViewById(R.id.cycle_period);
        final TextView totalCycle = v.findViewById(R.id.cycle_total);

        //set default number
        number.setMinValue(1);
        number.setMaxValue(30);
        // This picker holds the count itself rather than a label index, so the stored number is
        // set as is.
        number.setValue(subscription.getBillingInterval().getNumber());
        number.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS); //make dialog non-focusable

        Field field = null;
        try {
            field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            // Applies by hand the same fixed light divider that setPeriodNumberPicker applies,
            // since this picker has no label array.
            field.set(number, new ColorDrawable(Color.parseColor("#e9f6fe")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //SET DEFAULT period
        final String[] displayedPeriods = {"Day(s)", "Week(s)", "Month(s)", "Year(s)"};
        // The stored period is used directly as an index into displayedPeriods, so it has to stay
        // within 0 to 3.
        setPeriodNumberPicker(period, displayedPeriods, false, subscription.getBillingInterval().getPeriod());

        //if darktheme used change divider background color
        if (themeType == 1) {
            // Runs after both light dividers are set, so in the dark theme these lines replace
            // them.
            setDividerColor(period, resources.getColor(R.color.darkThemeAlertDialolines, null));
            setDividerColor(number, resources.getColor(R.color.darkThemeAlertDialolines, null));
        }

        // The summary is filled once before the listeners exist, so the dialog opens with text
        // that matches the stored interval.
        if (subscription.getBillingInterval().getPeriod() != 0) {
            updateTotalCycleText(resources, totalCycle, String.valueOf(number.getValue()), displayedPeriods[subscription.getBillingInterval().getPeriod()]);
        } else {
            updateTotalCycleText(resources, totalCycle, String.valueOf(number.getValue()), displayedPeriods[0]);
        }


        // Set UP Listner
        number.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker numberPicker, int i) {
                // Every scroll state change (start, fling, stop) rebuilds the text from the
                // current values of both pickers, not only the one that moved.
                updateTotalCycleText(resources, totalCycle, String.valueOf(number.getValue()), displayedPeriods[period.getValue()]);
            }
        });
        period.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker numberPicker, int state) {
                updateTotalCycleText(resources, totalCycle, String.valueOf(number.getValue()), displayedPeriods[period.getValue()]);
            }
        });


        // Set the layout for the dialog
        builder.setView(v)
                // Add action buttons
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The subscription changes only here: the number is the count, and the
                        // period is the index into displayedPeriods.
                        updateAndSaveBillingInterval(subscription, number.getValue(), period.getValue());
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Do nothing
                    }
                });

        builder.show();
    }

    private void updateTotalCycleText(Resources resources, TextView totalcycle, String number, String period) {
        // The template string resource receives the count first and the unit label second.
        String formattedtotalcycle = String.format(resources.getString(R.string.total_cycle_text_template), number, period);
        totalcycle.setText(formattedtotalcycle);
    }

    private void updateAndSaveBillingInterval(Subscription subscription, int number, int period) {

        Log.d("updateAndSaveBilling","updateAndSaveBillingInterval: " + number + " " + period);
        subscription.setBillingInterval(new BillingInterval(number,period));
    }


    /**
     * Duration dialog: index 0 of the count picker is Forever, and indices 1 to 30 show their own
     * number, so the saved count equals the shown one. The unit array starts with a blank at index
     * 0, which pairs with Forever.
     */
    public void onCreateDurationDialog(final Context currentContext, Activity activity,Subscription subscription) {

        // Use the Builder class for convenient dialog construction
        Integer themeType = ThemeHelper.getThemeIndex(currentContext);

        LayoutInflater inflater = activity.getLayoutInflater();
        AlertDialog.Builder builder;

        final View v;
        if (themeType == 1) {
            builder = new AlertDialog.Builder(currentContext, R.style.AlertDialogThemeDark);
            v = inflater.inflate(R.layout.alert_dialog_duration_dark, null);
        } else {
            builder = new AlertDialog.Builder(currentContext, R.style.AlertDialogTheme);
            v = inflater.inflate(R.layout.alert_dialog_duration, null);
        }

        final NumberPicker number = v.findViewById(R.id.duration_number);
        final NumberPicker period = v.findViewById(R.id.duration_period);
        final TextView totalduration = v.findViewById(R.id.duration_total);


        // 31 labels cover indices 0 to 30: "Forever", then "1" through "30".
        String[] displayed_values = new String[31];
        for (int i = 0; i < displayed_values.length; i++) {
            if (i == 0) {
                displayed_values[i] = "Forever";
            } else {
                displayed_values[i] = String.valueOf(i);
            }
        }

        // The stored duration number and period go straight in as picker indices.
        setPeriodNumberPicker(number, displayed_values, false,subscription.getDuration().getNumber());

        final String[] displayed_values_period = {" ", "Day(s)", "Week(s)", "Month(s)", "Year(s)"};
        setPeriodNumberPicker(period, displayed_values_period, false,subscription.getDuration().getPeriod());

        if (themeType == 1) {
            setDividerColor(period, currentContext.getResources().getColor(R.color.darkThemeAlertDialolines, null));
            setDividerColor(number, currentContext.getResources().getColor(R.color.darkThemeAlertDialolines, null));
        }

        // A stored period of 0 falls back to the Month(s) label. If the stored count is 0 as well,
        // updateTotalDurationText shows the Forever text whatever the unit.
        if (subscription.getDuration().getPeriod() != 0) {
            updateTotalDurationText(totalduration, String.valueOf(number.getValue()), displayed_values_period[subscription.getDuration().getPeriod()]);
        } else {
            updateTotalDurationText(totalduration, String.valueOf(number.getValue()), "Month(s)");
        }

        //set listners
        number.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker numberPicker, int i) {
                Log.d("onScrollStateChange", "onScrollStateChange: " + i);
                // Keeps count and unit paired: count 0 forces the blank unit, and a real count
                // with a blank unit moves the unit to Day(s). For example, scrolling from Forever
                // to 3 while the unit is blank gives "3 Day(s)".
                if (number.getValue() == 0) {
                    //if number value = 0 change period value to forever otherwise af first scroll number is 0 and period blank
                    period.setValue(0);
                } else {
                    //if number value not = 0 check if period is 0 otherwise change to default day
                    if (period.getValue() == 0) {
                        period.setValue(1);
                    }
                }

                updateTotalDurationText(totalduration, String.valueOf(number.getValue()), displayed_values_period[period.getValue()]);

            }
        });
        period.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker numberPicker, int state) {
                //posibble periodvalues are blank, day,week,month,year, if equal to 0 then set number to 0
                //else check if previous value is 0 if true then set value back to 1 otherwise not
                if (period.getValue() == 0) {
                    // Mirror rule: a blank unit means Forever, and choosing a unit while on
                    // Forever sets the count to 1. For example, picking Week(s) from Forever shows
                    // "1 Week(s)".
                    number.setValue(0);
                } else {
                    if (number.getValue() == 0) {
                        number.setValue(1);
                    }
                }

                updateTotalDurationText(totalduration, String.valueOf(number.getValue()), displayed_values_period[period.getValue()]);
            }
        });


        // Set the layout for the dialog
        builder.setView(v)
                // Add action buttons
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Saves the count index and unit index as a new Duration, so Forever with
                        // the blank unit is stored as Duration(0, 0).
                        updateAndSaveDuration(subscription,number.getValue(), period.getValue());
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Do nothing
                    }
                });

        builder.show();

    }

    private void updateTotalDurationText(TextView totalDuration, String number, String period) {
        // Callers pass the count index as text, so "0" means Forever and selects the string
        // resource. Any other value prints count then unit, as in "3 Day(s)".
        if (number.equals("0")) {
            totalDuration.setText(R.string.total_duration_forever);
        } else {
            String formattedCyclus = String.format("%s %s", number, period);
            totalDuration.setText(formattedCyclus);
        }
    }

    private void updateAndSaveDuration(Subscription subscription,int number,int period) {
        subscription.setDuration(new Duration(number,period));
    }

    /**
     * Reminder dialog: count index 0 is Never, 1 is Same day, and each index i from 2 upward shows
     * i-1. The saved RemindMe number is therefore the index, which for real counts is one more
     * than the shown count.
     */
    public void onCreateRemindMeDialog(Context currentContext, Activity activity, Subscription subscription) {
        // Use the Builder class for convenient dialog construction
        Integer themeType = ThemeHelper.getThemeIndex(currentContext);

        LayoutInflater inflater = activity.getLayoutInflater();
        AlertDialog.Builder builder;

        final View v;
        if (themeType == 1) {
            builder = new AlertDialog.Builder(currentContext, R.style.AlertDialogThemeDark);
            v = inflater.inflate(R.layout.alert_dialog_remind_me_dark, null);
        } else {
            builder = new AlertDialog.Builder(currentContext, R.style.AlertDialogTheme);
            v = inflater.inflate(R.layout.alert_dialog_remind_me, null);
        }

        final NumberPicker number = v.findViewById(R.id.remind_number);
        final NumberPicker period = v.findViewById(R.id.remind_period);
        final TextView totalRemindMe = v.findViewById(R.id.remind_total);

        // 32 labels cover indices 0 to 31, with index 31 shown as "30".
        String[] displayed_values = new String[32];
        for (int i = 0; i < displayed_values.length; i++) {
            switch (i) {
                case 0:
                    displayed_values[i] = "Never";
                    break;
                case 1:
                    displayed_values[i] = "Same day";
                    break;
                default:
                    displayed_values[i] = String.valueOf(i - 1);
            }
        }

        // The stored reminder number and period are used directly as indices into the two label
        // arrays.
        setPeriodNumberPicker(number, displayed_values, false,subscription.getBillingReminderDateComponents().getNumber());

        final String[] displayed_values_period = {" ", "Day(s)", "Week(s)", "Month(s)", "Year(s)"};
        setPeriodNumberPicker(period, displayed_values_period, false,subscription.getBillingReminderDateComponents().getPeriod());

        if (themeType == 1) {
            setDividerColor(period, currentContext.getResources().getColor(R.color.darkThemeAlertDialolines, null));
            setDividerColor(number, currentContext.getResources().getColor(R.color.darkThemeAlertDialolines, null));
        }

        // A stored period of 0 passes the blank label, so the summary shows only the count label,
        // such as Never or Same day.
        if (subscription.getBillingReminderDateComponents().getPeriod() != 0) {
            updateTotalRemindMeText(totalRemindMe, displayed_values[number.getValue()], displayed_values_period[subscription.getBillingReminderDateComponents().getPeriod()]);
        } else {
            updateTotalRemindMeText(totalRemindMe, displayed_values[number.getValue()], " ");
        }

        //set listeners
        number.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker numberPicker, int i) {
                Log.d("onScrollStateChange", "onScrollStateChange: " + i);
                // Never and Same day carry no unit, so they force the blank unit, and a real count
                // with a blank unit moves to Day(s). For example, index 6 with Week(s) reads "5
                // Week(s) before".
                if (number.getValue() == 0 || number.getValue() == 1) {
                    //if number value = 0 or 1 change period to blank otherwise scroll number is shown but period not
                    period.setValue(0);
                } else {
                    //if number value not = 0 or 1 check if period is 0 otherwise change to default day
                    if (period.getValue() == 0) {
                        period.setValue(1);
                    }
                }

                updateTotalRemindMeText(totalRemindMe, displayed_values[number.getValue()], displayed_values_period[period.getValue()]);

            }
        });
        period.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker numberPicker, int state) {
                //posibble periodvalues are blank, day,week,month,year, if equal to 0 then set number to 0
                //else check if previous value is 0 if true then set value to 2 otherwise not
                if (period.getValue() == 0) {
                    // Choosing the blank unit resets the count to Never.
                    number.setValue(0);
                } else {
                    if (number.getValue() == 0 || number.getValue() == 1) {
                        // Index 2 is the first real count, shown as "1", so choosing a period
                        // while on Never or Same day gives "1 Day(s) before"-style text.
                        number.setValue(2);
                    }
                }

                updateTotalRemindMeText(totalRemindMe, displayed_values[number.getValue()], displayed_values_period[period.getValue()]);

            }
        });


        // Set the layout for the dialog
        builder.setView(v)
                // Add action buttons
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Saves the raw index pair, so "1 Day(s) before" is stored as RemindMe(2,
                        // 1).
                        updateAndSaveRemindMe(subscription, number.getValue(), period.getValue());
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Do nothing
                    }
                });

        builder.show();

    }

    private void updateAndSaveRemindMe(Subscription subscription,int number, int period) {
        subscription.setBillingReminderDateComponents(new RemindMe(number,period));
    }

    private void updateTotalRemindMeText(TextView totalduration, String number, String period) {
        // The blank unit marks a reminder with a label only; any other unit gets the "before"
        // wording.
        if (period.equals(" ")) {
            totalduration.setText(number);
        } else {
            String formattedDuration = String.format("%s %s before", number, period);
            totalduration.setText(formattedDuration);
        }
    }

    /**
     * Currency dialog: one picker over "CODE (symbol)" labels built from currencyList, opening on
     * the first entry. On OK it rebuilds a Currency from the code part of the chosen label.
     * currencyList must be non-empty, because the lookups index displayed_values at the picker
     * value.
     */
    public void onCreateCurrencyDialog(final Context currentContext, Activity activity,final Subscription subscription, List<Currency> currencyList ) {
        // Use the Builder class for convenient dialog construction
        Integer themeType = ThemeHelper.getThemeIndex(currentContext);

        LayoutInflater inflater = activity.getLayoutInflater();
        AlertDialog.Builder builder;

        final View v;
        if (themeType == 1) {
            builder = new AlertDialog.Builder(currentContext, R.style.AlertDialogThemeDark);
            v = inflater.inflate(R.layout.alert_dialog_currency_dark, null);
        } else {
            builder = new AlertDialog.Builder(currentContext, R.style.AlertDialogTheme);
            v = inflater.inflate(R.layout.alert_dialog_currency, null);
        }

        final NumberPicker currency = v.findViewById(R.id.currency_currency);
        final TextView totalCurrency = v.findViewById(R.id.currency_total);

        //create String array from list of currency codes and symbols
        final String[] displayed_values = new String[currencyList.size()];
        for (int i = 0; i < displayed_values.length; i++) {
            // Labels take the form "CODE (symbol)", for example "USD ($)". The code must contain
            // no space, or the split on OK cannot recover it.
            displayed_values[i] = currencyList.get(i).getCurrencyCode() +" (" +currencyList.get(i).getSymbol() + ")";
        }

        setPeriodNumberPicker(currency, displayed_values, false,0);

        updateTotalDurationText(totalCurrency, String.valueOf(currency.getValue()), "Month(s)");
        // Sets the summary to the label of the selected entry, which is index 0 at this point.
        updateTotalCurrencyText(totalCurrency, displayed_values[currency.getValue()]);

        if (themeType == 1) {
            // Only the dark theme replaces the light divider that setPeriodNumberPicker set.
            setDividerColor(currency, currentContext.getResources().getColor(R.color.darkThemeAlertDialolines, null));
        }

        currency.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker numberPicker, int i) {
                // The summary simply mirrors the label under the selector after each scroll state
                // change.
                updateTotalCurrencyText(totalCurrency, displayed_values[currency.getValue()]);
            }
        });


        // Set the layout for the dialog
        builder.setView(v)
                // Add action buttons
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Splits on spaces and keeps the first piece, so "USD ($)" gives "USD",
                        // which goes to the Currency constructor.
                        Currency newCurrency = new Currency(displayed_values[currency.getValue()].split(" ")[0]);
                        updateAndSaveCurrency(subscription,newCurrency);
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Do nothing
                    }
                });

        builder.show();
    }

    private void updateAndSaveCurrency(Subscription subscription,Currency newCurrency) {
        
        subscription.setCurrencyCode(newCurrency);
    }

    private void updateTotalCurrencyText(TextView totalCurrency, String currencyName) {
        totalCurrency.setText(currencyName);
    }


}
