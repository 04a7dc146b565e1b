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
import com.garnodex.bobby.databinding.FragmentAddAllSubscriptionBinding;
import com.garnodex.bobby.helper.ColorCalculatorHelper;
import com.garnodex.bobby.helper.ConversionHelper;
import com.garnodex.bobby.helper.SharedPreferencesHelper;
import com.garnodex.bobby.helper.ThemeHelper;
import com.garnodex.bobby.model.Provider;
import com.garnodex.bobby.view.AddAllSubscriptionFragment;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Loads every provider and marks the ones the user has already added, for the "all subscriptions"
 * list.
 */
public class AddAllSubscriptionFragmentViewModel extends BaseObservable implements LoaderManager.LoaderCallbacks<Cursor>
{
    private final Context context;
    private final FragmentAddAllSubscriptionBinding binding;
    private final int prefsThemeID ;
    private onAddSubscriptionItemClickListener mAddClickListener;



    public AddAllSubscriptionFragmentViewModel(Context context, FragmentAddAllSubscriptionBinding binding, AddAllSubscriptionFragment fragment)
    {
        this.context = context;
        this.binding = binding;
        this.binding.setViewmodel(this);
        PreferenceManager.getDefaultSharedPreferences(context);
        // The theme is read once, here; a later theme change does not affect providers built by
        // this instance.
        prefsThemeID = ThemeHelper.getThemeIndex(context);

    }

    //Load the newly addded providers and compare if those not already added. Create a new list with that information and set it to the binding
    private void printProviders(Cursor cursor) {
        //Create a new list that will contain the providers stored in shared preferences and a new list that will contain all providers
        ArrayList<String> userProviders = new ArrayList<>();
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper();
        //Try to load the providers the user already added
        try {
            // If the stored list cannot be parsed, userProviders stays empty and every provider is
            // shown as not yet added.
            userProviders = sharedPreferencesHelper.getProviders(context);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final ObservableList<Provider> providers = new ObservableArrayList<>();

        // onLoadFinished calls this only with a non-empty cursor, so moveToFirst succeeds and the
        // do-while safely reads the first row.
        cursor.moveToFirst();
        do {
                final Provider provider = new Provider();
                provider.setId(cursor.getString(cursor.getColumnIndex("id")));
                provider.setName(cursor.getString(cursor.getColumnIndex("name")));

                // The stored colour has no leading "#"; for example "FF0000" becomes "#FF0000". An
                // invalid value makes parseColor throw.
                int defaultcolor = Color.parseColor("#" + cursor.getString(cursor.getColumnIndex("color")));
                // On the dark theme (index 1) the colour is lightened.
                if(prefsThemeID == 1){
                    defaultcolor = ColorCalculatorHelper.returnLighterColor(defaultcolor);
                }
                provider.setColor(defaultcolor);


              //get the id for provider logo
                int imageResource = ConversionHelper.getResId(cursor.getString(cursor.getColumnIndex("id")));
                provider.setImageSource(imageResource);
                Log.d("logo resource ", "printProviders: "+cursor.getString(cursor.getColumnIndex("id")) + " id "+provider.getImageSource());



                //Check if the providers id is in the list from userProviders

            boolean created = false;
            // The loop keeps checking after a match; duplicate ids in the stored list give the
            // same result.
            for(String provideritem:userProviders) {
                if (provider.getId().equals(provideritem)){
                    created = true;

                }
            }

                provider.setCreated(created);
            
                providers.add(provider);

        } while (cursor.moveToNext());

        binding.setProviderlist(providers);
        notifyPropertyChanged(BR.providerlist);

        // This closes the cursor delivered by the loader.
        cursor.close();
    }



    /*
     * Get all the providers and create a cursoloader
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new ProviderLoader(context);
    }

    /*
    * Update the UI with the loaded providers and
    * check if the user has already a subscription of that provider
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // A null or empty result leaves the current list unchanged.
        if (cursor != null && cursor.getCount() != 0) {
            printProviders(cursor);

        } else {
            Log.d("addallsubviewmodel", "onLoadFinished: No data found yet");

        }

    }

    /*
     * Click event handler for the item selected event.
     */
    public void addNewSubscription(Provider provider){
        // mAddClickListener is never assigned in this class, so nothing happens unless it is set
        // elsewhere.
        if (mAddClickListener != null) {
            Log.d("Click event","add");
            mAddClickListener.addSubscription(provider);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    public interface onAddSubscriptionItemClickListener {
        void addSubscription(Provider provider);
}

}
