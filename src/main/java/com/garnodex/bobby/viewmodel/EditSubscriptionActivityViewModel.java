/*
 * Drives the screen for editing or deleting one subscription. The constructor binds the
 * subscription to the layout, works out its next-billing period and restyles every row for
 * contrast against the subscription's colour. The public handlers called from the layout open
 * pickers that write straight into that same subscription object. Colour, icon and finish events
 * go back to the hosting context through three callback interfaces it must implement. Currency
 * choices come from a cursor loader whose result is held until the currency dialog first needs it
 * and is then turned into a cached list, while saving and deleting go through SubscriberDatabase.
 */
package com.garnodex.bobby.viewmodel;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.LoaderManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Loader;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.thebluealliance.spectrum.SpectrumDialog;
import com.garnodex.bobby.R;
import com.garnodex.bobby.database.CurrencyLoader;
import com.garnodex.bobby.database.SubscriberDatabase;
import com.garnodex.bobby.databinding.ActivityEditSubscriptionBinding;
import com.garnodex.bobby.helper.AlertDialogHelper;
import com.garnodex.bobby.helper.ConversionHelper;
import com.garnodex.bobby.helper.ReminderHelper;
import com.garnodex.bobby.helper.ThemeHelper;
import com.garnodex.bobby.model.Currency;
import com.garnodex.bobby.model.Subscription;
import com.garnodex.bobby.service.NotificationReceiver;
import com.garnodex.bobby.view.activities.EditSubscriptionActivity;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Also acts as the LoaderCallbacks for the currency loader, so currencyCursor is only filled if
 * this instance is the one passed when that loader is started.
 */
