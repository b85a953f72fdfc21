/*
 * Binds a list of Hour items to data-bound hour cards in a RecyclerView. onCreateViewHolder
 * inflates hour_full_list_adapter with an inflater made on the first call. The ViewHolder scales
 * the card and icon from the 1080-px design, and bindServer passes the hour and the first units
 * entry to the binding. The list is kept by reference, so updates show only after the owner
 * notifies the adapter.
 */
package com.galradex.distancelandareameasure.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.HourFullListAdapterBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.model.Hour;
import com.galradex.distancelandareameasure.weather.utils.Common;

import java.util.ArrayList;

/**
 * The main page's hour strip: one card (time, icon, temperature) for each coming hour.
 */
public class HourMainAdapter extends RecyclerView.Adapter<HourMainAdapter.ViewHolder> {
    Context context;
    /**
     * Kept as given, not copied; the item count and bound rows always reflect its current
     * contents.
     */
    ArrayList<Hour> arrayList;
    LayoutInflater layoutInflater;

    public HourMainAdapter(Context context, ArrayList<Hour> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public HourMainAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Made on the first holder and reused after that.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        // attachToParent is false because RecyclerView attaches item views itself.
        HourFullListAdapterBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.hour_full_list_adapter, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HourMainAdapter.ViewHolder holder, int position) {
        holder.bindServer(arrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Inner class, so the constructor can use the adapter's context for the screen metrics.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        HourFullListAdapterBinding binding;

        public ViewHolder(HourFullListAdapterBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // Reloads the screen size into NewHelperResizer's static fields, which setSize depends
            // on.
            NewHelperResizer.getheightandwidth(context);
            // Height is scaled by width here. On a 1440-px-wide screen the card becomes 266 by 400
            // px.
            NewHelperResizer.setSize(itemView.cardView, 200, 300, true);
            // The icon scales the same way: 100 becomes 133 px on a 1440-px-wide screen.
            NewHelperResizer.setSize(itemView.imageViewTwo, 100, 100, true);
        }

        public void bindServer(Hour hour) {
            binding.setHour(hour);
            // Units come from the first entry of Common.arrayListUnits, which must exist.
            binding.setUnit(Common.arrayListUnits.get(0));
            // Forces the bindings at once, so a reused card shows this hour right away.
            binding.executePendingBindings();
        }
    }
}
