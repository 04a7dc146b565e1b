/*
 * Backs the form for adding a subscription: it builds one Subscription from a Provider, binds it
 * to the layout, and recolours the form to suit the app theme and the subscription colour. One
 * constructor takes an existing provider. The other creates a custom provider from a typed name
 * and unlocks the colour row and the icon picker. The click handlers open pickers that write into
 * the shared newSubscription and, for icon and colour, into provider as well. saveNewSubscription
 * writes both to the database, bumps a stored counter and hands the subscription to the host.
 * Currencies come from a loader cursor that is read once into a cached list.
 */
package com.garnodex.bobby.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.LoaderManager;
import android.content.Context;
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
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.thebluealliance.spectrum.SpectrumDialog;
import com.garnodex.bobby.R;
import com.garnodex.bobby.database.CurrencyLoader;
import com.garnodex.bobby.database.SubscriberDatabase;
import com.garnodex.bobby.databinding.ActivityNewSubscriptionBinding;
import com.garnodex.bobby.helper.AlertDialogHelper;
import com.garnodex.bobby.helper.ConversionHelper;
import com.garnodex.bobby.helper.ThemeHelper;
import com.garnodex.bobby.model.BillingInterval;
import com.garnodex.bobby.model.Currency;
import com.garnodex.bobby.model.Duration;
import com.garnodex.bobby.model.Provider;
import com.garnodex.bobby.model.RemindMe;
import com.garnodex.bobby.model.Subscription;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Acts as the bound view model and as the LoaderManager callback that supplies the currency
 * cursor; the host context is cast to its listener interfaces and, for the colour dialog, to
 * AppCompatActivity.
 */
public class NewSubscriptionActivityViewModel extends BaseObservable implements LoaderManager.LoaderCallbacks<Cursor> {


    /**
     * The single instance edited by every picker; after icon or colour changes it is set on the
     * binding again so the layout refreshes.
     */
    @Bindable
    private final Subscription newSubscription = new Subscription();

    /**
     * Assigned by loadDarkLightTheme and again in createNewSubscription; saveNewSubscription reads
     * and writes the subscription counter through it.
     */
    private SharedPreferences preferences;
    private final Context context;
    private final ActivityNewSubscriptionBinding binding;
    private final InputMethodManager imm;
    private final View view;

    /**
     * Passed to AlertDialogHelper by the cycle, duration, remind-me and currency pickers.
     */
    private Activity activity;
    /**
     * Kept in step with newSubscription by setIcon and setColor, because saveSubscriptionToDb
     * writes this object next to the subscription.
     */
    private Provider provider;

    /**
     * Set only by the name-based constructor; with the other constructor it stays null and
     * showIconPicker never reaches it, because the default-provider flag stays true.
     */
    private @Nullable
    TaskIconPicker iconPickerListener;

    private FinishActivityListener listener;

    /**
     * Theme index read from ThemeHelper; 1 selects every dark variant in this class, any other
     * value the light one.
     */
    private int prefsThemeID;

    /**
     * Filled by onLoadFinished and closed by getCurrenciesFromCursor after its one pass.
     */
    private Cursor currencyCursor;

    private List<Currency> currencyList = new ArrayList<>();

    /**
     * Starts at the current time and keeps the last picked date, so the date dialog reopens on it.
     */
    private final Calendar myCalendar = Calendar.getInstance();

    /**
     * Starts from a known provider, so no listener is resolved here; the finish listener is looked
     * up only on save. The foreground contrasts with the provider colour: a dark colour gets the
     * light foreground.
     */
    public NewSubscriptionActivityViewModel(final Context context, ActivityNewSubscriptionBinding binding, InputMethodManager inputMethodManager,
            View view, Activity mainActivity, Provider provider) {
        this.context = context;
        this.binding = binding;
        this.provider = provider;
        // This reads prefsThemeID and assigns preferences before anything else uses them.
        loadDarkLightTheme();
        this.imm = inputMethodManager;
        this.view = view;

        //check color and apply foreground
        if (ConversionHelper.isColorDark(provider.getColor())) {
            loadLightForeground();
        } else {
            loadDarkForeground();
        }


        // Fills newSubscription before it is handed to the binding, so the first bind already
        // shows the provider's name, colour and logo.
        createNewSubscription();
        this.binding.setNewsubscription(newSubscription);
        this.binding.setViewmodel(this);
        this.activity = mainActivity;

        // Attaches the keyboard-hiding listeners to the description field.
        lostFocusOnDesc();
    }

