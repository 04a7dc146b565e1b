/*
 * Static helpers that recolor an activity's support action bar and status bar, either from the
 * theme index returned by ThemeHelper.getThemeIndex or, on the edit screen, from a color the
 * caller supplies. A theme index of 1 selects the dark color resources, and every other value
 * takes the light branch. The bar methods set the bar background first, then recolor the title
 * through setActionbarTextColor, then make the window draw its own status-bar background before
 * setting the status color and the icon flag. Title coloring works on whatever title is set at
 * that moment, so callers must set the title first.
 */
package com.garnodex.bobby.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatDelegate;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garnodex.bobby.R;

import java.util.Objects;

public class ActionAndStatusBarHelper {

    @SuppressLint("ResourceAsColor")
    public static void changeActionbarAndStatusbarThemeStyle(Context currentContext,ActionBar supportActionBar,Window window ) {

        Integer themeType = ThemeHelper.getThemeIndex(currentContext);

        // change statusbar color
        View view = window.getDecorView();
        // themeType is unboxed for this comparison, so a null index would throw
        // NullPointerException.
        if (themeType != 1) {

            // Light branch: the primary color goes behind the bar and the regular font color goes
            // on the title.
            supportActionBar.setBackgroundDrawable(new ColorDrawable(currentContext.getResources().getColor(R.color.colorPrimary,null)));
            // The window steps that follow add the bar-background flag and clear translucency
            // because setStatusBarColor has no visible effect without them.
            setActionbarTextColor(supportActionBar,currentContext.getResources().getColor(R.color.colorFont,null));
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            window.setStatusBarColor(currentContext.getResources().getColor(R.color.colorPrimary,null));
            // The light-status-bar flag asks the system for dark status icons over the light
            // color. Passing this single value also replaces every other system UI visibility flag
            // on the decor view.
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {

            supportActionBar.setBackgroundDrawable(new ColorDrawable(currentContext.getResources().getColor(R.color.darkThemeColorPrimary,null)));
            setActionbarTextColor(supportActionBar,Color.WHITE);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            window.setStatusBarColor((currentContext.getResources().getColor(R.color.darkThemeColorPrimary,null)));
            // Zero clears every system UI flag, including the light-status-bar one, so the icons
            // are drawn light over the dark primary color.
            view.setSystemUiVisibility(0);

        }
    }

    /**
     * Colors the bar with the given color itself and the status bar with a darker version of it.
     * The title becomes white or a translucent dark font color, depending on
     * ConversionHelper.isColorDark.
     */
    public static void setTopBarEditScreen(ActionBar supportActionBar, int primaryLightColor,Window window) {
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setElevation(0);
        // This static AppCompat switch lets vector drawables referenced from resources, such as up
        // indicators, load through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        supportActionBar.setBackgroundDrawable(new ColorDrawable(primaryLightColor));
        boolean isDark = ConversionHelper.isColorDark(primaryLightColor);
        //check if color is dark or light, in both cases set textcolor differently
        if(isDark) {
            setActionbarTextColor(supportActionBar,Color.WHITE);
        } else {
            setActionbarTextColor(supportActionBar,supportActionBar.getThemedContext().getResources().getColor(R.color.colorFontDarkerBlackTransparant,null));
        }

        // Example: 0xFF3366CC becomes 0xFF2851A3, because each RGB channel is multiplied by 0.8
        // and truncated while alpha is kept.
        int primaryDarkerColor = ColorCalculatorHelper.returnDarkerColor(primaryLightColor);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // finally change the color
        window.setStatusBarColor(primaryDarkerColor);

        // The light-status-bar flag only exists from API 23. Zero clears it so the icons stay
        // light on the darker status color, whatever isDark decided for the title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(0);
        }

    }

    /**
     * Always sets up navigation and the elevation, which is in pixels. Only when isReturn is true
     * does it also swap in the themed dropdown up indicator, bar background and title color;
     * otherwise the bar keeps its current look.
     */
    @SuppressLint("ResourceAsColor")
    public static void setTopBarRegularScreen(Context currentContext, ActionBar supportActionBar, int withElevation,boolean isReturn) {
        PreferenceManager.getDefaultSharedPreferences(currentContext);
        Integer themeType = ThemeHelper.getThemeIndex(currentContext);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setElevation(withElevation);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        if(isReturn) {
            // The dark branch uses the dark dropdown icon and the dark primary color. The light
            // branch puts plain white behind the bar, not colorPrimary.
            if (themeType == 1) {
                supportActionBar.setHomeAsUpIndicator(R.drawable.ic_dropdown_dark);
                supportActionBar.setBackgroundDrawable(new ColorDrawable(currentContext.getResources().getColor(R.color.darkThemeColorPrimary,null)));
                setActionbarTextColor(supportActionBar,Color.WHITE);
            } else {
                supportActionBar.setHomeAsUpIndicator(R.drawable.ic_dropdown);
                supportActionBar.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                setActionbarTextColor(supportActionBar,currentContext.getResources().getColor(R.color.colorFont,null));
            }
        }

    }

    /**
     * Does the status-bar half of changeActionbarAndStatusbarThemeStyle with the same colors and
     * icon flags, but leaves the action bar untouched.
     */
    @SuppressLint("ResourceAsColor")
    public static void setStatusbarRegularScreen(Context currentContext,Window window) {
        Integer themeType = ThemeHelper.getThemeIndex(currentContext);
        View view = window.getDecorView();

        // Unlike changeActionbarAndStatusbarThemeStyle, this tests for index 1 first, but it still
        // sends every other value to the light branch.
        if (themeType == 1) {

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            window.setStatusBarColor((currentContext.getResources().getColor(R.color.darkThemeColorPrimary,null)));
            view.setSystemUiVisibility(0);

        } else {

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            window.setStatusBarColor(currentContext.getResources().getColor(R.color.colorPrimary,null));
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
    }

    /**
     * Wraps the current title in a Spannable with one ForegroundColorSpan over its full length and
     * sets it back. A null title throws from requireNonNull, and any later setTitle with plain
     * text drops the color.
     */
    private static void setActionbarTextColor(ActionBar supportActionBar,int color) {
        String title = Objects.requireNonNull(supportActionBar.getTitle()).toString();
        Spannable spannable = new SpannableString(title);
        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        supportActionBar.setTitle(spannable);
    }

    /**
     * Loads the dark or gray dropdown icon and tints it with SRC_ATOP, so the icon's shape keeps
     * its transparency but takes the theme color. It then installs the icon as the up indicator.
     */
    public static void setCustomBackButton(Context currentContext,ActionBar supportActionBar,Resources resource) {
        Drawable upArrow;
        try {
            if (ThemeHelper.getThemeIndex(currentContext) == 1) {
                upArrow = ResourcesCompat.getDrawable(resource, R.drawable.ic_dropdown_dark, null);
                Objects.requireNonNull(upArrow).setColorFilter(resource.getColor(R.color.darkThemeColorFontSecondary, null), PorterDuff.Mode.SRC_ATOP);
            } else {
                upArrow = ResourcesCompat.getDrawable(resource, R.drawable.ic_dropdown_gray, null);
                Objects.requireNonNull(upArrow).setColorFilter(resource.getColor(R.color.colorIconsStatusBar, null), PorterDuff.Mode.SRC_ATOP);
            }
            supportActionBar.setHomeAsUpIndicator(upArrow);
        } catch (Exception e) {
            // Any failure, including a missing drawable caught by requireNonNull, is only logged,
            // and the bar keeps its previous indicator.
            Log.d("setCustomBackButton","Can not loaded custom backbutton");
        }
    }


}
