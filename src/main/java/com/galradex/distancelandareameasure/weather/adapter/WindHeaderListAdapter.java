/*
 * Shows one selectable row per Forecastday, inflated from wind_main_layout, and highlights the row
 * at index pos. onBindViewHolder binds the day, picks the highlighted or plain background and text
 * colour, and sets a click listener. Clicks are passed to NormalClick with the row's position, and
 * the adapter leaves the selection unchanged. The caller moves the highlight by calling notifyPos
 * with the new index.
 */
package com.galradex.distancelandareameasure.weather.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.WindMainLayoutBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.interfaces.NormalClick;
import com.galradex.distancelandareameasure.weather.model.Forecastday;

import java.util.List;

public class WindHeaderListAdapter extends RecyclerView.Adapter<WindHeaderListAdapter.ViewHolder> {

    Context context;
    List<Forecastday> arrayList;
    LayoutInflater layoutInflater;
    /**
     * Index of the highlighted row; a value outside 0 to size minus 1 highlights nothing.
     */
    int pos;
    NormalClick normalClick;

    public WindHeaderListAdapter(Context context, List<Forecastday> arrayList, int pos, NormalClick normalClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.pos = pos;
        this.normalClick = normalClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        WindMainLayoutBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.wind_main_layout, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindServer(arrayList.get(position));
        // Every row is styled on each bind, in both branches, because recycled views carry over
        // the previous row's background and text colour.
        if (pos == position) {
            holder.binding.getRoot().setBackground(context.getResources().getDrawable(R.drawable.current_date_bg));
            holder.binding.textView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.binding.getRoot().setBackground(context.getResources().getDrawable(R.drawable.next_date_bg));
            holder.binding.textView.setTextColor(Color.parseColor("#000000"));
        }

        // The listener captures the position from this bind and is replaced on every rebind, so it
        // reports the index the row had when it was last bound.
        holder.binding.getRoot().setOnClickListener(v -> {
            normalClick.clickItem(position);
        });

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
     * Moves the highlight by rebinding every row: if pos goes from 0 to 2, row 0 gets next_date_bg
     * with black text and row 2 gets current_date_bg with white text.
     */
    public void notifyPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        WindMainLayoutBinding binding;

        public ViewHolder(WindMainLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            NewHelperResizer.getheightandwidth(context);
            // The adapter's context goes to NewHelperResizer first; each day row is then set from
            // 147 by 105.
            NewHelperResizer.setSize(binding.getRoot(), 147, 105, true);
        }

        public void bindServer(Forecastday forecastday) {
            // Flushes at once so a reused row shows the new day before its colours are applied.
            binding.setForcast(forecastday);
            binding.executePendingBindings();
        }
    }
}
