/*
 * Backs a fragment pager with one MainHourFragment per Forecastday. Each fragment receives the
 * whole day list, its own index, and both click callbacks. Fragments are built fresh in getItem
 * whenever the pager requests one.
 */
package com.galradex.distancelandareameasure.weather.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galradex.distancelandareameasure.weather.fragment.MainHourFragment;
import com.galradex.distancelandareameasure.weather.interfaces.NormalClick;
import com.galradex.distancelandareameasure.weather.model.Forecastday;

import java.util.List;

public class MainHourPageAdapter extends FragmentPagerAdapter {

    List<Forecastday> arrayList;
    NormalClick normalClick;
    MainHourFragment.NormalClickTwo normalClickTwo;


    public MainHourPageAdapter(@NonNull FragmentManager fm, List<Forecastday> arrayList, NormalClick normalClick, MainHourFragment.NormalClickTwo normalClickTwo) {
        // In this mode every fragment the pager holds is resumed, and visibility changes reach
        // them through setUserVisibleHint instead of only the current page being resumed.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.arrayList = arrayList;
        this.normalClick = normalClick;
        this.normalClickTwo = normalClickTwo;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        // The fragment manager calls this only when it holds no fragment for the page, so a new
        // fragment is built with the full list and this page's position.
        return new MainHourFragment(arrayList,position,normalClick,normalClickTwo);
    }

    @Override
    public int getCount() {
        // One page per day; an empty list gives an empty pager.
        return arrayList.size();
    }

    // Makes the pager rebuild every page on notifyDataSetChanged.
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
