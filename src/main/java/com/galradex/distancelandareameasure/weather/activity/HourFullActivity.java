/*
 * Shows forecast hours as swipeable pages with a horizontal header list. Both are fed from one
 * flat list that joins the hours of every day in SeeMoreHourActivity.weatherModel, which must be
 * set before this activity opens. The Position extra picks the starting hour as an index into that
 * flat list. Swiping moves the header highlight through notifyPos, header taps return through
 * clickItem to change the page, and an information button opens InformationActivity.
 */
package com.galradex.distancelandareameasure.weather.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.galradex.distancelandareameasure.databinding.ActivityHourFullBinding;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.adapter.HourFullListAdapter;
import com.galradex.distancelandareameasure.weather.adapter.HourViewPageAdapter;
import com.galradex.distancelandareameasure.weather.interfaces.NormalClick;
import com.galradex.distancelandareameasure.weather.model.Forecastday;
import com.galradex.distancelandareameasure.weather.model.Hour;

import java.util.ArrayList;

public class HourFullActivity extends BaseActivity implements NormalClick {
    ActivityHourFullBinding binding;
    HourFullListAdapter hourFullListAdapter;
    ArrayList<Hour> arrayList = new ArrayList<>();
    HourViewPageAdapter hourViewPageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        binding = ActivityHourFullBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        resize();
        setData();
    }

    private void setData() {
        binding.title.setText(SeeMoreHourActivity.weatherModel.getLocation().getName());

        // Flatten the hours of all forecast days into one list
        for (Forecastday forecastday : SeeMoreHourActivity.weatherModel.getForecast().getForecastday()) {
            // Days are appended in order, so an index equals the hours in earlier days plus the
            // hour within its day. If the first day holds 24 hours, index 30 is the seventh hour
            // of the second day.
            arrayList.addAll(forecastday.getHour());
        }

        // Position indexes the flattened list rather than a single day, and it defaults to 0 when
        // it is absent.
        hourFullListAdapter = new HourFullListAdapter(this, arrayList, getIntent().getIntExtra("Position", 0), this);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recycleView.setAdapter(hourFullListAdapter);

        hourViewPageAdapter = new HourViewPageAdapter(this, arrayList);
        binding.viewPager.setAdapter(hourViewPageAdapter);
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("Position", 0));

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs throughout a swipe and keeps the header highlight and scroll position on
                // the page being dragged.
                hourFullListAdapter.notifyPos(position);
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
        NewHelperResizer.setSize(binding.information, 72, 72, true);

        // FLAG_ACTIVITY_SINGLE_TOP reuses InformationActivity when it is already at the top of the
        // task instead of stacking a second copy.
        binding.information.setOnClickListener(view -> startActivity(new Intent(this, InformationActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)));
        binding.backSave.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void clickItem(int pos) {
        // The page change fires onPageScrolled, which moves the header highlight to match.
        binding.viewPager.setCurrentItem(pos);
    }
}
