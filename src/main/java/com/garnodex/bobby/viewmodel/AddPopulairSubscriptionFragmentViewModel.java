/*
 * Builds the list of featured providers for the add-subscription screen from a cursor delivered by
 * the loader framework. onCreateLoader supplies a ProviderLoader, and onLoadFinished passes a
 * non-empty result to printProviders. printProviders keeps only featured rows, tints their color
 * for theme index 1, marks those whose id is among the user's saved providers, and pushes the list
 * into the binding.
 */
package com.garnodex.bobby.viewmodel;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.databinding.BaseObservable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.garnodex.bobby.BR;
import com.garnodex.bobby.database.ProviderLoader;
import com.garnodex.bobby.databinding.FragmentAddPopulairSubscriptionBinding;
import com.garnodex.bobby.helper.ColorCalculatorHelper;
import com.garnodex.bobby.helper.ConversionHelper;
import com.garnodex.bobby.helper.SharedPreferencesHelper;
import com.garnodex.bobby.helper.ThemeHelper;
import com.garnodex.bobby.model.Provider;
import com.garnodex.bobby.view.AddPopulairSubscriptionFragment;

import java.util.ArrayList;

import org.json.JSONException;

public class AddPopulairSubscriptionFragmentViewModel extends BaseObservable implements LoaderManager.LoaderCallbacks<Cursor>{

    private final Context context;
    private final FragmentAddPopulairSubscriptionBinding binding;
    /**
     * Read once in the constructor, so a theme change only takes effect for a newly created view
     * model.
     */
    private final int prefsThemeID ;


    public AddPopulairSubscriptionFragmentViewModel(Context context, FragmentAddPopulairSubscriptionBinding binding, AddPopulairSubscriptionFragment fragment) {
        this.context = context;
        this.binding = binding;
        this.binding.setViewmodel(this);
        PreferenceManager.getDefaultSharedPreferences(context);
        prefsThemeID = ThemeHelper.getThemeIndex(context);


    }
    private void printProviders(Cursor cursor) {
        //Create a new list that will contain the providers stored in shared preferences and a new list that will contain all providers
        ArrayList<String> userProviders = new ArrayList<>();
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper();
        //Try to load the providers the user already added
        try {
            // If the saved list cannot be parsed, userProviders stays empty and every provider is
            // marked as not created.
            userProviders = sharedPreferencesHelper.getProviders(context);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final ObservableList<Provider> providers = new ObservableArrayList<>();

        // onLoadFinished only calls this with a non-empty cursor, which the do-while relies on,
        // since its body reads the first row before any check.
        cursor.moveToFirst();
        do {
            // Boolean.parseBoolean is true only for "true" in any letter case; null or any other
            // text skips the row.
            if (Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("featured")))) {

                final Provider provider = new Provider();
                provider.setId(cursor.getString(cursor.getColumnIndex("id")));
                provider.setName(cursor.getString(cursor.getColumnIndex("name")));

                // The column holds a hex color without the '#', e.g. "FF5722" becomes "#FF5722"; a
                // value parseColor rejects throws IllegalArgumentException, which nothing here
                // catches.
                int defaultcolor = Color.parseColor("#" + cursor.getString(cursor.getColumnIndex("color")));
                if(prefsThemeID == 1){
                    defaultcolor = ColorCalculatorHelper.returnLighterColor(defaultcolor);
                }
                provider.setColor(defaultcolor);


                //get the id for provider logo
                int imageResource = ConversionHelper.getResId(cursor.getString(cursor.getColumnIndex("id")));
                provider.setImageSource(imageResource);
                //Check if the providers id is in the list from userProviders

                boolean created = false;
                // Linear scan over the saved ids; a single match is enough to set created, and
                // duplicates change nothing.
                for(String provideritem:userProviders) {
                    if (provider.getId().equals(provideritem)){
                        created = true;

                    }
                }

                provider.setCreated(created);

                providers.add(provider);

            }

        } while (cursor.moveToNext());

        binding.setProviderlist(providers);
        // Announces the new list to observers of the providerlist property.
        notifyPropertyChanged(BR.providerlist);

        cursor.close();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new ProviderLoader(context);
    }

    /*
    * Update the UI with the featured providers and
    * check if the user has already a subscription of that provider
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // A null or empty cursor leaves the current list as it is.
        if (cursor != null && cursor.getCount() != 0) {
            printProviders(cursor);
        } else {
            Log.d("addPopulairsubviewmodel", "onLoadFinished: No data found yet");

        }
}

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }
}
