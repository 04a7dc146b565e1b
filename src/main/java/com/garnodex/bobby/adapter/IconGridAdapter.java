/*
 * Fills one grid cell per icon name in the list. It reuses recycled cells and resolves each name
 * to a drawable through ConversionHelper.getResId. It then tints the icon by theme and gives an
 * active background to the cell whose name equals currentObjectId.
 */
package com.garnodex.bobby.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garnodex.bobby.R;
import com.garnodex.bobby.helper.ConversionHelper;
import com.garnodex.bobby.helper.ThemeHelper;

import java.util.List;
import java.util.Objects;

public class IconGridAdapter extends ArrayAdapter<String> {

    /**
     * Name of the icon to mark as active; compared with each item by equals.
     */
    private final String currentObjectId;
    private final Context context;

    public IconGridAdapter(@NonNull Context context, int resource, @NonNull List<String> objects, String currentObjectId) {
        super(context, resource, objects);
        this.context = context;
        this.currentObjectId = currentObjectId;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        int themeId = ThemeHelper.getThemeIndex(context);

        View iconGrid = convertView;

        // A recycled cell is reused as it is; a new one is inflated only when convertView is null.
        if (iconGrid == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            iconGrid = inflater.inflate(R.layout.griditem_icon, null);
        }

        String iconName = getItem(position);

        ImageView iconImgView = iconGrid.findViewById(R.id.icon);

        // If the lookup or setImageResource throws, the failure is only logged and the image view
        // keeps whatever it last showed.
        try {
            iconImgView.setImageResource(ConversionHelper.getResId(iconName));
        } catch (Exception e) {
            Log.d("TAG: image set Resource", "getView: exeption");
        }

        // Theme index 1 tints the icon with colorPrimary; any other index uses colorFont.
        if (themeId == 1){
            iconImgView.setColorFilter(context.getResources().getColor(R.color.colorPrimary, null));
        }else {
            iconImgView.setColorFilter(context.getResources().getColor(R.color.colorFont, null));
        }

        // A null icon name throws here. Only the active icon's cell gets the active background; a
        // recycled cell showing another icon has it cleared.
        if (Objects.requireNonNull(iconName).equals(currentObjectId)) {
            RelativeLayout iconRelativeView = iconGrid.findViewById(R.id.layout_icon);
            iconRelativeView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_icon_active));
        } else {
            iconGrid.findViewById(R.id.layout_icon).setBackground(null);
        }
        return iconGrid;
    }
}