public class EditSubscriptionActivityViewModel extends BaseObservable implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Edits go through setters on this one object, and the view is refreshed by handing it to
     * binding.setSubscription again, as setIcon and setColor do.
     */
    @Bindable
    private final Subscription subscription;
    /**
     * Must be the hosting screen: the constructor casts it to all three callback interfaces, and
     * showColorPicker casts it to AppCompatActivity for its fragment manager.
     */
    private final Context context;
    private final ActivityEditSubscriptionBinding binding;
    private final InputMethodManager imm;
    private final SharedPreferences preferences;
    /**
     * Read once at construction; a theme index of 1 picks the Dark styles for the colour and date
     * dialogs, and any other index picks the default styles.
     */
    private final int prefsThemeID;

    /**
     * Used as the owner of the alert dialogs, while context supplies strings, colours and the
     * callbacks.
     */
    private EditSubscriptionActivity activity;
    /**
     * Marked nullable, but the constructor throws unless both of these listeners are assigned, so
     * the requireNonNull checks on them pass after construction.
     */
    @Nullable
    private TaskIconPicker iconPickerListener;
    @Nullable
    private TaskActionBarColor actionBarColor;
    private FinishActivityListener listener;
    /**
     * Holds the last date picked in the date dialog and starts at the current time, so the dialog
     * reopens at that date rather than at the stored first billing date.
     */
    private final Calendar myCalendar = Calendar.getInstance();
    /**
     * Cache of currencies built once from the loader cursor; an empty list means it has not been
     * built yet.
     */
    private List<Currency> currencyList = new ArrayList<>();
    /**
     * Latest non-null cursor from onLoadFinished; it stays null until the loader delivers.
     */
    private Cursor currencyCursor;


    /**
     * The subscription passed in is edited in place by every picker and handler, and the context
     * must implement TaskIconPicker, TaskActionBarColor and FinishActivityListener.
     */
    public EditSubscriptionActivityViewModel(Context context,
                                             ActivityEditSubscriptionBinding binding,
                                             InputMethodManager imm,
                                             EditSubscriptionActivity activity,
                                             Subscription subscription) {
        this.context = context;
        this.binding = binding;
        this.imm = imm;

        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        prefsThemeID = ThemeHelper.getThemeIndex(this.context);

        // The logo resource is set before the binding receives the subscription, so the first
        // render already shows the provider's logo.
        subscription.setLogoResource(ConversionHelper.getResId(subscription.getProvider()));
        this.subscription = subscription;
        // The period is computed only when both the first billing date and the interval are set;
        // otherwise no period is stored and the billed-in label keeps the visibility from the
        // layout.
        if (subscription.getFirstBillingDate() != null && subscription.getBillingInterval() != null) {
            int nextPayment = new ReminderHelper().calculateReminderDays(
                    subscription.getFirstBillingDate(), subscription.getBillingInterval());
            this.subscription.setNextBillingInPeriod(nextPayment);
            binding.viewSubBilledIn.setVisibility(View.VISIBLE);
        }

        // Each of these three checks throws a RuntimeException naming the context when it lacks
        // the interface, so construction fails at once rather than at the first tap.
        if (this.context instanceof TaskIconPicker) {
            iconPickerListener = (TaskIconPicker) context;
        } else {
            throw new RuntimeException(this.context.toString()
                    + " must implement TaskIconPicker");
        }

        if (this.context instanceof TaskActionBarColor) {
            actionBarColor = (TaskActionBarColor) context;
        } else {
            throw new RuntimeException(this.context.toString()
                    + " must implement TaskActionBarColor");
        }

        if (this.context instanceof FinishActivityListener) {
            listener = (FinishActivityListener) context;
        } else {
            throw new RuntimeException(this.context.toString()
                    + " must implement FinishActivityListener");
        }

        // The layout gets both the data and this view model before any styling runs, so its
        // handler expressions can call the public methods below.
        this.binding.setSubscription(subscription);
        this.binding.setViewmodel(this);
        this.activity = activity;

        // A dark subscription colour gets the light styling (light text, white cursors) and a
        // light colour gets the dark styling, keeping text readable on the coloured background;
        // setColor repeats this choice for every new colour.
        if (ConversionHelper.isColorDark(subscription.getColor())) {
            loadLightTheme();
        } else {
            loadDarkTheme();
        }

        // The colour row is shown only for subscriptions not created with a default provider; the
        // same flag gates the icon picker in showIconPicker.
        if(!subscription.getCreatedWithDefaultProvider()){
            binding.rowColor.setVisibility(View.VISIBLE);
        }

    }


    @SuppressLint("ResourceType")
    private void loadDarkTheme() {
        binding.imageProviderLogo.setImageAlpha(150);
        binding.imageProviderLogo.setColorFilter(context.getColor(R.color.colorFontDarkerBlackTransparant));

        binding.inputSubAmountBoxInner.setBackground(ContextCompat.getDrawable(context, R.drawable.background_add_amount_dark));
        binding.inputSubAmountCurrency.setTextColor(context.getColor(R.color.colorFontDarkerBlackTransparant));
        binding.inputSubAmount.setHintTextColor(context.getColor(R.color.colorFontDarkerBlackTransparant));
        binding.inputSubAmount.setTextColor(context.getColor(R.color.colorFontDarkerBlackTransparant));
        binding.viewSubBilledIn.setTextColor(context.getColor(R.color.colorFontDarkerBlackTransparant));

        binding.rowName.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top_dark));
        binding.rowDesc.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top_dark));
        binding.rowColor.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top_dark));
        binding.rowFirstBill.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top_dark));
        binding.rowCycle.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top_dark));
        binding.rowDuration.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top_dark));
        binding.rowRemindMe.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top_dark));
        binding.rowCurrency.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top_dark));

        // The cursor drawable is set by writing TextView's private mCursorDrawableRes field by
        // reflection on the amount, name and description inputs. If the field is missing or cannot
        // be written, the exception is printed, those cursors keep their current drawable, and the
        // remaining styling still runs.
        try {
            Field fCursorDrawableRes =
                    TextView.class.getDeclaredField("mCursorDrawableRes");
            fCursorDrawableRes.setAccessible(true);
            fCursorDrawableRes.set(binding.inputSubAmount, R.drawable.cursor_dark);

            Field fCursorDrawableRes2 =
                    TextView.class.getDeclaredField("mCursorDrawableRes");
            fCursorDrawableRes2.setAccessible(true);
            fCursorDrawableRes2.set(binding.inputSubName, R.drawable.cursor_dark);

            Field fCursorDrawableRes3 =
                    TextView.class.getDeclaredField("mCursorDrawableRes");
            fCursorDrawableRes3.setAccessible(true);
            fCursorDrawableRes3.set(binding.inputSubDesc, R.drawable.cursor_dark);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }

        binding.viewSubName.setTextColor(context.getColor(R.color.colorFontDarkerBlackTransparant));
        binding.viewSubDesc.setTextColor(context.getColor(R.color.colorFontDarkerBlackTransparant));
        binding.viewSubColor.setTextColor(context.getColor(R.color.colorFontDarkerBlackTransparant));
        binding.viewSubFirstBill.setTextColor(context.getColor(R.color.colorFontDarkerBlackTransparant));
        binding.viewSubCycle.setTextColor(context.getColor(R.color.colorFontDarkerBlackTransparant));
        binding.viewSubDuration.setTextColor(context.getColor(R.color.colorFontDarkerBlackTransparant));
        binding.viewSubRemindMe.setTextColor(context.getColor(R.color.colorFontDarkerBlackTransparant));
        binding.viewSubCurrency.setTextColor(context.getColor(R.color.colorFontDarkerBlackTransparant));

        // Entered text gets the stronger colour and hints the lighter one, so a filled field reads
        // differently from an empty one.
        binding.inputSubName.setTextColor(context.getColor(R.color.colorFontBlackTransparant));
        binding.inputSubDesc.setTextColor(context.getColor(R.color.colorFontBlackTransparant));
        binding.inputSubFirstBill.setTextColor(context.getColor(R.color.colorFontBlackTransparant));
        binding.inputSubCycle.setTextColor(context.getColor(R.color.colorFontBlackTransparant));
        binding.inputSubDuration.setTextColor(context.getColor(R.color.colorFontBlackTransparant));
        binding.inputSubRemindMe.setTextColor(context.getColor(R.color.colorFontBlackTransparant));
        binding.inputSubCurrency.setTextColor(context.getColor(R.color.colorFontBlackTransparant));

        binding.inputSubName.setHintTextColor(context.getColor(R.color.colorFontLighterBlackTransparant));
        binding.inputSubDesc.setHintTextColor(context.getColor(R.color.colorFontLighterBlackTransparant));
        binding.inputSubColor.setColorFilter(context.getColor(R.color.colorFontLighterBlackTransparant));
        binding.inputSubFirstBill.setHintTextColor(context.getColor(R.color.colorFontLighterBlackTransparant));
        binding.inputSubCycle.setHintTextColor(context.getColor(R.color.colorFontLighterBlackTransparant));
        binding.inputSubDuration.setHintTextColor(context.getColor(R.color.colorFontLighterBlackTransparant));
        binding.inputSubRemindMe.setHintTextColor(context.getColor(R.color.colorFontLighterBlackTransparant));
        binding.inputSubCurrency.setHintTextColor(context.getColor(R.color.colorFontLighterBlackTransparant));
        binding.btnDeleteSubscription.setTextColor(context.getColor(R.color.colorFontLighterBlackTransparant));
    }

    @SuppressLint("ResourceType")
    private void loadLightTheme() {
        binding.imageProviderLogo.setImageAlpha(255);
        binding.imageProviderLogo.setColorFilter(context.getColor(R.color.colorPrimary));

        binding.inputSubAmountBoxInner.setBackground(ContextCompat.getDrawable(context, R.drawable.background_add_amount));
        binding.inputSubAmountCurrency.setTextColor(context.getColor(R.color.colorFontWhiteTransparant));
        binding.inputSubAmount.setHintTextColor(context.getColor(R.color.colorFontWhiteTransparant));
        binding.inputSubAmount.setTextColor(context.getColor(R.color.colorFontDarkerWhiteTransparant));
        binding.viewSubBilledIn.setTextColor(context.getColor(R.color.colorFontDarkerWhiteTransparant));

        binding.rowName.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top));
        binding.rowDesc.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top));
        binding.rowColor.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top));
        binding.rowFirstBill.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top));
        binding.rowCycle.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top));
        binding.rowDuration.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top));
        binding.rowRemindMe.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top));
        binding.rowCurrency.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top));

        try {
            Field fCursorDrawableRes =
                    TextView.class.getDeclaredField("mCursorDrawableRes");
            fCursorDrawableRes.setAccessible(true);
            fCursorDrawableRes.set(binding.inputSubAmount, R.drawable.cursor_white);

            Field fCursorDrawableRes2 =
                    TextView.class.getDeclaredField("mCursorDrawableRes");
            fCursorDrawableRes2.setAccessible(true);
            fCursorDrawableRes2.set(binding.inputSubName, R.drawable.cursor_white);

            Field fCursorDrawableRes3 =
                    TextView.class.getDeclaredField("mCursorDrawableRes");
            fCursorDrawableRes3.setAccessible(true);
            fCursorDrawableRes3.set(binding.inputSubDesc, R.drawable.cursor_white);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }

        binding.viewSubName.setTextColor(context.getColor(R.color.colorPrimary));
        binding.viewSubDesc.setTextColor(context.getColor(R.color.colorPrimary));
        binding.viewSubColor.setTextColor(context.getColor(R.color.colorPrimary));
        binding.viewSubFirstBill.setTextColor(context.getColor(R.color.colorPrimary));
        binding.viewSubCycle.setTextColor(context.getColor(R.color.colorPrimary));
        binding.viewSubDuration.setTextColor(context.getColor(R.color.colorPrimary));
        binding.viewSubRemindMe.setTextColor(context.getColor(R.color.colorPrimary));
        binding.viewSubCurrency.setTextColor(context.getColor(R.color.colorPrimary));

        binding.inputSubName.setTextColor(context.getColor(R.color.colorFontDarkerWhiteTransparant));
        binding.inputSubDesc.setTextColor(context.getColor(R.color.colorFontDarkerWhiteTransparant));
        binding.inputSubColor.setColorFilter(context.getColor(R.color.colorFontDarkerWhiteTransparant));
        binding.inputSubColor.setImageDrawable(context.getDrawable(R.drawable.ic_dropdown_dark));
        binding.inputSubFirstBill.setTextColor(context.getColor(R.color.colorFontDarkerWhiteTransparant));
        binding.inputSubCycle.setTextColor(context.getColor(R.color.colorFontDarkerWhiteTransparant));
        binding.inputSubDuration.setTextColor(context.getColor(R.color.colorFontDarkerWhiteTransparant));
        binding.inputSubRemindMe.setTextColor(context.getColor(R.color.colorFontDarkerWhiteTransparant));
        binding.inputSubCurrency.setTextColor(context.getColor(R.color.colorFontDarkerWhiteTransparant));

        binding.inputSubName.setHintTextColor(context.getColor(R.color.colorFontWhiteTransparant));
        binding.inputSubDesc.setHintTextColor(context.getColor(R.color.colorFontWhiteTransparant));
        binding.inputSubFirstBill.setHintTextColor(context.getColor(R.color.colorFontWhiteTransparant));
        binding.inputSubCycle.setHintTextColor(context.getColor(R.color.colorFontWhiteTransparant));
        binding.inputSubDuration.setHintTextColor(context.getColor(R.color.colorFontWhiteTransparant));
        binding.inputSubRemindMe.setHintTextColor(context.getColor(R.color.colorFontWhiteTransparant));
        binding.inputSubCurrency.setHintTextColor(context.getColor(R.color.colorFontWhiteTransparant));
        binding.btnDeleteSubscription.setTextColor(context.getColor(R.color.colorFontWhiteTransparant));
    }

    /**
     * Uses the tapped view's window token; every picker handler calls this before opening its
     * dialog.
     */
    private void hideKeyboard(View view) {
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Asks for confirmation with the subscription's name in the title and message. The dialog is
     * not cancelable, so only its two buttons close it; the negative listener is empty and its
     * button just dismisses.
     */
    public void pressedOnDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(context.getResources().getString(R.string.delete_content)
                + " " + subscription.getName() + "?")
                .setTitle(context.getResources().getString(R.string.delete_title)
                        + " " + subscription.getName())
                .setCancelable(false).setPositiveButton(context.getResources().getString(R.string.delete_positive), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface element, int id) {
                deleteSubscription();
            }
        }).setNegativeButton(context.getResources().getString(R.string.delete_negative), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface element, int id) {
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The reminder is cancelled by subscription ID before the row is deleted. The stored
     * subscription count is read with a default of 0, lowered by one and written with apply().
     * finishActivity gets null here, whereas saving passes the subscription.
     */
    private void deleteSubscription() {
        NotificationReceiver notificationReceiver = new NotificationReceiver();
        notificationReceiver.cancelNotification(context, subscription.getSubscriptionID());
        new SubscriberDatabase().deleteSubscriber(context, subscription);
        int subscriptionsAmount = preferences.getInt("PREFS_SUBSCRIPTIONS_AMOUNT", 0) - 1;
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor.putInt("PREFS_SUBSCRIPTIONS_AMOUNT", subscriptionsAmount);
        preferencesEditor.apply();
        listener.finishActivity(null);
    }

    /**
     * The name must be non-null. An empty name shows a toast and keeps the screen open with
     * nothing written, while a name of only spaces passes the check.
     */
    public void pressedOnSaveEditedSubscription() {
        if (subscription.getName().equals("")) {
            Toast.makeText(context, context.getResources().getString(R.string.empty_name), Toast.LENGTH_SHORT).show();
        } else {
            new SubscriberDatabase().writeEditedSubscriber(context, subscription);
            listener.finishActivity(subscription);
        }
    }

    /**
     * The hosting context implements all three callbacks; this one receives the current provider
     * so the picker can start from it.
     */
    public interface TaskIconPicker {
        void openTaskIconPicker(String provider);
    }

    /**
     * Receives the newly chosen colour int so the host can recolour its action bar.
     */
    public interface TaskActionBarColor {
        void openTaskActionBarColor(int color);
    }

    /**
     * Receives the saved subscription after a save, or null after a delete.
     */
    public interface FinishActivityListener {
        void finishActivity(Subscription subscription);
    }

    /**
     * For subscriptions created with a default provider the tap does nothing at all, not even
     * hiding the keyboard.
     */
    public void showIconPicker(View v) {
        if(!subscription.getCreatedWithDefaultProvider()){
            hideKeyboard(v);
            Objects.requireNonNull(iconPickerListener).openTaskIconPicker(subscription.getProvider());
        }
    }

    /**
     * Stores the picked provider and its logo, then rebinds so the new logo shows.
     */
    public void setIcon(String provider) {
        subscription.setProvider(provider);
        subscription.setLogoResource(ConversionHelper.getResId(provider));
        binding.setSubscription(subscription);
    }

    /**
     * Both branches build the same dialog, differing only in style. Setting
     * setDismissOnColorSelected(false) means a tap on a swatch does not close it, and the selected
     * colour is preselected from the subscription.
     */
    public void showColorPicker(View v) {
        hideKeyboard(v);
        if (prefsThemeID == 1) {
            new SpectrumDialog.Builder(context, R.style.MycolorPickerDialogThemeDark).setColors(R.array.color_picker_colors)
                    .setSelectedColor(subscription.getColor())
                    .setDismissOnColorSelected(false)
                    .setOutlineWidth(0)
                    .setOnColorSelectedListener(this::setColor)
                    .build()
                    .show(((AppCompatActivity) context).getSupportFragmentManager(), "color_dialog");
        } else {
            new SpectrumDialog.Builder(context, R.style.MycolorPickerDialogTheme).setColors(R.array.color_picker_colors)
                    .setSelectedColor(subscription.getColor())
                    .setDismissOnColorSelected(false)
                    .setOutlineWidth(0)
                    .setOnColorSelectedListener(this::setColor)
                    .build()
                    .show(((AppCompatActivity) context).getSupportFragmentManager(), "color_dialog");
        }
    }

    /**
     * Only a positive result changes anything. Restyling comes first, then the colour is stored,
     * the host is told to recolour the action bar, and the binding is refreshed.
     */
    private void setColor(boolean positiveResult, @ColorInt int color) {
        if (positiveResult) {
            if (ConversionHelper.isColorDark(color)) {
                loadLightTheme();
            } else {
                loadDarkTheme();
            }
            subscription.setColor(color);
            Objects.requireNonNull(actionBarColor).openTaskActionBarColor(color);
            binding.setSubscription(subscription);
        }
    }


    /**
     * The listener writes the picked year, zero-based month and day into myCalendar, then formats
     * them into the subscription. The dialog opens at myCalendar's current date.
     */
    public void showTimePickerDialog(View v) {
        hideKeyboard(v);
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateFirstBillingDateLabel();

        };

        // Same theme-index rule as showColorPicker: 1 uses the Dark date-picker style.
        if (prefsThemeID == 1) {
            new DatePickerDialog(context, R.style.MyDatePickerDialogThemeDark, date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        } else {

            new DatePickerDialog(context, R.style.MyDatePickerDialogTheme, date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        }
    }

    /**
     * The pattern gives the full month name, a two-digit day and a four-digit year. Locale.US
     * fixes English month names regardless of the device language. The time of day in myCalendar
     * is ignored, and the next-billing period computed in the constructor is not recomputed here.
     */
    private void updateFirstBillingDateLabel() {
        String myFormat = "MMMM dd, yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        subscription.setFirstBillingDate(sdf.format(myCalendar.getTime()));
    }

    /**
     * This and the next two handlers pass the subscription to AlertDialogHelper, which edits it,
     * with activity as the dialog owner.
     */
    public void showCyclePickerDialog(View v) {
        hideKeyboard(v);
        new AlertDialogHelper().onCreateCycleDialog(context, activity, subscription);
    }

    public void showDurationPickerDialog(View v) {
        hideKeyboard(v);
        new AlertDialogHelper().onCreateDurationDialog(context, activity, subscription);
    }

    public void showRemindMePickerDialog(View v) {
        hideKeyboard(v);
        new AlertDialogHelper().onCreateRemindMeDialog(context, activity, subscription);
    }

    public void showCurrencyPickerDialog(View v) {
        hideKeyboard(v);
        // The list is built only when empty, so the cursor is consumed at most once; after that
        // the cached list is reused for every later dialog. Until the loader has delivered its
        // cursor there is nothing to pick from.
        if (currencyList.size() == 0) {
            if (currencyCursor == null) {
                return;
            }
            currencyList = getCurrenciesFromCursor();
        }
        // Every call builds a fresh dialog from the same cached list.
        new AlertDialogHelper().onCreateCurrencyDialog(context, activity, subscription, currencyList);
    }

    private List<Currency> getCurrenciesFromCursor() {
        // Reads every row of the cursor loaded by onLoadFinished, from the first, since the loader
        // may hand the same cursor to a recreated screen.
        currencyCursor.moveToPosition(-1);
        // Appends to currencyList, which is empty whenever this runs because of the size check in
        // showCurrencyPickerDialog; the code and exchange rate are looked up by column name.
        while (currencyCursor.moveToNext()) {
            Currency currency = new Currency();
            currency.setCurrencyCode(currencyCursor.getString(currencyCursor.getColumnIndex("currencyCode")));
            currency.setSymbol(currencyCursor.getString(currencyCursor.getColumnIndex("currencyCode")));
            currency.setValue(currencyCursor.getDouble(currencyCursor.getColumnIndex("exchangeRate")));
            currencyList.add(currency);
        }
        // The cursor is closed after one pass, so the returned list is the only copy of the
        // currencies, and the caller must not read the cursor again.
        currencyCursor.close();
        return currencyList;
    }

    /**
     * The id and bundle are ignored; every call creates a new CurrencyLoader for the same context.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        return new CurrencyLoader(context);
    }

    /**
     * A null result is ignored, so an earlier cursor is kept.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (cursor != null) {
            currencyCursor = cursor;
        }
    }

    /**
     * Nothing is released here, and currencyCursor keeps its last reference.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

}
