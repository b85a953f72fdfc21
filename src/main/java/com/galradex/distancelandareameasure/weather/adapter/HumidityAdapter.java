/*
 * Feeds a sticky-header grid in which each Forecastday is one section. A section's header binds
 * the day into wind_title_layout, and its items bind each of that day's Hour entries into
 * humidity_item_layout with the first unit from Common.arrayListUnits. The section count is the
 * number of days, and each section's item count is the size of that day's hour list. The base
 * adapter passes back (section, position) pairs that pick the day first and then the hour. Headers
 * and items each use their own lazily created inflater.
 */
package com.galradex.distancelandareameasure.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.HumidityItemLayoutBinding;
import com.galradex.distancelandareameasure.databinding.WindTitleLayoutBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.model.Forecastday;
import com.galradex.distancelandareameasure.weather.model.Hour;
import com.galradex.distancelandareameasure.weather.stickyheadergrid.StickyHeaderGridAdapter;
import com.galradex.distancelandareameasure.weather.utils.Common;

import java.util.List;

public class HumidityAdapter extends StickyHeaderGridAdapter {

    public Context context;
    public List<Forecastday> arrayList;
    /**
     * Headers and items keep separate inflaters, each created from the first parent that asks.
     */
    LayoutInflater layoutInflaterHeader;
    LayoutInflater layoutInflaterItem;

    public HumidityAdapter(Context context, List<Forecastday> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getSectionCount() {
        return arrayList.size();
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        if (layoutInflaterHeader == null) {
            layoutInflaterHeader = LayoutInflater.from(parent.getContext());
        }
        // Headers reuse the wind title layout, and its binding receives the whole Forecastday.
        WindTitleLayoutBinding layoutBinding = DataBindingUtil.inflate(layoutInflaterHeader, R.layout.wind_title_layout, parent, false);
        return new MyHeaderViewHolder(layoutBinding);
    }

    /**
     * The cast holds because onCreateHeaderViewHolder only ever returns MyHeaderViewHolder.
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
        HumidityItemLayoutBinding layoutBinding = DataBindingUtil.inflate(layoutInflaterItem, R.layout.humidity_item_layout, parent, false);
        return new MyItemViewHolder(layoutBinding);
    }

    /**
     * position counts within the section's hour list, not across the grid; for example, section 1,
     * position 3 binds the fourth hour of the second day.
     */
    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int section, int position) {
        ((MyItemViewHolder) viewHolder).bindServer(arrayList.get(section).getHour().get(position));
    }

    /**
     * Must match the list indexed in onBindItemViewHolder; a day with an empty hour list produces
     * a header with no items.
     */
    @Override
    public int getSectionItemCount(int section) {
        return arrayList.get(section).getHour().size();
    }

    public class MyHeaderViewHolder extends HeaderViewHolder {
        WindTitleLayoutBinding binding;

        public MyHeaderViewHolder(WindTitleLayoutBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;

        }

        public void bindServer(Forecastday Forecastday) {
            binding.setForcast(Forecastday);
            // Applies the day immediately, so a reused header never shows the previous section's
            // day.
            binding.executePendingBindings();
        }

    }

    public class MyItemViewHolder extends ItemViewHolder {
        HumidityItemLayoutBinding binding;

        public MyItemViewHolder(HumidityItemLayoutBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            NewHelperResizer.getheightandwidth(context);
        }

        public void bindServer(Hour Hour) {
            // Requires Common.arrayListUnits to have at least one entry; index 0 is always used.
            binding.setUnit(Common.arrayListUnits.get(0));
            binding.setHour(Hour);
            binding.executePendingBindings();
        }

    }

}