    /**
     * Builds a custom subscription from a name the user typed. It throws RuntimeException at once
     * if the context lacks either listener interface, so a host must implement both.
     */
    public NewSubscriptionActivityViewModel(Context context, ActivityNewSubscriptionBinding binding, InputMethodManager inputMethodManager,
            View view, Activity mainActivity, String newProviderName) {
        this.context = context;
        this.binding = binding;
        this.imm = inputMethodManager;
        this.view = view;
        loadDarkLightTheme();

        //iconPicker Listener
        if (this.context instanceof TaskIconPicker) {
            iconPickerListener = (TaskIconPicker) context;
        } else {
            throw new RuntimeException(this.context.toString() + " must implement TaskIconPicker");
        }

        //finishactivity listener
        if (this.context instanceof FinishActivityListener) {
            listener = (FinishActivityListener) context;
        } else {
            throw new RuntimeException(this.context.toString() + " must implement FinishActivityListener");
        }

        //create new provider
        provider = new Provider("custom_default", newProviderName, 0xFFFFFF, 0, false, true);

        createNewSubscription();
        // createNewSubscription always sets this flag to true, so it has to be set back to false
        // afterwards. setMutableLayout and showIconPicker both depend on the false value.
        this.newSubscription.setCreatedWithDefaultProvider(false);
        this.binding.setNewsubscription(newSubscription);
        this.binding.setViewmodel(this);
        this.activity = mainActivity;
        // This must run after the flag is cleared and after loadDarkLightTheme has read
        // prefsThemeID. It reveals the colour row and chooses the framed background for the
        // current theme.
        setMutableLayout();
        lostFocusOnDesc();
    }

    /**
     * Resets every field of newSubscription to its default: identity, name, colour and logo come
     * from provider; rate 0.0, empty description, no first billing date; fixed interval, duration
     * and reminder values; currency from preferences.
     */
    private void createNewSubscription() {

        //create Subscription based on Provider
        newSubscription.setSubscriptionID();
        newSubscription.setProvider(provider.getId());
        newSubscription.setName(provider.getName());
        newSubscription.setColor(provider.getColor());
        newSubscription.setCreatedWithDefaultProvider(true);
        newSubscription.setLogoResource(ConversionHelper.getResId(provider.getId()));

        newSubscription.setBillingRate(0.0);
        newSubscription.setDesc("");
        newSubscription.setFirstBillingDate(null);
        BillingInterval interval=new BillingInterval(1, 2);
        newSubscription.setBillingInterval(interval);
        Duration duration=new Duration(0, 0);
        newSubscription.setDuration(duration);

        RemindMe remindMe=new RemindMe(0, 0);

        newSubscription.setBillingReminderDateComponents(remindMe);

        // get Defaultcurrency from preferences
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Falls back to "EUR" when no default currency has been stored.
        String currencyStr = preferences.getString("PREFS_DEFAULD_CURRENCY", "EUR");

        // Keeps only the text before the first space, so a stored "USD US Dollar" yields "USD"; a
        // value with no space is used whole.
        String currencyCode = currencyStr.split(" ")[0];
        Currency currency=new Currency(currencyCode);

        newSubscription.setCurrencyCode(currency);


    }

