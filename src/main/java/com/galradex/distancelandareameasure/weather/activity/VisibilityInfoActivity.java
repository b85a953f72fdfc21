/*
 * Shows an hourly visibility forecast for one saved location. onCreate makes the window
 * full-screen, shows a progress dialog and starts an asynchronous forecast request through the
 * Retrofit APIInterface. When the response arrives, it is stored in the static weatherModel, and
 * setData builds two lists: a horizontal strip of days and a one-column grid of hours, starting
 * with day 0. The activity is the strip's NormalClick, so clickItem moves the highlight and swaps
 * in the chosen day's hours. apiInterface must be created before getData runs, and clickItem needs
 * both adapters from a successful setData.
 */
package com.galradex.distancelandareameasure.weather.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.databinding.ActivityVisibilityInfoBinding;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.adapter.VisibilityDataListAdapter;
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

public class VisibilityInfoActivity extends BaseActivity implements NormalClick {
    /**
     * Static, so every instance of this activity shares it, and each response replaces it;
     * clickItem reads the day list from it.
     */
    public static WeatherModel weatherModel;
    ActivityVisibilityInfoBinding binding;
    WindHeaderListAdapter windHeaderListAdapter;
    VisibilityDataListAdapter visibilityDataListAdapter;
    APIInterface apiInterface;
    ProgDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, because Android rejects a
        // feature request once content has been set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        binding = ActivityVisibilityInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dialog = new ProgDialog(this);
        // The dialog is dismissed from setData, or from onFailure when the request fails.
        dialog.show();
        // resize runs after setContentView because it needs the inflated binding's views.
        resize();
        apiInterface = APIClient.getClient().create(APIInterface.class);
        getData();
    }

    public void getData() {
        // The location is the MainActivity.arrayList entry at the "Position" extra, which defaults
        // to index 0 when the extra is absent. Common.key and the fixed "10", "yes", "yes"
        // arguments go to getForecastWeatherList unchanged.
        Call<WeatherModel> call = apiInterface.getForecastWeatherList(Common.key, MainActivity.arrayList.get(getIntent().getIntExtra("Position", 0)).getName(), "10", "yes", "yes");
        call.enqueue(new Callback<WeatherModel>() {
            @Override
            public void onResponse(Call<WeatherModel> call, Response<WeatherModel> response) {
                // Retrofit on Android delivers enqueue callbacks on the main thread, so setData
                // may touch views directly. An unsuccessful HTTP response has a null body, and the
                // exception this raises in setData is handled by its catch.
                weatherModel = response.body();
                setData();
            }

            @Override
            public void onFailure(Call<WeatherModel> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(VisibilityInfoActivity.this, "Something is problem please refresh page", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void resize() {
        // As everywhere else in these files, getheightandwidth is called before the setSize calls
        // that follow it.
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.header, 1080, 150, true);
        NewHelperResizer.setSize(binding.backSave, 72, 72, true);
        binding.backSave.setOnClickListener(view -> onBackPressed());
    }

    private void setData() {
        try {
            // Index 0 starts selected, which matches the hour list built below from day 0. Passing
            // this makes the activity the receiver of the strip's clicks.
            windHeaderListAdapter = new WindHeaderListAdapter(VisibilityInfoActivity.this, weatherModel.getForecast().getForecastday(), 0, this);
            binding.recycleView.setLayoutManager(new LinearLayoutManager(VisibilityInfoActivity.this, RecyclerView.HORIZONTAL, false));
            binding.recycleView.setAdapter(windHeaderListAdapter);

            // An empty forecastday list throws here. The catch below dismisses the dialog and
            // shows a toast.
            visibilityDataListAdapter = new VisibilityDataListAdapter(VisibilityInfoActivity.this, weatherModel.getForecast().getForecastday().get(0).getHour());
            binding.recycleViewTwo.setLayoutManager(new GridLayoutManager(VisibilityInfoActivity.this, 1));
            binding.recycleViewTwo.setAdapter(visibilityDataListAdapter);
            // The no-argument Handler uses the calling thread's looper, the main one here, so the
            // dialog stays up about 1.5 seconds after both lists are filled.
            new Handler().postDelayed(() -> {
                dialog.dismiss();
            }, 1500);
        } catch (Exception e) {
            dialog.dismiss();
            Toast.makeText(VisibilityInfoActivity.this, "Something is problem please refresh page", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void clickItem(int pos) {
        // The strip's highlight moves first, then the grid gets that day's hours; for example, pos
        // 2 shows the hours of forecastday.get(2).
        windHeaderListAdapter.notifyPos(pos);
        visibilityDataListAdapter.notifyPos(weatherModel.getForecast().getForecastday().get(pos).getHour());
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing closes with its screen, and the delayed dismiss then does nothing.
        dialog.dismiss();
        super.onDestroy();
    }
}
