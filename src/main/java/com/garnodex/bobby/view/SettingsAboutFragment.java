/*
 * Shows the About page: it inflates the layout, writes a fixed version string into the version
 * label, and colours the background and two text labels for the current theme.
 */
package com.garnodex.bobby.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnodex.bobby.R;
import com.garnodex.bobby.helper.ThemeHelper;

public class SettingsAboutFragment extends Fragment {

    public static SettingsAboutFragment newInstance() {
        return new SettingsAboutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass result is discarded; the view returned is the one inflated on the next
        // line.
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_settings_about, container, false);

        LinearLayout background = rootView.findViewById(R.id.AboutLayout);
        TextView tvDesignedBy = rootView.findViewById(R.id.designed_by);
        TextView tvWithLoveIn = rootView.findViewById(R.id.bottom_text);
        TextView tvVersion = rootView.findViewById(R.id.version);

        // The version label gets a literal set in code, so it changes only when this line does.
        tvVersion.setText("0.9.9.7");

        // Pick correct colors based on the theme setting
        if (ThemeHelper.getThemeIndex(getContext()) == 1) {
            // Theme index 1 is the dark scheme, with a dark background and primary-coloured text;
            // any other index gets a primary background and the regular font colour.
            background.setBackgroundColor(getResources().getColor(R.color.darkThemeColorPrimary, null));
            tvDesignedBy.setTextColor(getResources().getColor(R.color.colorPrimary, null));
            tvWithLoveIn.setTextColor(getResources().getColor(R.color.colorPrimary, null));
        } else {
            background.setBackgroundColor(getResources().getColor(R.color.colorPrimary, null));
            tvDesignedBy.setTextColor(getResources().getColor(R.color.colorFont, null));
            tvWithLoveIn.setTextColor(getResources().getColor(R.color.colorFont, null));
        }
        return rootView;
    }

}
