/*
 * Supplies ViewPager pages, building a WeatherDataFragment for each position that carries that
 * position and the shared MainScreen.
 */
package com.galradex.distancelandareameasure.weather.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galradex.distancelandareameasure.weather.fragment.WeatherDataFragment;
import com.galradex.distancelandareameasure.weather.interfaces.MainScreen;

public class ViewPageAdapter extends FragmentPagerAdapter {
    private int numOfTabs;
    public MainScreen mainScreen;

    public ViewPageAdapter(FragmentManager fm, int behavior, MainScreen mainScreen) {
        super(fm, behavior);
        this.numOfTabs = behavior;
        this.mainScreen = mainScreen;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call, but FragmentPagerAdapter calls this only when its
        // FragmentManager has no fragment for that position.
        return new WeatherDataFragment(position, mainScreen);
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as gone, so notifyDataSetChanged makes the pager remove
        // and re-add its pages.
        return POSITION_NONE;
    }
}
