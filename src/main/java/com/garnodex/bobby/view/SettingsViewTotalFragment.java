/*
 * Shows a three-row list for choosing how expenses are summarised and stores the chosen row index
 * under PREFS_EXPENSES_ID in default preferences. onCreateView themes the background and caches
 * the theme index in a field that the inner adapter reads for title colours. The list is built in
 * setAdapter, which needs the view to exist and is called from onStart and onResume. Each row
 * re-reads the saved index to decide whether its checkmark shows, so a tap only has to save the
 * index and redraw.
 */
package com.garnodex.bobby.view;

import android.app.Fragment;
import android.app.ListFragment;
import android.content.Context;
import android.content.SharedPreferences;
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

public class SettingsViewTotalFragment extends ListFragment {

    /**
     * Theme index cached in onCreateView and read by the adapter's getView; a value of 1 picks the
     * dark-named colours.
     */
    private int prefsThemeID;

    public static Fragment newInstance() {
        return new SettingsViewTotalFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_settings_list, container, false);
        LinearLayout background = rootView.findViewById(R.id.layout_currencies);

        prefsThemeID = ThemeHelper.getThemeIndex(getContext());

        // Index 1 uses darkThemeColorPrimary as the background; every other index uses
        // colorPrimary.
        if (prefsThemeID == 1) {
            background.setBackgroundColor(getResources().getColor(R.color.darkThemeColorPrimary, null));
        } else {
            background.setBackgroundColor(getResources().getColor(R.color.colorPrimary, null));
        }
        return rootView;
    }

    private void setAdapter(){
        List<String> rowItems = new ArrayList<>();
        // getListView needs the fragment's view, so this runs from onStart and onResume, after
        // onCreateView.
        final ListView listView = getListView();
        rowItems.add(getResources().getString(R.string.average_expenses));
        rowItems.add(getResources().getString(R.string.remaining_expenses));
        rowItems.add(getResources().getString(R.string.total_expenses));
        // The order of the additions fixes the saved values: 0, 1 and 2 map to the first, second
        // and third string.
        final TitleDescCheckmarkAdapter adapter =  new TitleDescCheckmarkAdapter(getContext(), rowItems);

        setListAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                SharedPreferences.Editor editor = sharedPreferences.edit();

                // The row position is stored as it is, so the saved value is the list index.
                editor.putInt("PREFS_EXPENSES_ID", position);
                editor.apply();
                // The redraw makes every row re-read the new index in getView, which moves the
                // checkmark.
                adapter.notifyDataSetChanged();
            }
        });
        //scroll to the saved selection
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Scrolls so the saved row is in view; when nothing is saved, this is row 0.
        listView.setSelection(sharedPreferences.getInt("PREFS_EXPENSES_ID", 0));
    }

    @Override
    public void onStart() {
        super.onStart();
        setAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        setAdapter();
    }

    /**
     * Adapter over plain strings; it keeps no selection state, and getView takes the selection
     * from preferences each time.
     */
    class TitleDescCheckmarkAdapter extends BaseAdapter {
        private final Context context;
        private final List<String> rowItems;

        TitleDescCheckmarkAdapter(Context context, List<String> rowItems) {
            this.context = context;
            this.rowItems = rowItems;

        }

        class ViewHolder {
            TextView txtTitle;
            TextView txtDesc;
            ImageView imageView;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            //fill list with the current selection
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // Read for each row, so an index saved by the click handler shows on the next redraw.
            int selectedPosition = sharedPreferences.getInt("PREFS_EXPENSES_ID", 0);

            LayoutInflater mInflater = LayoutInflater.from(context);
            ViewHolder holder;


            // A recycled row reuses the ViewHolder kept in its tag, which skips the inflate and
            // the findViewById calls.
            if (convertView == null ) {
                convertView = mInflater.inflate(R.layout.row_title_desc_checkmark, null);
                holder = new ViewHolder();

                holder.txtTitle = convertView
                        .findViewById(R.id.title);
                holder.txtDesc = convertView.findViewById(R.id.desc);
                holder.imageView = convertView.findViewById(R.id.icon);

                convertView.setTag(holder);
            }           else {

                holder = (ViewHolder) convertView.getTag();
            }

            // Each string must contain ", " so the split has at least two parts; "A, B" gives
            // title "A" and description "B", and any text after a second ", " is dropped.
            String[] content = ((String) getItem(position)).split(", ");
            holder.txtTitle.setText(content[0]);
            holder.txtDesc.setText(content[1]);

            if(position == selectedPosition){
                holder.imageView.setVisibility(View.VISIBLE);
            }else{
                holder.imageView.setVisibility(View.INVISIBLE);
            }

            // Uses the fragment's cached theme index, which onCreateView sets.
            if(prefsThemeID == 1){
                holder.txtTitle.setTextColor(getResources().getColor(R.color.colorPrimary, null));
            }else{
                holder.txtTitle.setTextColor(getResources().getColor(R.color.colorFont, null));
            }

            return convertView;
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
            // indexOf returns the first match, so for these three distinct strings the id equals
            // the position; repeated strings would share the index of the first one.
            return rowItems.indexOf(getItem(position));
        }
    }
}
