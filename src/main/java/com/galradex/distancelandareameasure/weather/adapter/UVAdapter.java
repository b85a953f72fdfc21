/*
 * Drives a sticky-header grid of UV entries in which each Forecastday forms a section. A section's
 * header binds the day into wind_title_layout, and its items bind each of that day's Hour objects
 * into uv_item_layout with the first unit in Common.arrayListUnits. The section count comes from
 * the day list, and each section's size comes from that day's hour list. The base adapter supplies
 * (section, position) pairs that index the day and then the hour. Headers and items use separate
 * inflaters that are created lazily.
 */
package com.galradex.distancelandareameasure.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.UvItemLayoutBinding;
import com.galradex.distancelandareameasure.databinding.WindTitleLayoutBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.model.Forecastday;
import com.galradex.distancelandareameasure.weather.model.Hour;
import com.galradex.distancelandareameasure.weather.stickyheadergrid.StickyHeaderGridAdapter;
import com.galradex.distancelandareameasure.weather.utils.Common;

import java.util.List;

public class UVAdapter extends StickyHeaderGridAdapter {

    public Context context;
    public List<Forecastday> arrayList;
    /**
     * One inflater for headers and one for items, each created on first use from the parent's
     * context.
     */
    LayoutInflater layoutInflaterHeader;
    LayoutInflater layoutInflaterItem;

    public UVAdapter(Context context, List<Forecastday> arrayList) {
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
        // The header shares the wind title layout, and its binding takes the whole Forecastday.
        WindTitleLayoutBinding layoutBinding = DataBindingUtil.inflate(layoutInflaterHeader, R.layout.wind_title_layout, parent, false);
        return new UVAdapter.MyHeaderViewHolder(layoutBinding);
    }

    /**
     * Safe cast only because onCreateHeaderViewHolder returns nothing but
     * UVAdapter.MyHeaderViewHolder.
     */
    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int section) {
        ((UVAdapter.MyHeaderViewHolder) viewHolder).bindServer(arrayList.get(section));
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        if (layoutInflaterItem == null) {
            layoutInflaterItem = LayoutInflater.from(parent.getContext());
        }
        UvItemLayoutBinding layoutBinding = DataBindingUtil.inflate(layoutInflaterItem, R.layout.uv_item_layout, parent, false);
        return new UVAdapter.MyItemViewHolder(layoutBinding);
    }

    /**
     * position is local to the section; for example, section 0, position 5 binds the sixth hour of
     * the first day.
     */
    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int section, int position) {
        ((UVAdapter.MyItemViewHolder) viewHolder).bindServer(arrayList.get(section).getHour().get(position));
    }

    /**
     * Has to agree with the hour list indexed in onBindItemViewHolder; a day with no hours
     * produces a header alone.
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
            // Applies the day at once, so a reused header does not show the previous section.
            binding.executePendingBindings();
        }

    }

    public class MyItemViewHolder extends ItemViewHolder {
        UvItemLayoutBinding binding;

        public MyItemViewHolder(UvItemLayoutBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            // The selected state of dis is set once when the holder is created and is never reset
            // during binding.
            binding.dis.setSelected(true);
            NewHelperResizer.getheightandwidth(context);
            // Only the icon is sized, at 90x90, after getheightandwidth has run.
            NewHelperResizer.setSize(binding.icon, 90, 90, true);
        }

        public void bindServer(Hour Hour) {
            // Requires Common.arrayListUnits to be non-empty; index 0 is always used.
            binding.setUnit(Common.arrayListUnits.get(0));
            binding.setHour(Hour);
            binding.executePendingBindings();
        }

    }

}