    /**
     * Called first by both constructors because later steps read prefsThemeID; it also paints the
     * scrolling background dark for index 1 and primary otherwise.
     */
    private void loadDarkLightTheme() {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        prefsThemeID = ThemeHelper.getThemeIndex(context);

        if (prefsThemeID == 1) {
            binding.addScrollebleLayout.setBackgroundColor(context.getColor(R.color.darkThemeColorPrimary));
        } else {
            binding.addScrollebleLayout.setBackgroundColor(context.getColor(R.color.colorPrimary));
        }
    }

    /**
     * Applies only to custom subscriptions. The framed background and the foreground follow the
     * theme rather than the colour here: the dark theme gets the light foreground, the light theme
     * the dark one.
     */
    private void setMutableLayout() {
        if (!newSubscription.getCreatedWithDefaultProvider()) {
            binding.rowColor.setVisibility(View.VISIBLE);
            if (prefsThemeID == 1) {
                binding.addMainLayoutFrame.setBackground(ContextCompat.getDrawable(context, R.drawable.background_rounded_corners_border_dark));
                loadLightForeground();
            } else {
                binding.addMainLayoutFrame.setBackground(ContextCompat.getDrawable(context, R.drawable.background_rounded_corners_border));
                loadDarkForeground();
            }
        }
    }

