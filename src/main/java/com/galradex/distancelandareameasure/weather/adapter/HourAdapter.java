/*
 * Binds a list of Hour objects into a RecyclerView, where each row is one data-bound
 * hour_item_layout view. How every row looks depends on a single shared integer type, not on
 * RecyclerView view types. Each row gets the first entry of Common.arrayListUnits, its Hour, the
 * current type, and a flag computed by Common.getCurrentTime. Tapping a row reports its adapter
 * position through NormalClick.clickItem. notifyType changes the type for all rows at once by
 * rebinding the whole list.
 */
package com.galradex.distancelandareameasure.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.HourItemLayoutBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.interfaces.NormalClick;
import com.galradex.distancelandareameasure.weather.model.Hour;
import com.galradex.distancelandareameasure.weather.utils.Common;

import java.util.List;

public class HourAdapter extends RecyclerView.Adapter<HourAdapter.ViewHolder> {

    Context context;
    public List<Hour> arrayList;
    /**
     * Layout mode handed to every row's binding; one value covers all rows, so changing it only
     * takes effect through notifyType.
     */
    int type;
    NormalClick normalClick;
    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    LayoutInflater layoutInflater;


    public HourAdapter(Context context, List<Hour> arrayList, int type, NormalClick normalClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.type = type;
        this.normalClick = normalClick;
    }

    @NonNull
    public HourAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        // attachToParent is false because RecyclerView adds the row view itself.
        HourItemLayoutBinding layoutBinding=DataBindingUtil.inflate(layoutInflater, R.layout.hour_item_layout, parent, false);
        return new HourAdapter.ViewHolder(layoutBinding);
    }

    public void onBindViewHolder(@NonNull HourAdapter.ViewHolder holder, int position) {
        holder.bindServer(arrayList.get(position));
        // The listener is replaced on every bind, so a recycled row reports the position of its
        // latest bind.
        holder.binding.getRoot().setOnClickListener(view -> normalClick.clickItem(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the default type, so one ViewHolder kind serves all rows and
        // differences come from the bound type value.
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
     * Sets the type used by every row, then rebinds all rows because one value affects each item.
     */
    public void  notifyType(int typee){
        this.type=typee;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        HourItemLayoutBinding binding;

    public ViewHolder(HourItemLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // getheightandwidth runs with the adapter's context before the setSize calls below; this
        // happens once per created holder, not on each bind.
        NewHelperResizer.getheightandwidth(context);
        // Width and height pairs for the views whose names end in One, beginning with the typeOne
        // container at 1020x147.
        NewHelperResizer.setSize(binding.typeOne, 1020, 147, true);
        NewHelperResizer.setSize(binding.timeText, 147, 75, true);
        NewHelperResizer.setSize(binding.imageView, 100, 100, true);
        NewHelperResizer.setSize(binding.disOne, 250, 147, true);
        NewHelperResizer.setSize(binding.mphOne, 250, 147, true);
        NewHelperResizer.setSize(binding.tempOne, 160, 147, true);

        // The Two group and its icons are sized too, so every holder has both groups sized
        // whatever the current type is, and notifyType needs no resizing.
        NewHelperResizer.setSize(binding.typeTwo, 1020, 417, true);
        NewHelperResizer.setSize(binding.dateTwo, 270, 60, true);
        NewHelperResizer.setSize(binding.imageViewTwo, 60, 60, true);
        NewHelperResizer.setSize(binding.tempIcon, 60, 60, true);
        NewHelperResizer.setSize(binding.precipImage, 60, 60, true);
        NewHelperResizer.setSize(binding.windImage, 60, 60, true);
        NewHelperResizer.setSize(binding.humidityImage, 60, 60, true);
        NewHelperResizer.setSize(binding.dewImage, 60, 60, true);
    }

    public void bindServer(Hour Hour) {
        // Requires Common.arrayListUnits to hold at least one entry, because index 0 is always
        // used.
        binding.setUnit(Common.arrayListUnits.get(0));
        binding.setHour(Hour);
        binding.setType(type);

        // The boolean from getCurrentTime on the Hour's time goes straight into the binding's time
        // flag.
        if (Common.getCurrentTime(Hour.getTime())){
            binding.setTime(true);
        }else {
            binding.setTime(false);
        }

        // Pushes the new values to the views immediately, so a recycled row does not briefly show
        // the previous hour.
        binding.executePendingBindings();
    }

}
}
