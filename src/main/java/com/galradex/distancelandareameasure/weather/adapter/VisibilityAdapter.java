/*
 * Lays out a sticky-header grid in which each Forecastday is a section and that day's Hour entries
 * are its items. Headers are inflated from wind_title_layout and bound to the whole Forecastday.
 * Items are inflated from visibility_item_layout and bound to one Hour plus the first unit in
 * Common.arrayListUnits. StickyHeaderGridAdapter reads getSectionCount and getSectionItemCount for
 * the grid's shape. It then calls the create and bind methods with a section index and a position
 * inside that section.
 */
package com.galradex.distancelandareameasure.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.VisibilityItemLayoutBinding;
import com.galradex.distancelandareameasure.databinding.WindTitleLayoutBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.model.Forecastday;
import com.galradex.distancelandareameasure.weather.model.Hour;
import com.galradex.distancelandareameasure.weather.stickyheadergrid.StickyHeaderGridAdapter;
import com.galradex.distancelandareameasure.weather.utils.Common;

import java.util.List;

public class VisibilityAdapter extends StickyHeaderGridAdapter {

    LayoutInflater layoutInflaterHeader;
    LayoutInflater layoutInflaterItem;
    public Context context;
    public List<Forecastday> arrayList;

    public VisibilityAdapter(Context context, List<Forecastday> arrayList) {
        this.context = context;
        this.arrayList = arrayList;

    }

    @Override
    public int getSectionCount() {
        // There is one section per Forecastday, and an empty list gives an empty grid.
        return arrayList.size();
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        // Headers and items use separate inflaters, each created lazily from the first parent seen
        // and then reused.
        if (layoutInflaterHeader == null) {
            layoutInflaterHeader = LayoutInflater.from(parent.getContext());
        }
        WindTitleLayoutBinding binding = DataBindingUtil.inflate(layoutInflaterHeader, R.layout.wind_title_layout, parent, false);
        return new MyHeaderViewHolder(binding);
    }

    /**
     * The cast holds because onCreateHeaderViewHolder only ever returns MyHeaderViewHolder; the
     * section index selects the Forecastday.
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
        VisibilityItemLayoutBinding binding = DataBindingUtil.inflate(layoutInflaterItem, R.layout.visibility_item_layout, parent, false);
        return new MyItemViewHolder(binding);
    }

    /**
     * position counts within the section, not the whole grid: with two days of 24 hours, the first
     * hour of day two arrives as section 1, position 0 and reads
     * arrayList.get(1).getHour().get(0).
     */
    @Override
    public void onBindItemViewHolder(final ItemViewHolder viewHolder, final int section, final int position) {
        ((MyItemViewHolder) viewHolder).bindServer(arrayList.get(section).getHour().get(position));
    }

    @Override
    public int getSectionItemCount(int section) {
        // This is the size of the same list that onBindItemViewHolder indexes, so every position
        // it receives is in range.
        return arrayList.get(section).getHour().size();
    }

    public class MyHeaderViewHolder extends HeaderViewHolder {
        WindTitleLayoutBinding binding;

        public MyHeaderViewHolder(WindTitleLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindServer(Forecastday forecastday) {
            // The header layout reads what it needs from the whole Forecastday; flushing at once
            // keeps a reused header from briefly showing the previous day.
            binding.setForcast(forecastday);
            binding.executePendingBindings();
        }
    }


    public class MyItemViewHolder extends StickyHeaderGridAdapter.ItemViewHolder {
        VisibilityItemLayoutBinding binding;

        public MyItemViewHolder(VisibilityItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the icon is sized here, from 90 by 90; the row keeps the size the layout gives
            // it.
            NewHelperResizer.getheightandwidth(context);
            NewHelperResizer.setSize(binding.icon, 90, 90, true);
        }

        public void bindServer(Hour hour) {
            // get(0) throws if Common.arrayListUnits is empty, so the units must be loaded before
            // any item binds.
            binding.setUnit(Common.arrayListUnits.get(0));
            binding.setHour(hour);
            binding.executePendingBindings();
        }
    }

}
