/*
 * Lists forecast days in a RecyclerView, each row data-bound to a Forecastday with day and night
 * sections, plus the first unit from Common.arrayListUnits. Tapping a row sends its position to
 * the NormalClick passed in. View sizes are set once, when each holder is created, and binding
 * sets only the data, so recycled rows keep their sizes.
 */
package com.galradex.distancelandareameasure.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.DayItemLayoutBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.interfaces.NormalClick;
import com.galradex.distancelandareameasure.weather.model.Forecastday;
import com.galradex.distancelandareameasure.weather.utils.Common;

import java.util.List;

public class DayAdapter extends RecyclerView.Adapter<DayAdapter.ViewHolder> {
    Context context;
    List<Forecastday> arrayList;
    LayoutInflater layoutInflater;
    NormalClick normalClick;

    public DayAdapter(Context context, List<Forecastday> arrayList, NormalClick normalClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.normalClick = normalClick;
    }

    @Override
    public DayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            // Built once from the parent's context and kept for every later row.
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        DayItemLayoutBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.day_item_layout, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DayAdapter.ViewHolder holder, int position) {
        holder.bindServer(arrayList.get(position));
        holder.binding.getRoot().setOnClickListener(view -> {
            // Sends the position captured when this row was bound.
            normalClick.clickItem(position);
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Left at the default, so all rows share one view type.
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // Left at the default, so no stable ids are reported.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        DayItemLayoutBinding binding;

        public ViewHolder(DayItemLayoutBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // Called before the setSize calls below, as in every file here. It runs for each new
            // holder, which reaches the adapter's context through the inner class.
            NewHelperResizer.getheightandwidth(context);

            NewHelperResizer.setSize(itemView.llOne, 1020, 210, true);
            NewHelperResizer.setSize(itemView.llTwo, 1020, 210, true);
            NewHelperResizer.setSize(itemView.day, 250, 210, true);
            NewHelperResizer.setSize(itemView.night, 250, 210, true);
            NewHelperResizer.setSize(itemView.iconBgDay, 120, 120, true);
            NewHelperResizer.setSize(itemView.iconBgNight, 120, 120, true);
            NewHelperResizer.setSize(itemView.imageViewDay, 80, 80, true);
            NewHelperResizer.setSize(itemView.imageViewNight, 80, 80, true);
        }

        public void bindServer(Forecastday listModel) {
            binding.setForecast(listModel);
            // Always uses index 0 of Common.arrayListUnits, so every row shows values in the same
            // unit.
            binding.setUnit(Common.arrayListUnits.get(0));
            // Forces the bindings now, so the row has its data before RecyclerView measures it.
            binding.executePendingBindings();
        }
    }
}
