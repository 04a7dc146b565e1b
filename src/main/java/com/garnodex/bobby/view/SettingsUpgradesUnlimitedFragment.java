package com.garnodex.bobby.view;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.garnodex.bobby.R;

/**
 *
 * Settings screen for the unlimited subscriptions upgrade
 *
 */
public class SettingsUpgradesUnlimitedFragment extends Fragment {

    /**
     * This interface is separate from SettingsUpgradesFragment.PurchaseUnlimited, so the host must
     * implement both for both screens to open.
     */
    private SettingsUpgradesUnlimitedFragment.PurchaseUnlimited listener;

    public interface PurchaseUnlimited {
        void openPurchaseUnlimited();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_unlimited_subscriptions, container, false);

        Button buyUnlockedButton = (Button) rootView.findViewById(R.id.frg_upgrade_ulm_btn_buy);
        Button purchasedUnlockedButton = (Button) rootView.findViewById(R.id.frg_upgrade_ulm_btn_purchased);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception.
        if (!(getContext() instanceof SettingsUpgradesUnlimitedFragment.PurchaseUnlimited)) {
            // The error text differs from the parent screen's ("from main"), which tells the two
            // failures apart.
            throw new RuntimeException(getContext().toString() + " must implement PurchaseUnlimitedListener");
        }
        listener = (SettingsUpgradesUnlimitedFragment.PurchaseUnlimited) getContext();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        //if the user has already purchased the unlimited version.
        if (preferences.getBoolean("PREFS_IS_UNLIMITED", false)) {
            //Hide unlocked button
            buyUnlockedButton.setVisibility(View.GONE);
            //Show purchased button
            purchasedUnlockedButton.setVisibility(View.VISIBLE);
        }
        // Unlike the upgrades screen, a stored empty string is not replaced, which gives "Unlock
        // for " with no price.
        buyUnlockedButton.setText("Unlock for " + preferences.getString("PRODUCT_UNLIMITED_CURRENCY_PRICE", "$0.99"));
        buyUnlockedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Call the activity which implemented PurchaseUnlimited listener.
                listener.openPurchaseUnlimited();
            }
        });

        return rootView;
    }
}
