/*
 * Feeds saved locations into a RecyclerView, one data-bound row per LocationModel. Each row
 * reports a tap on the whole row and a tap on its delete icon to the ClickCityList passed in,
 * giving the row's position. When only one location is left, the delete icon is hidden, so the
 * list cannot be emptied from here.
 */
package com.galradex.distancelandareameasure.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.CityAdapterLayoutBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.interfaces.ClickCityList;
import com.galradex.distancelandareameasure.weather.model.LocationModel;

import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.ViewHolder> {
    Context context;
    List<LocationModel> arrayList;
    LayoutInflater layoutInflater;
    ClickCityList clickCityList;

    public CityListAdapter(Context context, List<LocationModel> arrayList, ClickCityList clickCityList) {
        this.context = context;
        this.arrayList = arrayList;
        this.clickCityList = clickCityList;
    }

    @Override
    public CityListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created lazily from the first parent's context and reused for every later row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        CityAdapterLayoutBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.city_adapter_layout, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CityListAdapter.ViewHolder holder, int position) {
        holder.bindServer(arrayList.get(position));
        // Set on every bind because holders are recycled, and the list size can change between
        // binds. For example, with 2 items both icons show; after one is removed and rebound, the
        // single remaining row hides its icon.
        holder.binding.delete.setVisibility(arrayList.size() == 1 ? View.GONE : View.VISIBLE);
        holder.binding.getRoot().setOnClickListener(view -> {
            // The position captured at bind time is what gets passed, not the holder's current
            // adapter position.
            clickCityList.clickCity(position);
        });
        holder.binding.delete.setOnClickListener(view -> {
            clickCityList.clickDelete(position);
        });
    }


    @Override
    public int getItemViewType(int position) {
        // Returns the default, so every row uses a single view type.
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the default, so the adapter reports no stable ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CityAdapterLayoutBinding binding;

        public ViewHolder(CityAdapterLayoutBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // Sizing runs once per holder at creation, not on each bind, and the inner class
            // reaches the adapter's context.
            NewHelperResizer.getheightandwidth(context);

            NewHelperResizer.setSize(itemView.getRoot(), 852, 165, true);
            NewHelperResizer.setSize(itemView.imageView, 108, 108, true);
            NewHelperResizer.setSize(itemView.delete, 63, 63, true);
        }

        public void bindServer(LocationModel listModel) {
            binding.setData(listModel);
            // Applies the binding at once, so the row shows its LocationModel before it is laid
            // out instead of on the next frame.
            binding.executePendingBindings();
        }
    }
}
