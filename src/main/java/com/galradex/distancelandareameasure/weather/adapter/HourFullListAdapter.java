/*
 * Shows Hour entries as fixed-size tiles in a RecyclerView, with the one position held in pos
 * drawn as selected. Binding first sets the Hour and the first unit from Common.arrayListUnits. It
 * then sets the background drawable and the colour of two labels according to whether the row
 * equals pos. A tap reports the position through NormalClick. notifyPos moves the selection and
 * rebinds every row, so both the old tile and the new tile redraw.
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
import com.galradex.distancelandareameasure.databinding.HourMainLayoutBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.interfaces.NormalClick;
import com.galradex.distancelandareameasure.weather.model.Hour;
import com.galradex.distancelandareameasure.weather.utils.Common;

import java.util.List;

public class HourFullListAdapter extends RecyclerView.Adapter<HourFullListAdapter.ViewHolder> {

    Context context;
    List<Hour> arrayList;
    /**
     * Index of the selected tile; any value outside 0 to size-1 leaves every tile unselected.
     */
    int pos;
    NormalClick normalClick;
    LayoutInflater layoutInflater;


    public HourFullListAdapter(Context context, List<Hour> arrayList, int pos, NormalClick normalClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.pos = pos;
        this.normalClick = normalClick;
    }

    @NonNull
    public HourFullListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        HourMainLayoutBinding layoutBinding=DataBindingUtil.inflate(layoutInflater, R.layout.hour_main_layout, parent, false);
        return new HourFullListAdapter.ViewHolder(layoutBinding);
    }

    public void onBindViewHolder(@NonNull HourFullListAdapter.ViewHolder holder, int position) {
        // Hour data is bound first, and the selection styling that follows is applied on top of
        // it.
        holder.bindServer(arrayList.get(position));

        // Both branches set the background and both text colours, because a recycled holder would
        // otherwise keep the other style. Example: with pos 2, position 2 gets weather_active_bg
        // and white text, while positions 0, 1 and 3 get weather_bg and black text.
        if (pos==position) {
            holder.binding.getRoot().setBackground(context.getResources().getDrawable( R.drawable.weather_active_bg));
            holder.binding.textView.setTextColor(Color.parseColor("#ffffff"));
            holder.binding.textView2.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.binding.getRoot().setBackground(context.getResources().getDrawable( R.drawable.weather_bg));
            holder.binding.textView.setTextColor(Color.parseColor("#000000"));
            holder.binding.textView2.setTextColor(Color.parseColor("#000000"));
        }
        // Reinstalled on each bind, so the reported index is the position of this holder's latest
        // bind.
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
     * Rebinds the whole list rather than two rows, so the tile that was selected before is redrawn
     * unselected.
     */
    public void  notifyPos(int position){

        this.pos=position;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        HourMainLayoutBinding binding;

    public ViewHolder(HourMainLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Sizing runs once per holder: the root tile is given 285x357 and its image 100x100.
        NewHelperResizer.getheightandwidth(context);
        NewHelperResizer.setSize(binding.getRoot(),285, 357, true);
        NewHelperResizer.setSize(binding.imageView,100, 100, true);

    }

    public void bindServer(Hour Hour) {
        binding.setHour(Hour);
        // Requires at least one entry in Common.arrayListUnits; index 0 is always used.
        binding.setUnit(Common.arrayListUnits.get(0));
        binding.executePendingBindings();
    }

}
}
