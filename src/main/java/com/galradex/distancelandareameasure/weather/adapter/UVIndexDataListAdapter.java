/*
 * Fills a RecyclerView with one row per Hour in the given list, each row inflated from
 * uv_item_layout through data binding. onCreateViewHolder builds a ViewHolder that sizes its root
 * and icon with NewHelperResizer. onBindViewHolder hands the Hour at that position to bindServer,
 * which sets the unit, the hour and a time flag, then flushes the bindings. notifyPos swaps in a
 * new list and redraws every row.
 */
package com.galradex.distancelandareameasure.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.UvItemLayoutBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.model.Hour;
import com.galradex.distancelandareameasure.weather.utils.Common;

import java.util.List;

public class UVIndexDataListAdapter extends RecyclerView.Adapter<UVIndexDataListAdapter.ViewHolder> {

    Context context;
    List<Hour> arrayList;
    LayoutInflater layoutInflater;

    public UVIndexDataListAdapter(Context context, List<Hour> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created once, from the first parent's context, and reused for every
        // later row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        UvItemLayoutBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.uv_item_layout, parent, false);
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
        // An empty list shows no rows.
        return arrayList.size();
    }

    /**
     * The passed list is kept by reference, not copied, so later changes to it appear on the next
     * bind; notifyDataSetChanged rebinds every visible row.
     */
    public void notifyPos(List<Hour> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        UvItemLayoutBinding binding;

        public ViewHolder(UvItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.dis.setSelected(true);
            // NewHelperResizer receives the adapter's context before the setSize calls below,
            // which give the row 1020 by 210 and the icon 100 by 100.
            NewHelperResizer.getheightandwidth(context);
            NewHelperResizer.setSize(binding.getRoot(), 1020, 210, true);
            NewHelperResizer.setSize(binding.icon, 100, 100, true);
        }

        public void bindServer(Hour hour) {
            // The unit is always the first entry of Common.arrayListUnits, so an empty list there
            // makes get(0) throw IndexOutOfBoundsException.
            binding.setUnit(Common.arrayListUnits.get(0));
            binding.setHour(hour);
            // setTime gets exactly the boolean that Common.getCurrentTime returns for this hour's
            // time.
            if (Common.getCurrentTime(hour.getTime())) {
                binding.setTime(true);
            } else {
                binding.setTime(false);
            }
            // Applies the new values now rather than on the next frame, so a recycled row never
            // briefly shows the previous hour.
            binding.executePendingBindings();
        }
    }
}
