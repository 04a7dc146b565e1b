/*
 * Shows Subscription items as RecyclerView rows from the row_subscription data-binding layout and
 * reports taps to the host context. onBindViewHolder first sizes the name and amount text views
 * from the description and billing fields. It then picks the row tint and content colours from the
 * subscription colour and the theme, and finally binds the Subscription. Each Viewholder looks up
 * the tapped item in the same subscriptions list, and mListener, set when a holder is created, is
 * read on click.
 */
package com.garnodex.bobby.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.preference.PreferenceManager;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnodex.bobby.R;
import com.garnodex.bobby.databinding.RowSubscriptionBinding;
import com.garnodex.bobby.helper.ConversionHelper;
import com.garnodex.bobby.helper.ThemeHelper;
import com.garnodex.bobby.model.Subscription;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.Viewholder> {

    /**
     * Held by reference and read when binding, counting and clicking. The adapter registers no
     * change callback, so callers that change it must notify the adapter.
     */
    private ObservableList<Subscription> subscriptions = null;

    private final Context context;
    private SubscriptionEntryListener mListener;

    public SubscriptionAdapter(ObservableList<Subscription> subscriptions, Context context) {
        this.subscriptions = subscriptions;
        this.context = context;
    }

    @Override
    public SubscriptionAdapter.Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        final RowSubscriptionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_subscription, parent, false);

        Viewholder holder = new Viewholder(binding);

        // The host context must implement SubscriptionEntryListener or the first holder creation
        // throws.
        if (context instanceof SubscriptionEntryListener) {
            mListener = (SubscriptionEntryListener)context;
        }
        else {
            throw new RuntimeException(context.toString() + " must implement SubscriptionEntryListener");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(SubscriptionAdapter.Viewholder holder, int position) {

        final Subscription sub = subscriptions.get(position);

        // With no description the name view takes the full row height; otherwise it wraps its
        // text. getDesc must not return null, or equals throws. Both cases set the height, so
        // recycled rows are reset.
        if (sub.getDesc().equals("")){
            holder.textViewsubscriptionName.getLayoutParams().height = ConstraintLayout.LayoutParams.MATCH_PARENT;
        }else {
            holder.textViewsubscriptionName.getLayoutParams().height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        }

        // The amount view wraps its text only when billing is fully set: a first billing date, an
        // interval and a non-zero period. If any of these is missing, it fills the row height
        // instead.
        if (sub.getFirstBillingDate() != null && sub.getBillingInterval() != null && sub.getBillingInterval().getPeriod() != 0){
            holder.textViewsubscriptionAmound.getLayoutParams().height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        }else {
            holder.textViewsubscriptionAmound.getLayoutParams().height = ConstraintLayout.LayoutParams.MATCH_PARENT;
        }

        // toHexString gives the ARGB int as lowercase hex without leading zeros; for example
        // opaque white, -1 or 0xFFFFFFFF, gives "ffffffff".
        String color = Integer.toHexString(sub.getColor());
        // Only light-coloured rows dim the logo below; every other row shows it opaque.
        holder.imageViewsubscriptionLogo.setImageAlpha(255);

        //noinspection ConstantConditions
        if (color.equals("ffffffff") || color.equals("00ffffff") || color.equals("ffffff") || color.equals("ff292f3e") || color.equals("292f3e")) {

            PreferenceManager.getDefaultSharedPreferences(context);

            // Rows in one of the listed colours ignore that colour and are themed instead. Index 0
            // gives a colorGrayBorderColor tint with colorFont logo and text; any other index
            // gives darkThemeColorBorder with colorPrimary.
            int themeId = ThemeHelper.getThemeIndex(context);

            // Every branch here and below sets the logo filter and all four text colours, so a
            // recycled row carries none over from its previous subscription.
            if (themeId == 0) {
                holder.row.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorGrayBorderColor));
                holder.imageViewsubscriptionLogo.setColorFilter(context.getResources().getColor(R.color.colorFont, null));
                holder.textViewsubscriptionName.setTextColor(context.getResources().getColor(R.color.colorFont, null));
                holder.textViewsubscriptionDesc.setTextColor(context.getResources().getColor(R.color.colorFont, null));
                holder.textViewsubscriptionAmound.setTextColor(context.getResources().getColor(R.color.colorFont, null));
                holder.textViewsubscriptionCycle.setTextColor(context.getResources().getColor(R.color.colorFont, null));
            }else {
                holder.row.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.darkThemeColorBorder));
                holder.imageViewsubscriptionLogo.setColorFilter(context.getResources().getColor(R.color.colorPrimary, null));
                holder.textViewsubscriptionName.setTextColor(context.getResources().getColor(R.color.colorPrimary, null));
                holder.textViewsubscriptionDesc.setTextColor(context.getResources().getColor(R.color.colorPrimary, null));
                holder.textViewsubscriptionAmound.setTextColor(context.getResources().getColor(R.color.colorPrimary, null));
                holder.textViewsubscriptionCycle.setTextColor(context.getResources().getColor(R.color.colorPrimary, null));
            }

        }else {
            // Other colours tint the row with the subscription's own ARGB value, and isColorDark
            // picks the content colour. Dark backgrounds get colorPrimary; light ones get
            // colorFontDarkerBlackTransparant plus a logo alpha of 150 out of 255.
            if(ConversionHelper.isColorDark(sub.getColor())){
                holder.row.setBackgroundTintList(ColorStateList.valueOf(sub.getColor()));
                holder.imageViewsubscriptionLogo.setColorFilter(context.getResources().getColor(R.color.colorPrimary, null));
                holder.textViewsubscriptionName.setTextColor(context.getResources().getColor(R.color.colorPrimary, null));
                holder.textViewsubscriptionDesc.setTextColor(context.getResources().getColor(R.color.colorPrimary, null));
                holder.textViewsubscriptionAmound.setTextColor(context.getResources().getColor(R.color.colorPrimary, null));
                holder.textViewsubscriptionCycle.setTextColor(context.getResources().getColor(R.color.colorPrimary, null));
            }else {
                holder.row.setBackgroundTintList(ColorStateList.valueOf(sub.getColor()));
                holder.imageViewsubscriptionLogo.setImageAlpha(150);
                holder.imageViewsubscriptionLogo.setColorFilter(context.getResources().getColor(R.color.colorFontDarkerBlackTransparant, null));
                holder.textViewsubscriptionName.setTextColor(context.getResources().getColor(R.color.colorFontDarkerBlackTransparant, null));
                holder.textViewsubscriptionDesc.setTextColor(context.getResources().getColor(R.color.colorFontDarkerBlackTransparant, null));
                holder.textViewsubscriptionAmound.setTextColor(context.getResources().getColor(R.color.colorFontDarkerBlackTransparant, null));
                holder.textViewsubscriptionCycle.setTextColor(context.getResources().getColor(R.color.colorFontDarkerBlackTransparant, null));
            }

        }


        holder.getBinding().setSubscription(sub);
        // Applies the binding now rather than on the next frame, so the row is filled before
        // RecyclerView measures it.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return subscriptions.size();
    }

    /**
     * Non-static so onClick can read the enclosing adapter's subscriptions list and mListener.
     */
    public class Viewholder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final RowSubscriptionBinding binding;

        private final ConstraintLayout row;
        private final ImageView imageViewsubscriptionLogo;
        private final TextView textViewsubscriptionName;
        private final TextView textViewsubscriptionDesc;
        private final TextView textViewsubscriptionAmound;
        private final TextView textViewsubscriptionCycle;

        /**
         * Caches the binding's row views for onBindViewHolder and makes the whole row root the tap
         * target.
         */
        Viewholder(RowSubscriptionBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            row = binding.cardViewSubRow;
            imageViewsubscriptionLogo = binding.imageViewsubscriptionLogo;
            textViewsubscriptionName = binding.textViewsubscriptionName;
            textViewsubscriptionDesc =  binding.textViewsubscriptionDesc;
            textViewsubscriptionAmound = binding.textViewsubscriptionAmound;
            textViewsubscriptionCycle = binding.textViewsubscriptionCycle;

            binding.getRoot().setOnClickListener(this);
        }

        RowSubscriptionBinding getBinding() {
            return binding;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is NO_POSITION (-1) during removal or rebinding; such a tap is
            // ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The position is read at tap time, so after inserts or moves the Subscription is the
            // one this row now shows.
            Subscription sub = subscriptions.get(getAdapterPosition());
            // mListener is set in onCreateViewHolder, before any row exists to be tapped.
            if(mListener != null){
                mListener.onSubscriptionClicked(sub);
            }
        }
    }

    /**
     * Binding adapter for an int android:src, passing the id straight to setImageResource.
     */
    @BindingAdapter("android:src")
    public void setLogoResource(ImageView imageView, int logoResource) {
        imageView.setImageResource(logoResource);
    }


    /**
     * Implemented by the host context, which receives the Subscription of each tapped row.
     */
    public interface SubscriptionEntryListener{
        void onSubscriptionClicked(Subscription s);
    }
}
