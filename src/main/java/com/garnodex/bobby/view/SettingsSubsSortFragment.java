/*
 * Lists the subscription sort orders and saves the position of the tapped row as PREFS_SORTING_ID
 * in the default SharedPreferences. The inner adapter reads that value again on every getView call
 * and shows a checkmark on the matching row, so notifyDataSetChanged after a tap is enough to move
 * the mark. Only the "none" row is offered below API 24, and on API 24 and higher five rows appear
 * in the order that SettingsFragment's summary switch expects. The adapter is rebuilt in both
 * onStart and onResume, and prefsThemeID is set in onCreateView before either runs.
 */
package com.garnodex.bobby.view;

import android.app.Fragment;
import android.app.ListFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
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
import com.garnodex.bobby.helper.ThemeHelper;

import java.util.ArrayList;
import java.util.List;

public class SettingsSubsSortFragment extends ListFragment {

    /**
     * Theme index read in onCreateView. The inner adapter reads it to choose the title colour,
     * which is why the adapter is a non-static inner class.
     */
    private int prefsThemeID;

    public static Fragment newInstance() {
        return new SettingsSubsSortFragment();
    }

    class TitleCheckmarkAdapter extends BaseAdapter {

        private final Context context;
        private final List<String> rowItems;

        TitleCheckmarkAdapter(Context context, List<String> rowItems) {
            this.context = context;
            this.rowItems = rowItems;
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
            // Returns the position of the first row with the same title.
            return rowItems.indexOf(getItem(position));
        }

        /* view holder class */
        class ViewHolder {
            ImageView imageView;
            TextView txtTitle;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Read on each row bind rather than cached, so the checkmark always reflects the
            // latest saved choice.
            int prefsSortingID = PreferenceManager.getDefaultSharedPreferences(context)
                    .getInt("PREFS_SORTING_ID", 0);

            LayoutInflater mInflater = LayoutInflater.from(context);
            ViewHolder holder;


            // Reuses recycled rows, inflating a row and attaching a ViewHolder only when
            // convertView is null. This saves a findViewById on each rebind.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.row_title_checkmark, null);
                holder = new ViewHolder();
                holder.txtTitle = convertView.findViewById(R.id.title);
                holder.imageView = convertView.findViewById(R.id.icon);
                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();

            String title = (String) getItem(position);
            holder.txtTitle.setText(title);
            // The stored id is a row index. For example, with the value 3 only the fourth row, the
            // colour sort, shows the checkmark. INVISIBLE rather than GONE keeps every title in
            // the same position.
            if (position == prefsSortingID) {
                holder.imageView.setVisibility(View.VISIBLE);
            } else {
                holder.imageView.setVisibility(View.INVISIBLE);
            }

            // Under theme 1 the titles use the primary colour, and under any other theme they use
            // the regular font colour.
            if (prefsThemeID == 1) {
                holder.txtTitle.setTextColor(getResources()
                        .getColor(R.color.colorPrimary, null));
            } else {
                holder.txtTitle.setTextColor(getResources()
                        .getColor(R.color.colorFont, null));
            }
            return convertView;
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // The superclass view is created and then discarded, and a custom layout is returned
        // instead. That layout must contain a ListView with the standard list id for getListView
        // to work.
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_settings_list, container, false);
        LinearLayout layout = rootView.findViewById(R.id.layout_currencies);

        // Must be set here, because getView reads it while binding rows and runs only after the
        // view exists.
        prefsThemeID = ThemeHelper.getThemeIndex(getContext());

        if (prefsThemeID == 1) {
            layout.setBackgroundColor(
                    getResources().getColor(R.color.darkThemeColorPrimary, null));
        } else {
            layout.setBackgroundColor(
                    getResources().getColor(R.color.colorPrimary, null));
        }
        return rootView;
    }

    /**
     * Rebuilds the rows and the click handler. The row order defines the stored ids, so it must
     * stay in step with the switch in SettingsFragment.setSummaries.
     */
    private void setAdapter() {
        List<String> values = new ArrayList<>();
        final ListView listView = getListView();

        values.add(getResources().getString(R.string.sort_none));

        // Below API 24 only the "none" option is listed, so the only id that can be stored from
        // here is 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            values.add(getResources().getString(R.string.sort_latest));
            values.add(getResources().getString(R.string.sort_a_z));
            values.add(getResources().getString(R.string.sort_color));
            values.add(getResources().getString(R.string.sort_payment_Date));
        }

        final TitleCheckmarkAdapter adapter = new TitleCheckmarkAdapter(
                getContext(),
                values);
        setListAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Saves the tapped row's position directly as the sort id. apply writes
                // asynchronously, but the in-memory value updates at once, so the refresh below
                // already sees it.
                SharedPreferences.Editor editor =
                    PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                editor.putInt("PREFS_SORTING_ID", position);
                editor.apply();

                // Redraws the rows so getView moves the checkmark to the newly stored position.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        setAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called again on resume, so the adapter and the click handler are replaced once more each
        // time the screen becomes visible.
        setAdapter();
    }
}
