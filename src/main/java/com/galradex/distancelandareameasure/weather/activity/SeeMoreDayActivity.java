/*
 * Shows a multi-day forecast for one saved place as a single-column list and opens a detail screen
 * for the tapped day. onCreate shows a progress dialog, sizes the header, wires its buttons, then
 * starts an asynchronous forecast request. The callback stores the reply in a static field, and
 * setData fills the title and list, closing the dialog after a short delay, or at once with a
 * message on any error. Back presses go through a counter kept in MainActivity that decides
 * whether an interstitial ad runs before the screen closes.
 */
package com.galradex.distancelandareameasure.weather.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.galradex.distancelandareameasure.databinding.ActivitySeeMoreDayBinding;
import com.galradex.distancelandareameasure.gps.ads.AdsLoadUtil;
import com.galradex.distancelandareameasure.gps.ads.AdsVariable;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.adapter.DayAdapter;
import com.galradex.distancelandareameasure.weather.dialog.ProgDialog;
import com.galradex.distancelandareameasure.weather.interfaces.NormalClick;
import com.galradex.distancelandareameasure.weather.model.WeatherModel;
import com.galradex.distancelandareameasure.weather.retrofit.APIClient;
import com.galradex.distancelandareameasure.weather.retrofit.APIInterface;
import com.galradex.distancelandareameasure.weather.utils.Common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeeMoreDayActivity extends BaseActivity implements NormalClick {
    ActivitySeeMoreDayBinding binding;
    APIInterface apiInterface;
    /**
     * Static, so other classes can read it without an extra; each response overwrites it,
     * including with null.
     */
    public static  WeatherModel weatherModel = null;
    DayAdapter dayAdapter;
    ProgDialog dialog ;
    AdsLoadUtil adsLoadUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        binding = ActivitySeeMoreDayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adsLoadUtil =new AdsLoadUtil(this);
        dialog = new ProgDialog(SeeMoreDayActivity.this);
        dialog.show();
        resize();
        apiInterface = APIClient.getClient().create(APIInterface.class);
        getData();



    }

    public void getData(){
        // The intent's "Position" extra is an index into MainActivity.arrayList, and 0 (the first
        // place) is used when it is missing. That place's name is the location sent with
        // Common.key. The call is enqueued, so onCreate returns before any data arrives.
        apiInterface.getForecastWeatherList(Common.key, MainActivity.arrayList.get(getIntent().getIntExtra("Position",0)).getName(),"10","yes" ,"yes").enqueue(new Callback<WeatherModel>() {
            @Override
            public void onResponse(Call<WeatherModel> call, Response<WeatherModel> response) {
                // Retrofit gives a null body for non-2xx replies. setData then throws inside its
                // try, and the catch dismisses the dialog and shows a message.
                weatherModel = response.body();
                setData();
            }

            @Override
            public void onFailure(Call<WeatherModel> call, Throwable t) {
                // On a network or parsing failure nothing is drawn; the dialog closes and the user
                // is asked to refresh.
                dialog.dismiss();
                Toast.makeText(SeeMoreDayActivity.this, "Something is problem please refresh page", Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void setData() {
        try {
            binding.title.setText(weatherModel.getLocation().getName());
            // A null anywhere along location, forecast or forecastday throws here and lands in the
            // catch below, so the list stays empty.
            dayAdapter = new DayAdapter(SeeMoreDayActivity.this, weatherModel.getForecast().getForecastday(), this);
            // A grid with a span of 1 lays the days out as one vertical column.
            binding.recycleView.setLayoutManager(new GridLayoutManager(this, 1));
            binding.recycleView.setAdapter(dayAdapter);
            // Dismissal waits 1500 ms after the adapter is set, so the dialog stays up while the
            // list first draws.
            new Handler().postDelayed(() -> {
                dialog.dismiss();
            }, 1500);
        }catch (Exception e){
            dialog.dismiss();
            Toast.makeText(SeeMoreDayActivity.this, "Something is problem please refresh page", Toast.LENGTH_SHORT).show();
        }


    }


    private void resize() {
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.header, 1080, 153, true);
        NewHelperResizer.setSize(binding.backSave, 72, 72, true);
        NewHelperResizer.setSize(binding.information, 72, 72, true);
        // The header back button goes through onBackPressed, so the ad rule applies to it as well
        // as to the system back key.
        binding.backSave.setOnClickListener(view -> onBackPressed());
        binding.information.setOnClickListener(view -> {startActivity(new Intent(SeeMoreDayActivity.this,InformationActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));});
    }

    @Override
    public void clickItem(int pos) {

        // pos is the tapped row, which is also the day's index in forecastday. SINGLE_TOP stops a
        // second copy stacking if the detail screen is already on top.
        startActivity(new Intent(SeeMoreDayActivity.this, DayFullActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("Position",pos));
    }


    public void onBackPressed() {

        // A "0" flag pins the counter at 0, so while it is set every back press takes the ad path.
        if (AdsVariable.weatherFlagOnline.equalsIgnoreCase("0")){
            MainActivity.weather_AdFlag=0;
        }

        // Otherwise ads alternate: a count of 4 shows an ad, 5 closes at once, and 6 shows one
        // again. The counter is static in MainActivity, so presses on other screens move it too.
        if (MainActivity.weather_AdFlag%2 == 0){
            // Both callbacks finish the screen, so it closes whether the ad plays or fails to
            // load.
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


        // The counter moves on every press, whichever branch ran.
        MainActivity.weather_AdFlag++;
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing closes with its screen, and the delayed dismiss then does nothing.
        dialog.dismiss();
        super.onDestroy();
    }
}
