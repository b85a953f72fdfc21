/*
 * Builds a sticky-header grid with one section per Forecastday and that day's Hour entries as its
 * items. Headers come from wind_title_layout and bind the whole Forecastday. Items come from
 * wind_item_layout and bind one Hour and the first unit in Common.arrayListUnits. The base
 * StickyHeaderGridAdapter takes the grid's shape from getSectionCount and getSectionItemCount. It
 * then passes a section index, and for items a position within that section, to the create and
 * bind methods.
 */
package com.galradex.distancelandareameasure.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.WindItemLayoutBinding;
import com.galradex.distancelandareameasure.databinding.WindTitleLayoutBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.model.Forecastday;
import com.galradex.distancelandareameasure.weather.model.Hour;
import com.galradex.distancelandareameasure.weather.stickyheadergrid.StickyHeaderGridAdapter;
import com.galradex.distancelandareameasure.weather.utils.Common;

import java.util.List;

public class WindAdapter extends StickyHeaderGridAdapter {

    public Context context;
    public List<Forecastday> arrayList;
    LayoutInflater layoutInflaterHeader;
    LayoutInflater layoutInflaterItem;

    public WindAdapter(Context context, List<Forecastday> arrayList) {
        this.context = context;
        this.arrayList = arrayList;

    }

    @Override
    public int getSectionCount() {
        // One section per Forecastday; an empty list shows no headers or items.
        return arrayList.size();
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        // Each inflater is created on first use from the parent's context and reused for every
        // later header or item.
        if (layoutInflaterHeader == null) {
            layoutInflaterHeader = LayoutInflater.from(parent.getContext());
        }
        WindTitleLayoutBinding binding = DataBindingUtil.inflate(layoutInflaterHeader, R.layout.wind_title_layout, parent, false);
        return new MyHeaderViewHolder(binding);
    }

    /**
     * onCreateHeaderViewHolder only returns MyHeaderViewHolder, so this cast cannot fail; the
     * section picks the Forecastday shown.
     */
    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int section) {
        ((MyHeaderViewHolder) viewHolder).bindServer(arrayList.get(section));
    }


    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        if (layoutInflaterItem == null) {
            layoutInflaterItem = LayoutInflater.from(parent.getContext());
        }
        WindItemLayoutBinding binding = DataBindingUtil.inflate(layoutInflaterItem, R.layout.wind_item_layout, parent, false);
        return new MyItemViewHolder(binding);
    }

    /**
     * position is relative to the section: for days of 24 hours each, the third hour of the second
     * day comes in as section 1, position 2 and binds arrayList.get(1).getHour().get(2).
     */
    @Override
    public void onBindItemViewHolder(final ItemViewHolder viewHolder, final int section, final int position) {
        ((MyItemViewHolder) viewHolder).bindServer(arrayList.get(section).getHour().get(position));
    }

    @Override
    public int getSectionItemCount(int section) {
        // Returns the size of the same hour list that onBindItemViewHolder indexes, which keeps
        // every bound position inside it.
        return arrayList.get(section).getHour().size();
    }

    public class MyHeaderViewHolder extends HeaderViewHolder {
        WindTitleLayoutBinding binding;

        public MyHeaderViewHolder(WindTitleLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindServer(Forecastday forecastday) {
            // Binding is flushed right away so a reused header never shows the previous day's
            // values.
            binding.setForcast(forecastday);
            binding.executePendingBindings();
        }
    }


    public class MyItemViewHolder extends StickyHeaderGridAdapter.ItemViewHolder {
        WindItemLayoutBinding binding;

        public MyItemViewHolder(WindItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only getheightandwidth is called here; no setSize follows, so items keep the sizes
            // from their layout.
            NewHelperResizer.getheightandwidth(context);
        }

        public void bindServer(Hour hour) {
            // An empty Common.arrayListUnits makes get(0) throw, so units must exist before items
            // bind.
            binding.setUnit(Common.arrayListUnits.get(0));
            binding.setHour(hour);
            binding.executePendingBindings();
        }
    }

}
