/*
 * Loads subscription providers from a cursor and shows them on a data-bound search screen. It also
 * keeps a text filter over them and a "no provider" panel that offers to create a subscription
 * from the typed text. The fragment's loader calls onCreateLoader, then onLoadFinished passes the
 * cursor to printProviders. printProviders rebuilds the visible list, marks providers whose ids
 * come back from SharedPreferencesHelper.getProviders as created, and keeps the same list as the
 * unfiltered source. The filter from getFilter matches names against that source on a worker
 * thread, then swaps the bound list and toggles the panel on the UI thread.
 */
package com.garnodex.bobby.viewmodel;

import android.annotation.SuppressLint;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnodex.bobby.BR;
import com.garnodex.bobby.R;
import com.garnodex.bobby.database.ProviderLoader;
import com.garnodex.bobby.databinding.FragmentSearchSubscriptionBinding;
import com.garnodex.bobby.helper.ConversionHelper;
import com.garnodex.bobby.helper.SharedPreferencesHelper;
import com.garnodex.bobby.helper.ThemeHelper;
import com.garnodex.bobby.model.Provider;
import com.garnodex.bobby.view.SearchSubscriptionFragment;

import java.util.ArrayList;

import org.json.JSONException;

public class SearchSubscriptionFragmentViewModel extends BaseObservable implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * The list the binding shows; it is replaced with a new list on each load and on each
     * published filter result, so views must read it through the binding.
     */
    @Bindable
    private ObservableList<Provider> providerlist;
    /**
     * Unfiltered source for ValueFilter; only printProviders reassigns it, so each search starts
     * from every loaded provider rather than from the previous result.
     */
    private ObservableList<Provider> providerFilterList;
    private Context context;
    private FragmentSearchSubscriptionBinding binding;
    private ValueFilter valueFilter;
    private onAddMutableSubscriptionItemClickListener mAddMutableClickListener;
    private onAddSubscriptionItemClickListener mAddClickListener;
    /**
     * Last non-empty filter text; it is null until the first non-empty filter runs and is not
     * cleared when the text is emptied.
     */
    private String filterValue;
    private TextView noProvidersText;
    private LinearLayout noProvidersLayout;
    private Button noProvidersButtonText;
    private RecyclerView providersView;


    /**
     * Throws a RuntimeException unless the context implements
     * onAddMutableSubscriptionItemClickListener, so the host activity must provide that callback.
     */
    public SearchSubscriptionFragmentViewModel(Context context, FragmentSearchSubscriptionBinding binding, SearchSubscriptionFragment fragment) {
        this.context = context;
        this.binding = binding;
        this.binding.setViewmodel(this);
        this.providerlist = new ObservableArrayList<>();
        providerFilterList = new ObservableArrayList<>();
        noProvidersText = binding.noProviderText;
        noProvidersLayout = binding.layoutNoProvider;
        noProvidersButtonText = binding.btnCreateCostumeSubFromSearch;
        providersView = binding.recyclerviewSearchSubscriptions;
        if (context instanceof onAddMutableSubscriptionItemClickListener) {
            mAddMutableClickListener = (onAddMutableSubscriptionItemClickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement onAddMutableSubscriptionItemClickListener");
        }

        PreferenceManager.getDefaultSharedPreferences(this.context);
        // Theme index 1 selects the dark colours; any other index falls through to the light ones.
        int theme = ThemeHelper.getThemeIndex(context);

        if (theme == 1) {
            binding.mainSearchLayout.setBackgroundColor(context.getResources().getColor(R.color.darkThemeColorPrimary, null));
            binding.layoutNoProvider.setBackgroundColor(context.getResources().getColor(R.color.darkThemeColorPrimary, null));
            binding.noProviderText.setTextColor(context.getResources().getColor(R.color.colorPrimary, null));
        } else {
            binding.mainSearchLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary, null));
            binding.layoutNoProvider.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary, null));
            binding.noProviderText.setTextColor(context.getResources().getColor(R.color.colorFont, null));
        }
    }

    /**
     * Creates the filter on first call and returns that same instance afterwards.
     */
    public Filter getFilter() {
        if (valueFilter == null) {
            return valueFilter = new ValueFilter();
        } else {
            return valueFilter;
        }
    }

    private void printProviders(Cursor providers) {
        ArrayList<String> providerList = new ArrayList<>();
        SharedPreferencesHelper sph = new SharedPreferencesHelper();
        // If the stored ids fail to parse, the list stays empty and every provider is marked as
        // not created.
        try {
            providerList = sph.getProviders(context);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        boolean inList;
        // Each delivery fills a new list, so a cursor delivered again shows every provider once.
        providerlist = new ObservableArrayList<>();
        if (providers.moveToFirst()) {
            do {
                final Provider provider = new Provider();
                provider.setId(providers.getString(providers.getColumnIndex("id")));
                provider.setName(providers.getString(providers.getColumnIndex("name")));
                // The colour column is prefixed with '#' for Color.parseColor, e.g. "FF0000"
                // becomes "#FF0000"; parseColor throws IllegalArgumentException on text it cannot
                // read.
                provider.setColor(Color.parseColor("#" + providers.getString(providers.getColumnIndex("color"))));
                provider.setImageSource(ConversionHelper.getResId(providers.getString(providers.getColumnIndex("id"))));
                inList = false;
                // The flag is only ever set to true, so a duplicate stored id gives the same
                // result as a single one.
                for (String id : providerList) {
                    if (provider.getId().equals(id)) {
                        inList = true;
                    }
                }
                provider.setCreated(inList);
                providerlist.add(provider);
            } while (providers.moveToNext());
        }
        // Both fields now reference one list; publishResults later replaces only providerlist,
        // leaving this one as the full source.
        providerFilterList = providerlist;
        binding.setProviderlist(providerlist);
        notifyPropertyChanged(BR.providerlist);
        // The cursor is closed here after all rows are copied, so it must not be read again by the
        // caller.
        providers.close();
    }

    public interface onAddSubscriptionItemClickListener {
        void addSubscription(Provider provider);
    }

    public interface onAddMutableSubscriptionItemClickListener {
        void addMutableSubscription(String text);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new ProviderLoader(context);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null cursor is only logged, and the current list stays on screen.
        if (null != data) {
            data.getCount();
            printProviders(data);
        } else {
            Log.d("searchsubviewmodel", "onLoadFinished: No data found yet");
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Does nothing unless mAddClickListener has been assigned.
     */
    public void addNewSubscription(Provider provider) {
        if (mAddClickListener != null) {
            Log.d("Click event", "add");
            mAddClickListener.addSubscription(provider);
        }
    }

    public void addNewMutableSubscription() {
        if (mAddMutableClickListener != null) {
            Log.d("Click event", "add");
            // Passes the last non-empty filter text, which is null if the user has not typed yet.
            mAddMutableClickListener.addMutableSubscription(filterValue);
        }
    }

    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint takes the else branch and returns the whole source
            // without touching filterValue.
            if (constraint != null && constraint.length() > 0) {
                filterValue = constraint.toString();
                ObservableList<Provider> filterList = new ObservableArrayList<>();

                for (int i = 0; i < providerFilterList.size(); i++) {
                    // Matching is a case-insensitive substring test, e.g. "net" becomes "NET",
                    // which "NETFLIX" contains, so "Netflix" is kept.
                    if ((providerFilterList.get(i).getName().toUpperCase()).contains(constraint.toString().toUpperCase())) {
                        filterList.add(providerFilterList.get(i));
                    }
                }

                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = providerFilterList.size();
                results.values = providerFilterList;
            }
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @SuppressLint("SetTextI18n")
        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast is safe only because performFiltering always stores an
            // ObservableList<Provider> in values.
            providerlist = (ObservableList<Provider>) results.values;
            binding.setProviderlist(providerlist);
            notifyPropertyChanged(BR.providerlist);
            // The message is rebuilt on every publish using filterValue, but the visibility check
            // below shows it only when the result is empty.
            noProvidersText.setText(Html.fromHtml(context.getResources().getString(R.string.no_provider_fount_before) + " <b>" + filterValue + "</b>,<br /> " + context.getResources().getString(R.string.no_provider_fount_after)));
            noProvidersButtonText.setText("Create \"" + filterValue + "\"");
            // Zero matches hide the list and show the create panel; any match reverses that.
            if (providerlist.size() == 0) {
                noProvidersLayout.setVisibility(View.VISIBLE);
                providersView.setVisibility(View.GONE);
            } else {
                noProvidersLayout.setVisibility(View.GONE);
                providersView.setVisibility(View.VISIBLE);
            }
        }
    }

}
