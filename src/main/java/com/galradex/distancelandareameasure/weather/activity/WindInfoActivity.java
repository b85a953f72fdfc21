/*
 * Shows the hourly wind forecast for one saved location, following the same flow as the visibility
 * screen. onCreate shows a progress dialog, builds the Retrofit APIInterface and calls getData.
 * The enqueued request stores its result in the static weatherModel and hands control to setData.
 * setData fills a horizontal day strip, with index 0 selected, and a one-column grid of day 0's
 * hourly wind rows. Clicks on the strip come back through clickItem, which keeps the highlight and
 * the hour rows on the same day.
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

import com.galradex.distancelandareameasure.databinding.ActivityWindInfoBinding;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.adapter.WindDataListAdapter;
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

public class WindInfoActivity extends BaseActivity implements NormalClick {
    /**
     * A static field, so it outlives a single instance and is overwritten on every successful
     * response; clickItem indexes into it.
     */
    public static WeatherModel weatherModel;
    ActivityWindInfoBinding binding;
    WindHeaderListAdapter windHeaderListAdapter;
    WindDataListAdapter windDataListAdapter;
    APIInterface apiInterface;
    ProgDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView; Android throws if a window feature is requested
        // after content exists.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        binding = ActivityWindInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dialog = new ProgDialog(this);
        // Shown before the request starts. setData or onFailure dismisses it.
        dialog.show();
        resize();
        apiInterface = APIClient.getClient().create(APIInterface.class);
        getData();
    }

    public void getData() {
        // Takes the name from MainActivity.arrayList at the "Position" intent extra, or at index 0
        // when no extra was passed. The other arguments are fixed and passed unchanged.
        Call<WeatherModel> call = apiInterface.getForecastWeatherList(Common.key, MainActivity.arrayList.get(getIntent().getIntExtra("Position", 0)).getName(), "10", "yes", "yes");
        call.enqueue(new Callback<WeatherModel>() {
            @Override
            public void onResponse(Call<WeatherModel> call, Response<WeatherModel> response) {
                // A non-2xx response gives a null body here; setData then fails inside its try and
                // reports the error through the catch.
                weatherModel = response.body();
                setData();
            }

            @Override
            public void onFailure(Call<WeatherModel> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(WindInfoActivity.this, "Something is problem please refresh page", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void resize() {
        // getheightandwidth precedes the setSize calls, the same order used in every file here.
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.header, 1080, 153, true);
        NewHelperResizer.setSize(binding.backSave, 72, 72, true);
        binding.backSave.setOnClickListener(view -> onBackPressed());
    }

    private void setData() {
        try {
            // Starting the selection at 0 keeps the highlighted day in step with the hours shown
            // below. Passing this routes the strip's clicks to clickItem.
            windHeaderListAdapter = new WindHeaderListAdapter(WindInfoActivity.this, weatherModel.getForecast().getForecastday(), 0, this);
            binding.recycleView.setLayoutManager(new LinearLayoutManager(WindInfoActivity.this, RecyclerView.HORIZONTAL, false));
            binding.recycleView.setAdapter(windHeaderListAdapter);


            // get(0) throws when no forecast days came back. The catch then closes the dialog
            // and reports the error.
            windDataListAdapter = new WindDataListAdapter(WindInfoActivity.this, weatherModel.getForecast().getForecastday().get(0).getHour());
            binding.recycleViewTwo.setLayoutManager(new GridLayoutManager(WindInfoActivity.this, 1));
            binding.recycleViewTwo.setAdapter(windDataListAdapter);
            // The Handler is bound to the main looper because this runs in the Retrofit callback.
            // The dismiss is delayed 1500 ms after the lists are in place.
            new Handler().postDelayed(() -> {
                dialog.dismiss();
            }, 1500);
        } catch (Exception e) {
            dialog.dismiss();
            Toast.makeText(WindInfoActivity.this, "Something is problem please refresh page", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void clickItem(int pos) {
        // Updates the selected day in the strip and loads its hours into the grid. This throws if
        // called before setData has created both adapters.
        windHeaderListAdapter.notifyPos(pos);
        windDataListAdapter.notifyPos(weatherModel.getForecast().getForecastday().get(pos).getHour());
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing closes with its screen, and the delayed dismiss then does nothing.
        dialog.dismiss();
        super.onDestroy();
    }
}
