/*
 * Shows forecast days as tiles, one data-bound to each Forecastday along with the first entry of
 * Common.arrayListUnits. The pos field holds the selected index: that tile gets the active
 * background and white text, and the others get the plain background and black text. Tapping a
 * tile sends its position to the NormalClick. The owner is expected to answer by calling
 * notifyPos, which stores the new index and rebinds every tile.
 */
package com.galradex.distancelandareameasure.weather.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.DaysMainLayoutBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.interfaces.NormalClick;
import com.galradex.distancelandareameasure.weather.model.Forecastday;
import com.galradex.distancelandareameasure.weather.utils.Common;

import java.util.List;

public class DayFullListAdapter extends RecyclerView.Adapter<DayFullListAdapter.ViewHolder> {
    Context context;
    List<Forecastday> arrayList;
    LayoutInflater layoutInflater;
    /**
     * The index of the highlighted day. A value outside 0 to size-1 leaves no tile highlighted.
     */
    int pos;
    NormalClick normalClick;

    public DayFullListAdapter(Context context, List<Forecastday> arrayList, int pos, NormalClick normalClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.pos = pos;
        this.normalClick = normalClick;
    }

    @Override
    public DayFullListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        DaysMainLayoutBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.days_main_layout, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DayFullListAdapter.ViewHolder holder, int position) {
        holder.bindServer(arrayList.get(position));
        // Both branches set the background and all four text colors, because a recycled holder
        // keeps whatever the previous item used. Without the else branch, a tile once selected
        // would stay white.
        if (pos == position) {
            holder.binding.getRoot().setBackground(context.getResources().getDrawable(R.drawable.weather_active_bg));
            holder.binding.textView.setTextColor(Color.parseColor("#ffffff"));
            holder.binding.textView2.setTextColor(Color.parseColor("#ffffff"));
            holder.binding.textView4.setTextColor(Color.parseColor("#ffffff"));
            holder.binding.textView3.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.binding.getRoot().setBackground(context.getResources().getDrawable(R.drawable.weather_bg));

            holder.binding.textView.setTextColor(Color.parseColor("#000000"));
            holder.binding.textView2.setTextColor(Color.parseColor("#000000"));
            holder.binding.textView4.setTextColor(Color.parseColor("#000000"));
            holder.binding.textView3.setTextColor(Color.parseColor("#000000"));

        }
        holder.binding.getRoot().setOnClickListener(view -> {
            // The position is the one captured when this tile was bound.
            normalClick.clickItem(position);
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Left at the default, so every tile is one view type.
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

    /**
     * Updates the selection and rebinds every tile, so both the old and the new selection are
     * redrawn. For example, going from 0 to 2 sets tile 0 back to weather_bg with black text and
     * tile 2 to weather_active_bg with white.
     */
    public void notifyPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        DaysMainLayoutBinding binding;

        public ViewHolder(DaysMainLayoutBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // Sizes are applied once, when a holder is created; getheightandwidth comes first, and
            // the context comes from the enclosing adapter.
            NewHelperResizer.getheightandwidth(context);
            NewHelperResizer.setSize(itemView.getRoot(), 310, 357, true);
            NewHelperResizer.setSize(itemView.imageView, 100, 100, true);

        }

        public void bindServer(Forecastday listModel) {
            binding.setData(listModel);
            // Always index 0 of Common.arrayListUnits, so every tile shows the same unit.
            binding.setUnit(Common.arrayListUnits.get(0));
            // Forces the binding now, so the tile has its data before it is measured.
            binding.executePendingBindings();
        }
    }
}
