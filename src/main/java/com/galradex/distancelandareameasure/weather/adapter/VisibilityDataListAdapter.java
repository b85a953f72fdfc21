/*
 * Fills a RecyclerView with one row per Hour, each inflated from visibility_item_layout through
 * data binding. Each ViewHolder sizes its root and icon through NewHelperResizer when created.
 * bindServer sets the unit, the hour and a time flag on the binding and flushes it. notifyPos
 * replaces the list and redraws all rows.
 */
package com.galradex.distancelandareameasure.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.VisibilityItemLayoutBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.model.Hour;
import com.galradex.distancelandareameasure.weather.utils.Common;

import java.util.List;

public class VisibilityDataListAdapter extends RecyclerView.Adapter<VisibilityDataListAdapter.ViewHolder> {

    Context context;
    List<Hour> arrayList;
    LayoutInflater layoutInflater;

    public VisibilityDataListAdapter(Context context, List<Hour> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is built lazily from the first parent's context and shared by all rows
        // afterwards.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        VisibilityItemLayoutBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.visibility_item_layout, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindServer(arrayList.get(position));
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
        // Row count follows the current list, so an empty list shows nothing.
        return arrayList.size();
    }

    /**
     * The list is stored by reference rather than copied; notifyDataSetChanged rebinds every
     * visible row against it.
     */
    public void notifyPos(List<Hour> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        VisibilityItemLayoutBinding binding;

        public ViewHolder(VisibilityItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The adapter's context goes to NewHelperResizer before sizing; the row is set from
            // 1020 by 210 and the icon from 100 by 100.
            NewHelperResizer.getheightandwidth(context);
            NewHelperResizer.setSize(binding.getRoot(), 1020, 210, true);
            NewHelperResizer.setSize(binding.icon, 100, 100, true);
        }

        public void bindServer(Hour hour) {
            // Always the first entry of Common.arrayListUnits, so that list must hold at least one
            // unit or get(0) throws.
            binding.setUnit(Common.arrayListUnits.get(0));
            binding.setHour(hour);
            // The flag passed to setTime is the boolean from Common.getCurrentTime for this hour's
            // time.
            if (Common.getCurrentTime(hour.getTime())) {
                binding.setTime(true);
            } else {
                binding.setTime(false);
            }
            // Flushes the binding immediately so a recycled row shows the new hour without a frame
            // of stale data.
            binding.executePendingBindings();
        }
    }
}
