/*
 * Shows forecast days as swipeable pages with a horizontal header list above them. Both are backed
 * by one list of Forecastday items copied from SeeMoreDayActivity.weatherModel, which must be set
 * before this activity starts. The Position extra chooses the starting page. Pager scrolling moves
 * the header highlight through notifyPos, and a header tap comes back through clickItem to change
 * the page, so the two views stay in step in either direction.
 */
package com.galradex.distancelandareameasure.weather.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.galradex.distancelandareameasure.databinding.ActivityDayFullBinding;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.adapter.DayFullListAdapter;
import com.galradex.distancelandareameasure.weather.adapter.DayViewPageAdapter;
import com.galradex.distancelandareameasure.weather.interfaces.NormalClick;
import com.galradex.distancelandareameasure.weather.model.Forecastday;

import java.util.ArrayList;

public class DayFullActivity extends BaseActivity implements NormalClick {
    ActivityDayFullBinding binding;
    DayFullListAdapter dayFullListAdapter;
    /**
     * The header adapter and the pager adapter share this list, so a page index and a header index
     * refer to the same day.
     */
    ArrayList<Forecastday> arrayList = new ArrayList<>();
    DayViewPageAdapter dayViewPageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        binding = ActivityDayFullBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        resize();
        setData();
    }

    private void setData() {
        binding.title.setText(SeeMoreDayActivity.weatherModel.getLocation().getName());

        arrayList.addAll(SeeMoreDayActivity.weatherModel.getForecast().getForecastday());

        // A missing Position extra falls back to 0, the first forecast day. The same index goes to
        // the header adapter and to the pager.
        dayFullListAdapter = new DayFullListAdapter(this, arrayList, getIntent().getIntExtra("Position",0), this);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recycleView.setAdapter(dayFullListAdapter);

        dayViewPageAdapter = new DayViewPageAdapter(this, arrayList);
        binding.viewPager.setAdapter(dayViewPageAdapter);

        binding.viewPager.setCurrentItem(getIntent().getIntExtra("Position",0));

        // Keep the header list in sync with the pager
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires repeatedly during a swipe with the index of the leftmost
                // visible page, so the highlight follows the drag instead of waiting for the page
                // to settle.
                dayFullListAdapter.notifyPos(position);
                binding.recycleView.scrollToPosition(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void resize() {
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.header, 1080, 153, true);
        NewHelperResizer.setSize(binding.backSave, 72, 72, true);

        binding.backSave.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void clickItem(int pos) {
        // Changing the page here also triggers onPageScrolled, which then updates the header
        // highlight.
        binding.viewPager.setCurrentItem(pos);
    }
}
