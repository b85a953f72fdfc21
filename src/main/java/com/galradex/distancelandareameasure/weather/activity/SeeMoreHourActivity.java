/*
 * Shows hourly forecasts for one saved place in a pager with one page per forecast day, and opens
 * a detail screen for a tapped hour. The forecast comes from the same asynchronous request the day
 * screen uses. The reply goes into a static field, and setData checks it, sets the title and hands
 * the days to a pager adapter. Pages call back into this activity for hour taps and for the next
 * and previous buttons, which wrap around the ends of the day list. Back presses share
 * MainActivity's ad counter with SeeMoreDayActivity.
 */
package com.galradex.distancelandareameasure.weather.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galradex.distancelandareameasure.databinding.ActivitySeeMoreHourBinding;
import com.galradex.distancelandareameasure.gps.ads.AdsLoadUtil;
import com.galradex.distancelandareameasure.gps.ads.AdsVariable;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.adapter.MainHourPageAdapter;
import com.galradex.distancelandareameasure.weather.dialog.ProgDialog;
import com.galradex.distancelandareameasure.weather.fragment.MainHourFragment;
import com.galradex.distancelandareameasure.weather.interfaces.NormalClick;
import com.galradex.distancelandareameasure.weather.model.WeatherModel;
import com.galradex.distancelandareameasure.weather.retrofit.APIClient;
import com.galradex.distancelandareameasure.weather.retrofit.APIInterface;
import com.galradex.distancelandareameasure.weather.utils.Common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeeMoreHourActivity extends BaseActivity implements NormalClick, MainHourFragment.NormalClickTwo {
    ActivitySeeMoreHourBinding binding;
    APIInterface apiInterface;
    /**
     * Static and overwritten by each response; nextClick and previousClick read the day count from
     * it.
     */
    public static  WeatherModel weatherModel = null;
    ProgDialog dialog ;
    MainHourPageAdapter mainHourPageAdapter;
    AdsLoadUtil adsLoadUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pages that the system restores (rotation) have no forecast and no listeners. They are
        // dropped, and the pager builds them anew from the forecast fetched below.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        }
        // Window features are requested before setContentView, as Android requires. The fragment
        // cleanup above needs no view, so it can run first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        binding = ActivitySeeMoreHourBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adsLoadUtil =new AdsLoadUtil(this);
        dialog = new ProgDialog(SeeMoreHourActivity.this);
        dialog.show();

        resize();
        apiInterface = APIClient.getClient().create(APIInterface.class);
        getData();

        // Unlike the back button, the info button is wired here rather than in resize.
        binding.information.setOnClickListener(view -> {startActivity(new Intent(SeeMoreHourActivity.this,InformationActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));});

    }

    public void getData(){
        // The "Position" extra picks the place in MainActivity.arrayList and falls back to the
        // first entry. onCreate returns before the reply.
        apiInterface.getForecastWeatherList(Common.key, MainActivity.arrayList.get(getIntent().getIntExtra("Position",0)).getName(),"10","yes" ,"yes").enqueue(new Callback<WeatherModel>() {
            @Override
            public void onResponse(Call<WeatherModel> call, Response<WeatherModel> response) {
                // A non-2xx reply leaves this null, and setData handles that case.
                weatherModel = response.body();
                setData();
            }

            @Override
            public void onFailure(Call<WeatherModel> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(SeeMoreHourActivity.this, "Something is problem please refresh page", Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void setData() {
        // Stop when there is no model or no location in it
        try {
            // When the model is null, getLocation throws, and the catch shows the same message as
            // for a missing location.
            if (weatherModel.getLocation()==null){
                dialog.dismiss();
                Toast.makeText(SeeMoreHourActivity.this, "Something is problem please refresh page", Toast.LENGTH_SHORT).show();
                return;
            }
        }catch (Exception e){
            dialog.dismiss();
            Toast.makeText(SeeMoreHourActivity.this, "Something is problem please refresh page", Toast.LENGTH_SHORT).show();
            return;
        }
        // From here on the model is known to have a location.
        binding.title.setText(weatherModel.getLocation().getName());
        // The support fragment manager hosts the page fragments. The activity is passed twice; it
        // implements both click interfaces its pages call back into.
        mainHourPageAdapter=new MainHourPageAdapter(getSupportFragmentManager(),weatherModel.getForecast().getForecastday(),this,this);
        binding.dataPager.setAdapter(mainHourPageAdapter);

        // The dialog stays up for 1500 ms after the pager is filled.
        new Handler().postDelayed(() -> {
            dialog.dismiss();
        }, 1500);
    }


    private void resize() {
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.header, 1080, 153, true);
        NewHelperResizer.setSize(binding.backSave, 72, 72, true);
        NewHelperResizer.setSize(binding.information, 72, 72, true);
        binding.backSave.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void clickItem(int pos) {

        // Each page holds one day of 24 hours
        if (binding.dataPager.getCurrentItem()!=0){
            pos = pos + binding.dataPager.getCurrentItem()*24;
        }

        // HourFullActivity receives that overall hour index as its "Position" extra.
        startActivity(new Intent(SeeMoreHourActivity.this, HourFullActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("Position",pos));

    }

    @Override
    public void nextClick() {

        // On the last page, next wraps to page 0: with 3 days, page 2 goes to 0. Otherwise it
        // steps forward one page.
        if (binding.dataPager.getCurrentItem() == weatherModel.getForecast().getForecastday().size()-1){
            binding.dataPager.setCurrentItem(0);
        }else {
            binding.dataPager.setCurrentItem(binding.dataPager.getCurrentItem()+1);
        }

    }

    @Override
    public void previousClick() {
        // This mirrors nextClick: page 0 wraps to the last page (page 2 when there are 3 days),
        // and any other page steps back one.
        if (binding.dataPager.getCurrentItem() == 0){
            binding.dataPager.setCurrentItem( weatherModel.getForecast().getForecastday().size()-1);
        }else {
            binding.dataPager.setCurrentItem(binding.dataPager.getCurrentItem()-1);
        }
    }
    public void onBackPressed() {

        // The rule matches the day screen. A "0" flag pins the counter at 0, so every press shows
        // an ad; otherwise even counts show one and odd counts close at once.
        if (AdsVariable.weatherFlagOnline.equalsIgnoreCase("0")){
            MainActivity.weather_AdFlag=0;
        }

        if (MainActivity.weather_AdFlag%2 == 0){
            // Either outcome of the ad closes the screen.
            adsLoadUtil.callAdMobAds(AdsVariable.full_weather_screen_back, this, new AdsLoadUtil.FullscreenAds() {
                @Override
                public void nextActivity() {
                    finish();
                }

                @Override
                public void loadToFail() {
                    finish();
                }
            });
        }else {
            finish();
        }


        // The static counter moves on every press, here and on the day screen alike.
        MainActivity.weather_AdFlag++;
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing closes with its screen, and the delayed dismiss then does nothing.
        dialog.dismiss();
        super.onDestroy();
    }
}
