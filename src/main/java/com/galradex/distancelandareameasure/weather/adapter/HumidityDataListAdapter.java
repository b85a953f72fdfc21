/*
 * Shows one flat list of Hour entries in a RecyclerView, using the same humidity_item_layout as
 * the sectioned humidity grid. Each row gets the first unit from Common.arrayListUnits, its Hour,
 * and a flag from Common.getCurrentTime. notifyPos replaces the backing list outright and rebinds
 * everything. Rows have no click handling.
 */
package com.galradex.distancelandareameasure.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.HumidityItemLayoutBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.model.Hour;
import com.galradex.distancelandareameasure.weather.utils.Common;

import java.util.List;

public class HumidityDataListAdapter extends RecyclerView.Adapter<HumidityDataListAdapter.ViewHolder> {

    Context context;
    List<Hour> arrayList;
    LayoutInflater layoutInflater;

    public HumidityDataListAdapter(Context context, List<Hour> arrayList){
        this.context = context;
        this.arrayList = arrayList;
    }


    @Override
    public void onBindViewHolder(@NonNull HumidityDataListAdapter.ViewHolder holder, int position) {
        // Binding alone fills the row; no listener is attached, so rows do not react to taps.
        holder.bindServer(arrayList.get(position));
    }

    @NonNull
    @Override
    public HumidityDataListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        HumidityItemLayoutBinding layoutBinding = DataBindingUtil.inflate(layoutInflater, R.layout.humidity_item_layout, parent, false);
        return new ViewHolder(layoutBinding);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Stores the caller's list itself rather than a copy; passing null would make the next
     * getItemCount call throw.
     */
    public void  notifyPos(List<Hour> hours){
        this.arrayList=hours;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        HumidityItemLayoutBinding binding;

        public ViewHolder(HumidityItemLayoutBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            // Once per holder, the root row is sized at 1020x210 and the two text views at 465x120
            // each.
            NewHelperResizer.getheightandwidth(context);
            NewHelperResizer.setSize(binding.getRoot(), 1020, 210, true);
            NewHelperResizer.setSize(binding.tvOne, 465, 120, true);
            NewHelperResizer.setSize(binding.tvTwo, 465, 120, true);
        }

        public void bindServer(Hour Hour) {
            // Requires at least one entry in Common.arrayListUnits, because index 0 is read.
            binding.setUnit(Common.arrayListUnits.get(0));
            binding.setHour(Hour);
            // The Hour's time is checked by Common.getCurrentTime, and the result becomes the
            // binding's time flag.
            if (Common.getCurrentTime(Hour.getTime())) {
                binding.setTime(true);
            } else {
                binding.setTime(false);
            }
            // Applies the values immediately, so recycled rows do not briefly show stale data.
            binding.executePendingBindings();
        }
    }
}
