package com.garnodex.bobby.helper;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.garnodex.bobby.R;

/**
 * Shows screens in an activity's R.id.content_main, the way the settings screen shows its
 * sub-screens.
 */
public class FragmentHelper {

    /**
     * Replaces the content with the fragment, sliding it up; with addToBackStack, back slides it
     * down again.
     */
    public static void showFragment(Activity activity, Fragment fragment, String tag, String title, boolean addToBackStack) {
        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
        // Enter slides up and pop exit slides down; exit and pop enter have no animation.
        transaction.setCustomAnimations(R.animator.slide_up, 0, 0, R.animator.slide_down);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Removes whatever content_main holds; the tag is also the back stack entry's name.
        transaction.replace(R.id.content_main, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // commit runs later, so the bar changes before the fragment appears.
        setActionBarTitle(activity, title);
        transaction.commit();
    }

    /** Sets the title and styles the bars for a screen that can be left; needs an action bar. */
    public static void setActionBarTitle(Activity activity, String title) {
        // An activity that is not an AppCompatActivity throws ClassCastException here.
        ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
        if (bar != null) {
            bar.setTitle(title);
            ActionAndStatusBarHelper.setTopBarRegularScreen(activity, bar, 2, true);
            ActionAndStatusBarHelper.setStatusbarRegularScreen(activity, activity.getWindow());
        }
    }
}
