/*
 * Lets the user pick a default currency from a list. onStart starts a CurrencyLoader, and when its
 * cursor arrives setAdapter turns each row's currencyCode into a Currency and shows them through
 * CurrencyAdapter. Tapping a row stores its position and text in the default shared preferences.
 * Each row redraw reads that stored position back to place the checkmark, and the row colours
 * follow the theme index read in onCreateView.
 */
package com.garnodex.bobby.view;

import android.app.Fragment;
import android.app.ListFragment;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garnodex.bobby.R;
import com.garnodex.bobby.database.CurrencyLoader;
import com.garnodex.bobby.helper.ThemeHelper;
import com.garnodex.bobby.model.Currency;

import java.util.ArrayList;
import java.util.List;

public class SettingsCurrenciesFragment extends ListFragment implements
        LoaderManager.LoaderCallbacks<Cursor>, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set in onCreateView and read by the inner adapter for each row, so rows take the theme in
     * force when the view was made.
     */
    private int prefsThemeID;
    /**
     * Rebuilt on every load; the click handler indexes it by the tapped position, so it must be
     * the same list the adapter shows.
     */
    private List<Currency> currencyList;

    public static Fragment newInstance() {
        return new SettingsCurrenciesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_settings_list, container, false);
        LinearLayout background = rootView.findViewById(R.id.layout_currencies);

        prefsThemeID = ThemeHelper.getThemeIndex(getContext());

        if (prefsThemeID == 1) {
            background.setBackgroundColor(getResources().getColor(R.color.darkThemeColorPrimary, null));
        } else {
            background.setBackgroundColor(getResources().getColor(R.color.colorPrimary, null));
        }
        return rootView;
    }

    private void setAdapter(Cursor cursor) {

        currencyList = new ArrayList<>();
        ListView listView = getListView();

        // On an empty cursor moveToFirst leaves it past the last row, so the loop adds nothing and
        // an empty list is shown.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Currency currency = new Currency(cursor.getString(cursor.getColumnIndex("currencyCode")));
            currencyList.add(currency);
            cursor.moveToNext();
        }

        final CurrencyAdapter adapter = new CurrencyAdapter(getContext(), currencyList);
        setListAdapter(adapter);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                SharedPreferences.Editor editor = preferences.edit();
                // The choice is stored by list position, not by code: tapping the third row saves
                // "2". It points at the same currency only while the loader returns rows in the
                // same order.
                editor.putString("PREFS_DEFAULD_CURRENCY_ID", String.valueOf(position));
                // String.valueOf stores the Currency's toString text, the same text each row shows
                // as its title.
                editor.putString("PREFS_DEFAULD_CURRENCY", String.valueOf(currencyList.get(position)));
                editor.apply();
                // Redraws the rows so getView reads the new position and moves the checkmark.
                adapter.notifyDataSetChanged();
            }

        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loader id 0 is reused if it already exists; onLoadFinished then rebuilds the list from
        // the cursor.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CurrencyLoader(getContext());
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        setAdapter(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        getResources().getString(R.string.key_currency);
    }

    class CurrencyAdapter extends BaseAdapter {
        private final Context context;
        private final List<Currency> rowItems;

        CurrencyAdapter(Context context, List<Currency> rowItem) {
            this.context = context;
            this.rowItems = rowItem;
        }

        @Override
        public int getCount() {
            return rowItems.size();
        }

        @Override
        public Object getItem(int position) {
            return rowItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // List.indexOf returns the first element equal to this item, so for distinct
            // currencies the id equals the position.
            return rowItems.indexOf(getItem(position));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Read again for each row so a new choice shows after notifyDataSetChanged; the
            // default "-1" matches no position, so no row is checked until one is picked.
            int prefsListPosition = Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("PREFS_DEFAULD_CURRENCY_ID", "-1"));

            LayoutInflater inflater = LayoutInflater.from(context);

            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.row_title_checkmark, null);
                holder = new ViewHolder();
                holder.txtTitle = convertView.findViewById(R.id.title);
                holder.imageView = convertView.findViewById(R.id.icon);
                // The holder keeps the child views in the row's tag, so recycled rows skip
                // findViewById.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Currency currency = (Currency) getItem(position);
            holder.txtTitle.setText(currency.toString());

            if (position == prefsListPosition) {
                holder.imageView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned
                // whether a row is checked or not.
                holder.imageView.setVisibility(View.INVISIBLE);
            }

            // Pick correct colors based on prefsThemeID setting
            if (prefsThemeID == 1) {
                holder.txtTitle.setTextColor(getResources().getColor(R.color.colorPrimary, null));
            } else {
                holder.txtTitle.setTextColor(getResources().getColor(R.color.colorFont, null));
            }
            return convertView;
        }

        private class ViewHolder {
            TextView txtTitle;
            ImageView imageView;
        }
    }
}
