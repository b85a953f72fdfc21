/*
 * Fills a RecyclerView with one row per Hour, each inflated from wind_item_layout through data
 * binding. Each ViewHolder sizes its root, time text and image through NewHelperResizer when
 * created. bindServer sets the unit, the hour and a time flag, then flushes the binding. notifyPos
 * replaces the list and redraws every row.
 */
package com.galradex.distancelandareameasure.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.WindItemLayoutBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.model.Hour;
import com.galradex.distancelandareameasure.weather.utils.Common;

import java.util.List;

public class WindDataListAdapter extends RecyclerView.Adapter<WindDataListAdapter.ViewHolder> {

    Context context;
    List<Hour> arrayList;
    LayoutInflater layoutInflater;

    public WindDataListAdapter(Context context, List<Hour> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created lazily from the first parent's context and reused for all rows after that.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        WindItemLayoutBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.wind_item_layout, parent, false);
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
        // The row count tracks the current list; an empty list shows no rows.
        return arrayList.size();
    }

    /**
     * The new list is kept by reference, not copied; notifyDataSetChanged rebinds all visible rows
     * against it.
     */
    public void notifyPos(List<Hour> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        WindItemLayoutBinding binding;

        public ViewHolder(WindItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // NewHelperResizer receives the context before sizing: the row is set from 1020 by
            // 147, the time text from 147 by 75 and the image from 60 by 60.
            NewHelperResizer.getheightandwidth(context);
            NewHelperResizer.setSize(binding.getRoot(), 1020, 147, true);
            NewHelperResizer.setSize(binding.timeText, 147, 75, true);
            NewHelperResizer.setSize(binding.imageView, 60, 60, true);
        }

        public void bindServer(Hour hour) {
            // Uses the first entry of Common.arrayListUnits, which must not be empty or get(0)
            // throws.
            binding.setUnit(Common.arrayListUnits.get(0));
            binding.setHour(hour);
            // setTime receives whatever Common.getCurrentTime returns for this hour's time.
            if (Common.getCurrentTime(hour.getTime())) {
                binding.setTime(true);
            } else {
                binding.setTime(false);
            }
            // Applies the values at once so a recycled row never shows the previous hour for a
            // frame.
            binding.executePendingBindings();
        }
    }
}
