/*
 * Fetches a forecast over the network for the location that the Position extra selects in
 * MainActivity.arrayList. It then shows a horizontal header of forecast days and a list of hourly
 * humidity rows for the selected day. A progress dialog covers the screen from onCreate until the
 * data is shown or the request fails. Tapping a header day calls clickItem, which moves the header
 * highlight and swaps the hourly rows to that day, and the fetched model is kept in the public
 * static weatherModel field.
 */
package com.galradex.distancelandareameasure.weather.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galradex.distancelandareameasure.databinding.ActivityHumidityInfoBinding;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.adapter.HumidityDataListAdapter;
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

public class HumidityInfoActivity extends BaseActivity implements NormalClick {
    ActivityHumidityInfoBinding binding;
    /**
     * This field is static, so it outlives the activity, and each successful response replaces it.
     */
    public static WeatherModel weatherModel;
    WindHeaderListAdapter windHeaderListAdapter;
    HumidityDataListAdapter humidityDataListAdapter;
    APIInterface apiInterface;
    ProgDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        binding = ActivityHumidityInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The progress dialog appears before the request; setData or onFailure dismisses it.
        dialog = new ProgDialog(this);
        dialog.show();
        resize();

        // The API interface must exist before getData runs, because getData enqueues a request on
        // it straight away.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        getData();

    }

    public void getData() {
        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse or onFailure on the main thread, so both callbacks can touch views.
        apiInterface.getForecastWeatherList(Common.key,
                        MainActivity.arrayList.get(getIntent().getIntExtra("Position", 0)).getName(),
                        "10", "yes", "yes")
                .enqueue(new Callback<WeatherModel>() {
                    @Override
                    public void onResponse(@NonNull Call<WeatherModel> call, @NonNull Response<WeatherModel> response) {
                        weatherModel = response.body();
                        // A response with a null body still reaches setData, whose catch block
                        // then dismisses the dialog and shows the toast.
                        setData();
                    }

                    @Override
                    public void onFailure(@NonNull Call<WeatherModel> call, @NonNull Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(HumidityInfoActivity.this, "Something is problem please refresh page", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void resize() {
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.header, 1080, 153, true);
        NewHelperResizer.setSize(binding.backSave, 72, 72, true);

        binding.backSave.setOnClickListener(view -> onBackPressed());
    }

    private void setData() {
        try {
            // The header starts at day 0 to match the hourly rows below, which are also taken from
            // day 0.
            windHeaderListAdapter = new WindHeaderListAdapter(this, weatherModel.getForecast().getForecastday(), 0, this);
            binding.recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            binding.recycleView.setAdapter(windHeaderListAdapter);

            humidityDataListAdapter = new HumidityDataListAdapter(this, weatherModel.getForecast().getForecastday().get(0).getHour());
            binding.recycleViewTwo.setLayoutManager(new GridLayoutManager(this, 1));
            binding.recycleViewTwo.setAdapter(humidityDataListAdapter);

            // The dialog stays up for 1.5 seconds after the lists are attached and then closes.
            new Handler().postDelayed(() -> dialog.dismiss(), 1500);
        } catch (Exception ignored) {
            dialog.dismiss();
            Toast.makeText(this, "Something is problem please refresh page", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onDestroy() {
        // A dialog still showing closes with its screen, and the delayed dismiss then does nothing.
        dialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void clickItem(int pos) {
        windHeaderListAdapter.notifyPos(pos);
        // Both the header highlight and the hourly rows follow pos, the tapped day's index in the
        // forecast list.
        humidityDataListAdapter.notifyPos(weatherModel.getForecast().getForecastday().get(pos).getHour());
    }
}
