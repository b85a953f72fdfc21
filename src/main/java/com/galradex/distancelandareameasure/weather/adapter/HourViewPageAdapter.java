/*
 * Supplies a ViewPager with one data-bound page per Hour. Each page inflates
 * hour_weather_view_pager, binds the Hour together with the first entry of Common.arrayListUnits,
 * sizes its image and ten rows, and adds its root view to the pager. That root view is also the
 * object returned for the page, so isViewFromObject is a plain identity check and destroyItem
 * removes that same view.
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
import com.galradex.distancelandareameasure.databinding.HourWeatherViewPagerBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.model.Hour;
import com.galradex.distancelandareameasure.weather.utils.Common;

import java.util.ArrayList;

public class HourViewPageAdapter extends PagerAdapter {

    Context context;
    String TAG = "ImageAdapter";
    ArrayList<Hour> arrayList;
    LayoutInflater layoutInflater;

    public HourViewPageAdapter(Context context, ArrayList<Hour> hours) {
        this.context = context;
        this.arrayList = hours;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is fetched from the adapter's context for each page, and the field is
        // overwritten every time.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Not attached during inflation; the root is added to the container by hand further down.
        HourWeatherViewPagerBinding view=DataBindingUtil.inflate(layoutInflater, R.layout.hour_weather_view_pager, container, false);
        // Requires Common.arrayListUnits to be non-empty, because index 0 is read.
        view.setUnit(Common.arrayListUnits.get(0));
        view.setHour(arrayList.get(position));
        // getheightandwidth runs before the setSize calls on this page.
        NewHelperResizer.getheightandwidth(context);
        NewHelperResizer.setSize(view.imageViewTwo, 100, 100, true);
        // All ten rows, rl1 through rl10, get the same 1020x120 size pair.
        NewHelperResizer.setSize(view.rl1, 1020, 120, true);
        NewHelperResizer.setSize(view.rl2, 1020, 120, true);
        NewHelperResizer.setSize(view.rl3, 1020, 120, true);
        NewHelperResizer.setSize(view.rl4, 1020, 120, true);
        NewHelperResizer.setSize(view.rl5, 1020, 120, true);
        NewHelperResizer.setSize(view.rl6, 1020, 120, true);
        NewHelperResizer.setSize(view.rl7, 1020, 120, true);
        NewHelperResizer.setSize(view.rl8, 1020, 120, true);
        NewHelperResizer.setSize(view.rl9, 1020, 120, true);
        NewHelperResizer.setSize(view.rl10, 1020, 120, true);
        ((ViewPager) container).addView(view.getRoot(), 0);
        return view.getRoot();
    }

    /**
     * The object is the root returned by instantiateItem, so this cast requires the page layout's
     * root to be a RelativeLayout.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }

    // Makes the pager rebuild every page on notifyDataSetChanged.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