    /**
     * Dark text and icons for a light background. Chosen when the subscription colour is not dark,
     * or by setMutableLayout under the light theme.
     */
    @SuppressLint("ResourceType")
    private void loadDarkForeground() {

        // An alpha of 150 out of 255 leaves the logo about 60 percent opaque.
        binding.imageProviderLogo.setImageAlpha(150);
        binding.imageProviderLogo.setColorFilter(context.getColor(R.color.colorFont));

        binding.inputSubAmountBoxInner.setBackground(ContextCompat.getDrawable(context, R.drawable.background_add_amount_dark));
        binding.inputSubAmountCurrency.setTextColor(context.getColor(R.color.colorFontSecondary));

        binding.inputSubAmount.setHintTextColor(context.getColor(R.color.colorFontLighterBlackTransparant));
        binding.inputSubAmount.setTextColor(context.getColor(R.color.colorFontSecondary));

        binding.rowDesc.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top_dark));
        binding.rowColor.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top_dark));
        binding.rowFirstBill.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top_dark));
        binding.rowCycle.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top_dark));
        binding.rowDuration.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top_dark));
        binding.rowRemindMe.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top_dark));
        binding.rowCurrency.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top_dark));

        // Sets the private TextView field mCursorDrawableRes by reflection to recolour the text
        // cursor. If the field is missing or not accessible, the stack trace is printed and the
        // rest of the recolouring still runs.
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(binding.inputSubAmount, R.drawable.cursor_dark);
            mCursorDrawableRes.set(binding.inputSubName,R.drawable.cursor_dark);
            mCursorDrawableRes.set(binding.inputSubDesc,R.drawable.cursor_dark);

        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();

        }

        //dark font
        binding.viewSubName.setTextColor(context.getColor(R.color.colorFont));
        binding.viewSubDesc.setTextColor(context.getColor(R.color.colorFont));
        binding.viewSubColor.setTextColor(context.getColor(R.color.colorFont));
        binding.viewSubFirstBill.setTextColor(context.getColor(R.color.colorFont));
        binding.viewSubCycle.setTextColor(context.getColor(R.color.colorFont));
        binding.viewSubDuration.setTextColor(context.getColor(R.color.colorFont));
        binding.viewSubRemindMe.setTextColor(context.getColor(R.color.colorFont));
        binding.viewSubCurrency.setTextColor(context.getColor(R.color.colorFont));

        //darker font
        binding.inputSubName.setTextColor(context.getColor(R.color.colorFontSecondary));
        binding.inputSubDesc.setTextColor(context.getColor(R.color.colorFontSecondary));
        binding.inputSubFirstBill.setTextColor(context.getColor(R.color.colorFontSecondary));
        binding.inputSubCycle.setTextColor(context.getColor(R.color.colorFontSecondary));
        binding.inputSubDuration.setTextColor(context.getColor(R.color.colorFontSecondary));
        binding.inputSubRemindMe.setTextColor(context.getColor(R.color.colorFontSecondary));
        binding.inputSubCurrency.setTextColor(context.getColor(R.color.colorFontSecondary));

        ///ligther font
        binding.inputSubName.setHintTextColor(context.getColor(R.color.colorFontLighterBlackTransparant));
        binding.inputSubDesc.setHintTextColor(context.getColor(R.color.colorFontLighterBlackTransparant));
        //hint inputcolor is an image
        binding.inputSubColor.setColorFilter(context.getColor(R.color.colorFontLighterBlackTransparant));
        binding.inputSubFirstBill.setHintTextColor(context.getColor(R.color.colorFontLighterBlackTransparant));
        binding.inputSubCycle.setHintTextColor(context.getColor(R.color.colorFontLighterBlackTransparant));
        binding.inputSubDuration.setHintTextColor(context.getColor(R.color.colorFontLighterBlackTransparant));
        binding.inputSubRemindMe.setHintTextColor(context.getColor(R.color.colorFontLighterBlackTransparant));
        binding.inputSubCurrency.setHintTextColor(context.getColor(R.color.colorFontLighterBlackTransparant));


        //more layout
        binding.btnMoreOptions.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top_dark));
        binding.moreText.setTextColor(context.getColor(R.color.colorFontSecondary));
        binding.moreIcon.setColorFilter(context.getColor(R.color.colorFontSecondary));
    }

    /**
     * Light text and icons for a dark background. It sets the same views as loadDarkForeground,
     * except that it gives no hint colour to the colour input's image.
     */
    @SuppressLint("ResourceType")
    private void loadLightForeground() {

        // Full opacity, unlike the 150 used by the dark foreground.
        binding.imageProviderLogo.setImageAlpha(255);
        binding.imageProviderLogo.setColorFilter(context.getColor(R.color.colorPrimary));

        binding.inputSubAmountBoxInner.setBackground(ContextCompat.getDrawable(context, R.drawable.background_add_amount));
        binding.inputSubAmountCurrency.setTextColor(context.getColor(R.color.colorFontWhiteTransparant));

        binding.inputSubAmount.setHintTextColor(context.getColor(R.color.colorFontWhiteTransparant));
        binding.inputSubAmount.setTextColor(context.getColor(R.color.colorFontDarkerWhiteTransparant));

        binding.rowDesc.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top));
        binding.rowColor.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top));
        binding.rowFirstBill.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top));
        binding.rowCycle.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top));
        binding.rowDuration.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top));
        binding.rowRemindMe.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top));
        binding.rowCurrency.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top));



        // Same reflective cursor swap as in loadDarkForeground, with the white cursor drawable; a
        // failure only prints the stack trace.
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(binding.inputSubAmount, R.drawable.cursor_white);
            mCursorDrawableRes.set(binding.inputSubName,R.drawable.cursor_white);
            mCursorDrawableRes.set(binding.inputSubDesc,R.drawable.cursor_white);

        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();

        }

        //font color
        binding.viewSubName.setTextColor(context.getColor(R.color.colorPrimary));
        binding.viewSubDesc.setTextColor(context.getColor(R.color.colorPrimary));
        binding.viewSubColor.setTextColor(context.getColor(R.color.colorPrimary));
        binding.viewSubFirstBill.setTextColor(context.getColor(R.color.colorPrimary));
        binding.viewSubCycle.setTextColor(context.getColor(R.color.colorPrimary));
        binding.viewSubDuration.setTextColor(context.getColor(R.color.colorPrimary));
        binding.viewSubRemindMe.setTextColor(context.getColor(R.color.colorPrimary));
        binding.viewSubCurrency.setTextColor(context.getColor(R.color.colorPrimary));

        //darker font
        binding.inputSubName.setTextColor(context.getColor(R.color.colorFontDarkerWhiteTransparant));
        binding.inputSubDesc.setTextColor(context.getColor(R.color.colorFontDarkerWhiteTransparant));
        //hint inputcolor is an image
        binding.inputSubColor.setColorFilter(context.getColor(R.color.colorFontDarkerWhiteTransparant));
        binding.inputSubFirstBill.setTextColor(context.getColor(R.color.colorFontDarkerWhiteTransparant));
        binding.inputSubCycle.setTextColor(context.getColor(R.color.colorFontDarkerWhiteTransparant));
        binding.inputSubDuration.setTextColor(context.getColor(R.color.colorFontDarkerWhiteTransparant));
        binding.inputSubRemindMe.setTextColor(context.getColor(R.color.colorFontDarkerWhiteTransparant));
        binding.inputSubCurrency.setTextColor(context.getColor(R.color.colorFontDarkerWhiteTransparant));


        //ligther font
        binding.inputSubName.setHintTextColor(context.getColor(R.color.colorFontWhiteTransparant));
        binding.inputSubDesc.setHintTextColor(context.getColor(R.color.colorFontWhiteTransparant));
        binding.inputSubFirstBill.setHintTextColor(context.getColor(R.color.colorFontWhiteTransparant));
        binding.inputSubCycle.setHintTextColor(context.getColor(R.color.colorFontWhiteTransparant));
        binding.inputSubDuration.setHintTextColor(context.getColor(R.color.colorFontWhiteTransparant));
        binding.inputSubRemindMe.setHintTextColor(context.getColor(R.color.colorFontWhiteTransparant));
        binding.inputSubCurrency.setHintTextColor(context.getColor(R.color.colorFontWhiteTransparant));


        //more layout
        binding.btnMoreOptions.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_top));
        binding.moreText.setTextColor(context.getColor(R.color.colorPrimary));
        binding.moreIcon.setColorFilter(context.getColor(R.color.colorPrimary));
        
    }

    /**
     * The description field hides the keyboard when it loses focus or when Enter is pressed; onKey
     * returns false, so the field still handles the key itself.
     */
    private void lostFocusOnDesc() {
        binding.inputSubDesc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                }
            }
        });

        binding.inputSubDesc.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    hideKeyboard(v);
                }
                return false;
            }
        });
    }

    private void openKeyboard() {
        EditText amount=  binding.inputSubAmount;
        imm.showSoftInput(amount,InputMethodManager.SHOW_IMPLICIT);
        amount.requestFocus();
    }

    /**
     * Hides whatever soft keyboard belongs to the window holding the given view, with no flags.
     */
    private void hideKeyboard(View view) {
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A name equal to "" only shows a toast, and nothing is saved. Otherwise the order is: resolve
     * the listener, write to the database, count the save, then hand the subscription to the host,
     * which receives the same object that was written.
     */
    public void saveNewSubscription() {

        if (newSubscription.getName().equals("")) {
            Toast.makeText(context, context.getResources().getString(R.string.empty_name), Toast.LENGTH_SHORT).show();
        } else {

            //finishactivity listener
            if (this.context instanceof FinishActivityListener) {
                listener = (FinishActivityListener) context;
            } else {
                throw new RuntimeException(this.context.toString() + " must implement FinishActivityListener");
            }

            saveSubscriptionToDb();

            // A missing counter reads as 0, so the first save stores 1 and each later save adds
            // one.
            int value = preferences.getInt("PREFS_SUBSCRIPTIONS_AMOUNT", 0) + 1;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("PREFS_SUBSCRIPTIONS_AMOUNT", value);
            editor.apply();

            listener.finishActivity(newSubscription);
        }
    }

    /**
     * Toggles the extra options block. Any state other than VISIBLE, GONE or INVISIBLE alike,
     * counts as closed and opens it, and the label and arrow icon switch with it.
     */
    public void pressedOnMoreOptions(View view) {
        hideKeyboard(view);

        RelativeLayout addMoreLayout = binding.addMoreLayout;
        TextView moreText = binding.moreText;
        ImageView moreIcon = binding.moreIcon;

        if (addMoreLayout.getVisibility() != View.VISIBLE) {
            addMoreLayout.setVisibility(View.VISIBLE);
            moreText.setText(context.getResources().getString(R.string.fewer_options));
            moreIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dropdown_up));
        } else {
            addMoreLayout.setVisibility(View.GONE);
            moreText.setText(context.getResources().getString(R.string.more_options));
            moreIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dropdown));
        }
    }

    /**
     * Creates a new SubscriberDatabase for each save and passes provider along with the
     * subscription.
     */
    private void saveSubscriptionToDb() {
        SubscriberDatabase db = new SubscriberDatabase();
        db.writeSubscriber(context, newSubscription, provider);
    }

    /**
     * Does nothing for subscriptions built from an existing provider. For custom ones it passes
     * the current provider id to the host's icon picker.
     */
    public void showIconPicker(View view) {
        if (!newSubscription.getCreatedWithDefaultProvider()) {
            hideKeyboard(view);
            Objects.requireNonNull(iconPickerListener).openTaskIconPicker(newSubscription.getProvider());
        }
    }

    /**
     * Implemented by the host context; it receives the subscription's current provider id.
     */
    public interface TaskIconPicker {
        void openTaskIconPicker(String fragmentNameInput);
    }

    /**
     * Implemented by the host context; it receives newSubscription after it has been written to
     * the database.
     */
    public interface FinishActivityListener {
        void finishActivity(Subscription sub);
    }

    /**
     * Takes a provider id string, uses it both as the subscription's provider and to look up its
     * logo resource, then rebinds.
     */
    public void setIcon(String providerStr) {
        //update provider
        newSubscription.setProvider(providerStr);
        newSubscription.setLogoResource(ConversionHelper.getResId(providerStr));
        // saveSubscriptionToDb stores the provider's id, so the icon has to reach it as well.
        provider.setId(providerStr);

        //bind to show instant result
        binding.setNewsubscription(newSubscription);


    }

    /**
     * Picks the dark or light dialog style by prefsThemeID. The dialog stays open when a colour is
     * tapped, and setColor runs only when the listener reports a positive result. The context must
     * be an AppCompatActivity for the cast that shows the dialog.
     */
    public void showColorPicker(View view) {
        hideKeyboard(view);

        SpectrumDialog.OnColorSelectedListener onColorSelectedListener = new SpectrumDialog.OnColorSelectedListener() {
            @Override
            public void onColorSelected(boolean positiveResult, @ColorInt int color) {
                if (positiveResult) {
                    setColor(color);
                }
            }
        };

        if (prefsThemeID == 1) {
            SpectrumDialog.Builder builder = new SpectrumDialog.
                    Builder(context, R.style.MycolorPickerDialogThemeDark)
                    .setColors(R.array.color_picker_colors)
                    .setSelectedColor(newSubscription.getColor())
                    .setDismissOnColorSelected(false)
                    .setOutlineWidth(0)
                    .setOnColorSelectedListener(onColorSelectedListener);

            SpectrumDialog spectrumDialog = builder.build();
            // The dialog is shown with the tag "color_dialog", and the light-theme branch uses the
            // same tag.
            spectrumDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "color_dialog");

        } else {
            SpectrumDialog.Builder builder = new SpectrumDialog.
                    Builder(context, R.style.MycolorPickerDialogTheme)
                    .setColors(R.array.color_picker_colors)
                    .setSelectedColor(newSubscription.getColor())
                    .setDismissOnColorSelected(false)
                    .setOutlineWidth(0)
                    .setOnColorSelectedListener(onColorSelectedListener);

            SpectrumDialog spectrumDialog = builder.build();
            spectrumDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "color_dialog");
        }
    }

    /**
     * Picks the foreground from the chosen colour, replacing the theme-based choice made by
     * setMutableLayout. It then stores the colour in both the subscription and the provider, so
     * the database write sees it.
     */
    private void setColor(@ColorInt int color) {
        //check foreground light, dark theme
        if (ConversionHelper.isColorDark(color)) {
            loadLightForeground();
        } else {
            loadDarkForeground();
        }
        //new sub
        newSubscription.setColor(color);
        provider.setColor(color);

        //bind to show instant result
        binding.setNewsubscription(newSubscription);
    }

    /**
     * The dialog opens on myCalendar's date. The picked year, month and day are written into
     * myCalendar before the label is rebuilt; DatePicker and Calendar both count months from zero,
     * so the month passes straight through.
     */
    public void showTimePickerDialog(View view) {
        hideKeyboard(view);
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                    int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateFirstBillingDateLabel();
            }

        };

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
     * The US locale keeps English month names on any device, so month index 2 and day 5 give
     * "March 05, " followed by the four-digit year.
     */
    private void updateFirstBillingDateLabel() {
        String myFormat = "MMMM dd, yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        newSubscription.setFirstBillingDate(sdf.format(myCalendar.getTime()));
    }

    /**
     * Hands newSubscription, the context and the activity to AlertDialogHelper's cycle dialog.
     */
    public void showCyclePickerDialog(View view) {
        hideKeyboard(view);
        AlertDialogHelper alertDialogHelper = new AlertDialogHelper();
        alertDialogHelper.onCreateCycleDialog(context, activity, newSubscription);
    }

    /**
     * Same pattern as the cycle picker, using AlertDialogHelper's duration dialog.
     */
    public void showDurationPickerDialog(View view) {
        hideKeyboard(view);
        AlertDialogHelper alertDialogHelper = new AlertDialogHelper();
        alertDialogHelper.onCreateDurationDialog(context, activity, newSubscription);
    }

    /**
     * Same pattern, using AlertDialogHelper's remind-me dialog.
     */
    public void showRemindMePickerDialog(View view) {
        hideKeyboard(view);
        AlertDialogHelper alertDialogHelper = new AlertDialogHelper();
        alertDialogHelper.onCreateRemindMeDialog(context, activity, newSubscription);
    }

    public void showCurrencyPickerDialog(View view) {
        hideKeyboard(view);
        // Reads the cursor only the first time. Every later call reuses the list built then.
        // Until the loader has delivered its cursor there is nothing to pick from.
        if (currencyList.size() == 0) {
            if (currencyCursor == null) {
                return;
            }
            // Builds the cache on the first call that finds a cursor present.
            currencyList = getCurrenciesFromCursor();
        }
        AlertDialogHelper alertDialogHelper = new AlertDialogHelper();
        alertDialogHelper.onCreateCurrencyDialog(context, activity, newSubscription, currencyList);
    }

    private List<Currency> getCurrenciesFromCursor() {
        // Rows are appended to currencyList, so it must be empty on entry. The only caller
        // guarantees this. The loader may hand the same cursor to a recreated screen, so reading
        // starts from its first row.
        currencyCursor.moveToPosition(-1);
        while (currencyCursor.moveToNext()) {
            Currency currency=new Currency();
            currency.setCurrencyCode(currencyCursor.getString(currencyCursor.getColumnIndex("currencyCode")));
            currency.setSymbol(currencyCursor.getString(currencyCursor.getColumnIndex("currencyCode")));
            // The exchangeRate column becomes the currency's value.
            currency.setValue(currencyCursor.getDouble(currencyCursor.getColumnIndex("exchangeRate")));

            currencyList.add(currency);
        }
        // The cursor is closed after this single pass, and later pickers use currencyList instead.
        currencyCursor.close();
        return currencyList;
    }


    //currencyLoader
    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // Ignores the id and the bundle, so any loader id yields a CurrencyLoader for this
        // context.
        return new CurrencyLoader(context);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null delivery leaves any earlier cursor in place.
        if (data != null) {
            currencyCursor = data;
        }
    }

    /**
     * Does nothing, so currencyCursor keeps pointing at the cursor delivered last.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }
}
