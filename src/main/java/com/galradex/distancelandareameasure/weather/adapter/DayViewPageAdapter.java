/*
 * Supplies one ViewPager page per Forecastday, inflating a data-bound layout with the day's
 * forecast and the first unit from Common.arrayListUnits. Each page's root view serves as its own
 * key, which isViewFromObject matches by identity. destroyItem removes that view again.
 */
package com.galradex.distancelandareameasure.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.DayWeatherViewPagerBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.model.Forecastday;
import com.galradex.distancelandareameasure.weather.utils.Common;

import java.util.ArrayList;

public class DayViewPageAdapter extends PagerAdapter {
    Context context;
    String TAG = "ImageAdapter";
    LayoutInflater layoutInflater;
    ArrayList<Forecastday> arrayList;

    public DayViewPageAdapter(Context context, ArrayList<Forecastday> forecastDays) {
        this.context = context;
        this.arrayList = forecastDays;
    }

    @Override
    public int getCount() {
        // The pager shows exactly as many pages as there are forecast days.
        return arrayList.size();
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // Identity compare works because instantiateItem returns the page's root view itself as
        // the key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Fetched from the system service on every page, not cached as in the RecyclerView
        // adapters.
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DayWeatherViewPagerBinding itemView = DataBindingUtil.inflate(layoutInflater, R.layout.day_weather_view_pager, container, false);

        // The unit and forecast are set before sizing, so the page is fully bound when it is added
        // to the container.
        itemView.setUnit(Common.arrayListUnits.get(0));
        itemView.setForecast(arrayList.get(position));
        // As in the other files, getheightandwidth comes before the setSize calls for the panel
        // and the nine tiles.
        NewHelperResizer.getheightandwidth(context);
        NewHelperResizer.setSize(itemView.sunMoodLl, 900, 471, true);
        NewHelperResizer.setSize(itemView.imageViewTwo, 100, 100, true);
        NewHelperResizer.setSize(itemView.rl1, 285, 156, true);
        NewHelperResizer.setSize(itemView.rl2, 285, 156, true);
        NewHelperResizer.setSize(itemView.rl3, 285, 156, true);
        NewHelperResizer.setSize(itemView.rl4, 285, 156, true);
        NewHelperResizer.setSize(itemView.rl5, 285, 156, true);
        NewHelperResizer.setSize(itemView.rl6, 285, 156, true);
        NewHelperResizer.setSize(itemView.rl7, 285, 156, true);
        NewHelperResizer.setSize(itemView.rl8, 285, 156, true);
        NewHelperResizer.setSize(itemView.rl9, 285, 156, true);

        ((ViewPager) container).addView(itemView.getRoot(), 0);

        // This returned object is what destroyItem later receives and removes.
        return itemView.getRoot();

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }

    // Forces the pager to recreate every page on notifyDataSetChanged.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
