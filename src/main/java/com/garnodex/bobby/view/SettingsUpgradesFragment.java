/*
 * Builds the upgrades settings screen: it sets the action bar title, inflates the layout and wires
 * three buttons. The host activity must implement the nested purchase callback, and the buy button
 * calls it. The view-pack button instead replaces this screen with the unlimited-upgrade screen
 * and puts it on the back stack. Default shared preferences decide whether the buy or the
 * purchased button shows, and they supply the price text.
 */
package com.garnodex.bobby.view;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.garnodex.bobby.R;
import com.garnodex.bobby.helper.ActionAndStatusBarHelper;

/**
 *
 * Settings screen listing the available upgrades
 *
 */

public class SettingsUpgradesFragment extends Fragment {

    /**
     * Set in onCreateView from the context and used only by the buy button's click handler.
     */
    private PurchaseUnlimited listener;
    /**
     * Callback the host activity implements to start the unlimited purchase; onCreateView casts
     * the context to it.
     */
    public interface PurchaseUnlimited {
        void openPurchaseUnlimited();
    }

    public static Fragment newInstance() {
        return new SettingsUpgradesFragment();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title is set each time the view is created, so popping back here restores it after
        // openUpgradesUnlimitedFragment changed it.
        setActionBarTitle(getString(R.string.title_upgrades));
        View rootView = inflater.inflate(R.layout.fragment_upgrades, container, false);

        Button vwPack = (Button) rootView.findViewById(R.id.upgrade_ulm_btn_view_pack);
        Button buyUnlockedButton = (Button) rootView.findViewById(R.id.upgrade_ulm_btn_buy);
        Button purchasedUnlockedButton = (Button) rootView.findViewById(R.id.upgrade_ulm_btn_purchased);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception.
        if (!(getContext() instanceof PurchaseUnlimited)) {
            // Fails as soon as the view is created, so a host without the callback is found before
            // any button is tapped.
            throw new RuntimeException(getContext().toString() + " must implement PurchaseUnlimitedListener from main");
        }
        listener = (PurchaseUnlimited) getContext();

        // Both the purchased flag and the stored price come from the app's default preferences.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        //if the user has already purchased the unlimited version.
        if (preferences.getBoolean("PREFS_IS_UNLIMITED", false)) {
            //Hide unlocked button
            buyUnlockedButton.setVisibility(View.GONE);
            //Show purchased button
            purchasedUnlockedButton.setVisibility(View.VISIBLE);
        }

        vwPack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openUpgradesUnlimitedFragment();
            }
        });

        // Get the stored price of the unlimited product.
        String priceSt = preferences.getString("PRODUCT_UNLIMITED_CURRENCY_PRICE", "$0.99");
        // A stored empty string bypasses the getString default, so the same fallback is applied
        // here; a missing key already yields "$0.99".
        if(priceSt.equals("")){
            //Set dollarsign as default.
            priceSt = "$0.99";
        }
        // The label is the buy string, a space, then the price; a stored "€1.09" shows as the buy
        // text followed by " €1.09".
        buyUnlockedButton.setText(getResources().getString(R.string.buy) + " " + priceSt);
        buyUnlockedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Call the activity which implemented PurchaseUnlimited listener.
                listener.openPurchaseUnlimited();
            }
        });

        return rootView;
    }

    //push the upgrades-unlimited-fragment to the stack
    private void openUpgradesUnlimitedFragment() {
        //  Launch animated transaction for the unlimited upgrade fragment
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // The arguments are enter, exit, pop-enter and pop-exit animators: slide_up plays as the
        // new screen enters, slide_down plays as it leaves on Back, and 0 means no animation for
        // this screen.
        ft.setCustomAnimations(R.animator.slide_up,0,0,R.animator.slide_down);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.replace(R.id.content_main, new SettingsUpgradesUnlimitedFragment(), "transaction_to_Settings_upgrades_unlimited_Fragment");
        // The back-stack entry lets Back pop the unlimited screen and bring this one back, and its
        // onCreateView then resets the title.
        ft.addToBackStack("transaction_to_Settings_upgrades_unlimited_Fragment");
        // The title changes before commit, and commit only schedules the replace to run later.
        setActionBarTitle(getResources().getString(R.string.unlimited_subs));
        ft.commit();
    }

    //sets actionbar title and color
    private void setActionBarTitle(String title) {
        // The cast requires the host to be an AppCompatActivity; if there is no support action
        // bar, nothing is styled.
        AppCompatActivity ab = (AppCompatActivity) getActivity();
        ActionBar ibar = ab.getSupportActionBar();
        if (ibar != null) {
            ibar.setTitle(title);
            ActionAndStatusBarHelper.setTopBarRegularScreen(getContext(), ibar, 2, true);
            ActionAndStatusBarHelper.setStatusbarRegularScreen(getContext(), getActivity().getWindow());
        }
    }
}
