/*
 * The same binding adapters as for providers, here for Subscription lists, image sources and
 * numeric EditText fields, with -1 standing for empty text. Two behaviours differ from the
 * provider version. setImageResource has no placeholder fallback. The double setter writes text on
 * every update without comparing it with the current text.
 */
package com.garnodex.bobby.binders;

import android.databinding.BindingAdapter;
import android.databinding.InverseBindingAdapter;
import android.databinding.ObservableList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.garnodex.bobby.adapter.SubscriptionAdapter;
import com.garnodex.bobby.model.Subscription;

/**
 * Binding utilities for binding Subscription data to the interface
 */
public class SubscriptionBinder {

    /**
     * Each call builds a fresh SubscriptionAdapter and replaces the old one. A null list keeps the
     * current adapter.
     */
    @BindingAdapter(value = "items")
    public static void setItems(RecyclerView recyclerView, ObservableList<Subscription> items) {
        if( items != null ) {
            SubscriptionAdapter adapter = new SubscriptionAdapter(items,recyclerView.getContext());
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Zero and negative values show an empty field, so the -1 that getIntText returns for empty text
     * comes back as empty text.
     */
    @BindingAdapter(value = "android:text")
    public static void setText( EditText view, int newValue) {
        // Values of zero or below show empty text, so the -1 that getIntText returns for an empty
        // field stays empty.
        if(newValue > 0) {
            view.setText(Integer.toString(newValue));
        } else {
            view.setText("");
        }
    }

    @BindingAdapter({"android:src"})
    public static void setImageUri(ImageView view, String imageUri) {
        // A null string clears the image instead of reaching Uri.parse.
        if (imageUri == null) {
            view.setImageURI(null);
        } else {
            view.setImageURI(Uri.parse(imageUri));
        }
    }

    @BindingAdapter({"android:src"})
    public static void setImageUri(ImageView view, Uri imageUri) {
        view.setImageURI(imageUri);
    }

    @BindingAdapter({"android:src"})
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @BindingAdapter({"android:src"})
    public static void setImageResource(ImageView view, int resource){
        // Any exception from loading the resource goes on to the caller.
        view.setImageResource(resource);
    }

    @InverseBindingAdapter(attribute = "android:text")
    public static int getIntText(EditText view) {
        // -1 marks empty text. Non-numeric text makes Integer.parseInt throw.
        int value = -1;
        if(!view.getText().toString().isEmpty())
            value = Integer.parseInt(view.getText().toString());

        return value;
    }

    @BindingAdapter(value = "android:text")
    public static void setText( EditText view, double newValue) {
        // Every positive value is written as Double.toString text whatever is typed, e.g. 2.0
        // shows as "2.0".
        if(newValue > 0) {
            view.setText(Double.toString(newValue));
        } else {
            view.setText("");
        }
    }

    @InverseBindingAdapter(attribute = "android:text")
    public static double getDoubleText(EditText view) {
        String amount = view.getText().toString();
        double value = -1;
        if(!view.getText().toString().isEmpty()){
            // A lone dot becomes "0." so it parses to 0.0 instead of throwing.
            if(amount.equals("."))
                amount = amount.replace(".", "0.");

            value = Double.parseDouble(amount);
        }
        return value;
    }
}
