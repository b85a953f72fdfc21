/*
 * Binds a list of Forecastday items to data-bound day cards in a RecyclerView. onCreateViewHolder
 * inflates day_full_list_adapter through one shared inflater. The ViewHolder then sizes the card
 * and icon for the screen width, and bindServer passes the day and the first units entry to the
 * binding. The list is held by reference, so changes to it appear only after the owner notifies
 * the adapter.
 */
package com.galradex.distancelandareameasure.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.DayFullListAdapterBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.model.Forecastday;
import com.galradex.distancelandareameasure.weather.utils.Common;

import java.util.List;

/**
 * The main page's day strip: one card (date, icon, average temperature) for each forecast day.
 */
public class DaysMainAdapter extends RecyclerView.Adapter<DaysMainAdapter.ViewHolder> {
    Context context;
    /**
     * Held as passed, not copied; getItemCount and onBindViewHolder read it directly.
     */
    List<Forecastday> arrayList;
    LayoutInflater layoutInflater;

    public DaysMainAdapter(Context context, List<Forecastday> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public DaysMainAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created once from the parent's context and reused for every later holder.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        // attachToParent is false because RecyclerView adds the item view itself.
        DayFullListAdapterBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.day_full_list_adapter, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DaysMainAdapter.ViewHolder holder, int position) {
        holder.bindServer(arrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * An inner class, so its constructor can read the adapter's context to get the screen size.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        DayFullListAdapterBinding binding;

        public ViewHolder(DayFullListAdapterBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // Refreshes the static width and height before setSize reads them.
            NewHelperResizer.getheightandwidth(context);
            // With sameRatio true, both sides scale by width. On a 720-px-wide screen the card is
            // 720*200/1080 = 133 by 720*300/1080 = 200 px.
            NewHelperResizer.setSize(itemView.cardView, 200, 300, true);
            // The icon stays square: 100 design px gives 66 px on a 720-px-wide screen.
            NewHelperResizer.setSize(itemView.imageViewTwo, 100, 100, true);
        }

        public void bindServer(Forecastday forecastday) {
            binding.setForecast(forecastday);
            // Units come from the first entry of Common.arrayListUnits, which must exist.
            binding.setUnit(Common.arrayListUnits.get(0));
            // Applies the bindings now instead of on the next frame, so a recycled card does not
            // briefly show the previous day.
            binding.executePendingBindings();
        }
    }
}
