/*
 * Shows UV index data for one saved place: a horizontal strip of forecast days on top and a list
 * of the selected day's hours below. The forecast is fetched asynchronously, as on the other
 * forecast screens, and stored in a static field. setData builds both lists starting from the
 * first day, and tapping a day in the strip swaps the hourly list to that day. A progress dialog
 * covers the screen until the lists are set or an error message is shown.
 */
package com.galradex.distancelandareameasure.weather.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galradex.distancelandareameasure.databinding.ActivityUvinfoBinding;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.adapter.UVIndexDataListAdapter;
import com.galradex.distancelandareameasure.weather.adapter.WindHeaderListAdapter;
import com.galradex.distancelandareameasure.weather.dialog.ProgDialog;
import com.galradex.distancelandareameasure.weather.interfaces.NormalClick;
import com.galradex.distancelandareameasure.weather.model.WeatherModel;
import com.galradex.distancelandareameasure.weather.retrofit.APIClient;
import com.galradex.distancelandareameasure.weather.retrofit.APIInterface;
import com.galradex.distancelandareameasure.weather.utils.Common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UVInfoActivity extends BaseActivity implements NormalClick {
    ActivityUvinfoBinding binding;
    APIInterface apiInterface;
    /**
     * Static and overwritten by each response; clickItem reads the tapped day from it.
     */
    public static  WeatherModel weatherModel = null;
    ProgDialog dialog ;
    UVIndexDataListAdapter uvIndexDataListAdapter;
    WindHeaderListAdapter windHeaderListAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        binding = ActivityUvinfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dialog = new ProgDialog(UVInfoActivity.this);
        dialog.show();
        resize();
        apiInterface = APIClient.getClient().create(APIInterface.class);
        getData();

    }

    public void getData(){
        // The "Position" extra selects the place in MainActivity.arrayList and defaults to the
        // first one. onCreate returns before the reply arrives.
        apiInterface.getForecastWeatherList(Common.key, MainActivity.arrayList.get(getIntent().getIntExtra("Position",0)).getName(),"10","yes" ,"yes").enqueue(new Callback<WeatherModel>() {
            @Override
            public void onResponse(Call<WeatherModel> call, Response<WeatherModel> response) {
                // A non-2xx reply gives null here, which makes setData throw inside its try and
                // show the message.
                weatherModel = response.body();
                setData();
            }

            @Override
            public void onFailure(Call<WeatherModel> call, Throwable t) {
                Toast.makeText(UVInfoActivity.this, "Something is problem please refresh page", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }




    private void resize() {
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.header, 1080, 153, true);
        NewHelperResizer.setSize(binding.backSave, 72, 72, true);
        // This class has no onBackPressed override, unlike the two see-more screens, so back here
        // runs no ad step of its own.
        binding.backSave.setOnClickListener(view -> onBackPressed());
    }

    private void setData() {

        try {
            // The day strip uses the header adapter, laid out horizontally and given this activity
            // to receive day taps.
            windHeaderListAdapter=new WindHeaderListAdapter(UVInfoActivity.this,weatherModel.getForecast().getForecastday(),0,this);
            binding.recycleView.setLayoutManager(new LinearLayoutManager(UVInfoActivity.this,LinearLayoutManager.HORIZONTAL,false));
            binding.recycleView.setAdapter(windHeaderListAdapter);

            // The hourly list starts on day 0's hours. With an empty day list, get(0) throws and
            // the catch shows the message.
            uvIndexDataListAdapter = new UVIndexDataListAdapter(UVInfoActivity.this,weatherModel.getForecast().getForecastday().get(0).getHour());
            // A span of 1 gives a single vertical column of hours.
            binding.recycleViewTwo.setLayoutManager(new GridLayoutManager(UVInfoActivity.this,1));
            binding.recycleViewTwo.setAdapter(uvIndexDataListAdapter);
            // The dialog closes 1500 ms after both lists are set.
            new Handler().postDelayed(() -> {
                dialog.dismiss();
            }, 1500);
        }catch (Exception e){
            dialog.dismiss();
            Toast.makeText(UVInfoActivity.this, "Something is problem please refresh page", Toast.LENGTH_SHORT).show();
        }



    }

    @Override
    public void clickItem(int pos) {
        // pos is the tapped day's index in forecastday, and both adapters are told of it: tapping
        // pos 2, for example, shows the third day's hours below.
        windHeaderListAdapter.notifyPos(pos);
        uvIndexDataListAdapter.notifyPos(weatherModel.getForecast().getForecastday().get(pos).getHour());
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing closes with its screen, and the delayed dismiss then does nothing.
        dialog.dismiss();
        super.onDestroy();
    }
}
