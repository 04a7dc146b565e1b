/*
 * Shows a list of Provider items as RecyclerView rows built from the row_provider data-binding
 * layout, and reports taps back to the host context. onCreateViewHolder inflates a row and takes
 * the listener from the context. onBindViewHolder sets the added or add icon and the theme tint,
 * then binds the Provider. Each ViewHolder looks up the tapped Provider in the same list on click,
 * so the providers list and mListener are shared between the adapter and its inner class.
 */
package com.garnodex.bobby.adapter;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnodex.bobby.R;
import com.garnodex.bobby.databinding.RowProviderBinding;
import com.garnodex.bobby.helper.ThemeHelper;
import com.garnodex.bobby.model.Provider;

public class AddSubscriptionAdapter extends RecyclerView.Adapter<AddSubscriptionAdapter.ViewHolder> {

    /**
     * Held by reference, and read when binding, counting and clicking. The adapter adds no change
     * callback to it, so whoever changes the list must call the adapter's notify methods.
     */
    private ObservableList<Provider> providers = null;

    private ObservableList<Provider> providerFilterList = null;

    private final Context context;
    private AddSubscriptionEntryListener mListener;

    public AddSubscriptionAdapter(ObservableList<Provider> providers, Context context) {
        this.providers = providers;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        RowProviderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_provider, parent, false);

        ViewHolder holder = new ViewHolder(binding);

        // The host context must implement AddSubscriptionEntryListener; otherwise creating the first
        // row throws, so the adapter cannot be shown from any other context. The listener is
        // reassigned on every holder creation, always to the same context.
        if (context instanceof AddSubscriptionEntryListener) {
            mListener = (AddSubscriptionEntryListener)context;
        }
        else {
            throw new RuntimeException(context.toString() + " must implement AddSubscriptionEntryListener");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(AddSubscriptionAdapter.ViewHolder holder, int position) {
        Provider p = providers.get(position);


        // Both branches set an image, so a recycled row never keeps the previous provider's icon:
        // created providers get the check mark, others the add icon.
        if (p.isCreated()){
            holder.imageViewAdded.setImageResource(R.drawable.ic_edit_check_mark_white);
        }else {
            holder.imageViewAdded.setImageResource(R.drawable.ic_add);
        }

        int themeId = ThemeHelper.getThemeIndex(context);

        // Theme index 1 tints the row with darkThemeColorPrimary; any other index uses
        // colorPrimary.
        if (themeId == 1){
            holder.rowInside.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.darkThemeColorPrimary));
        }else {
            holder.rowInside.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorPrimary));
        }

        holder.getBinding().setProvider(p);
        // Applies the binding now rather than on the next frame, so the row is filled before
        // RecyclerView measures it.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    /**
     * Non-static so onClick can read the enclosing adapter's providers list and mListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {

        final RowProviderBinding binding;

        private final ImageView imageViewProviderIcon;
        private final TextView textviewProviderName;
        private final ImageView imageViewAdded;

        private final ConstraintLayout rowInside;
        private final FrameLayout row;

        ViewHolder(RowProviderBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            rowInside = binding.cardViewAddSubRowInside;
            row = binding.cardViewAddSubRow;
            imageViewProviderIcon = binding.imageViewProviderLogo;
            textviewProviderName = binding.textViewProviderName;
            imageViewAdded = binding.imageViewAccepted;


            binding.getRoot().setOnClickListener(this);

        }

        RowProviderBinding getBinding() {
            return binding;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is NO_POSITION (-1) while the row is being removed or rebound;
            // such a tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The position is read at tap time, so after inserts or moves the Provider is the one
            // this row now shows.
            Provider p = providers.get(getAdapterPosition());
            // mListener is set in onCreateViewHolder, before any row exists to be tapped.
            if(mListener != null){
                mListener.onAddSubscriptionEntryClicked(p);
            }
        }
    }

    /**
     * Binding adapter for an int android:src: if setting the resource throws, the id is logged and
     * placeholder_image is shown instead.
     */
    @BindingAdapter("android:src")
    public void setLogoResource(ImageView imageView, int logoResource) {
        try {
            imageView.setImageResource(logoResource);
        } catch (Exception e){
            Log.d("setLogoResource", "setLogoResource: " + logoResource + " not found!");
            imageView.setImageResource(R.drawable.placeholder_image);
        }
    }


    /**
     * Implemented by the host context, which receives the Provider of each tapped row.
     */
    public interface AddSubscriptionEntryListener{
        void onAddSubscriptionEntryClicked(Provider p);
    }
}
