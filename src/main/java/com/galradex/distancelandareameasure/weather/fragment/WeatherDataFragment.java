/*
 * Shows the full weather page for one saved location, chosen by myPosition in
 * MainActivity.arrayList. When its view is created, it shows a progress dialog, attaches
 * pull-to-refresh, sizes the views, starts the forecast request and wires the detail buttons. It
 * also registers a receiver for the "CLICK_SETTING" broadcast, which reloads the data. getData
 * sends an asynchronous Retrofit call. A response goes to setData, which binds the model and
 * units, builds the hourly and daily lists and schedules the dialog's dismissal; a failure shows a
 * toast instead. Header taps go to the MainScreen callback, and the detail buttons open their
 * screens.
 */
package com.galradex.distancelandareameasure.weather.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galradex.distancelandareameasure.databinding.FragmentWeatherDataBinding;
import com.galradex.distancelandareameasure.gps.activities.StartActivity;
import com.galradex.distancelandareameasure.gps.ads.AdsLoadUtil;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.activity.AirInfoActivity;
import com.galradex.distancelandareameasure.weather.activity.HumidityInfoActivity;
import com.galradex.distancelandareameasure.weather.activity.MainActivity;
import com.galradex.distancelandareameasure.weather.activity.SeeMoreDayActivity;
import com.galradex.distancelandareameasure.weather.activity.SeeMoreHourActivity;
import com.galradex.distancelandareameasure.weather.activity.UVInfoActivity;
import com.galradex.distancelandareameasure.weather.activity.VisibilityInfoActivity;
import com.galradex.distancelandareameasure.weather.activity.WindInfoActivity;
import com.galradex.distancelandareameasure.weather.adapter.DaysMainAdapter;
import com.galradex.distancelandareameasure.weather.adapter.HourMainAdapter;
import com.galradex.distancelandareameasure.weather.dialog.ProgDialogTwo;
import com.galradex.distancelandareameasure.weather.interfaces.MainScreen;
import com.galradex.distancelandareameasure.weather.model.WeatherModel;
import com.galradex.distancelandareameasure.weather.retrofit.APIClient;
import com.galradex.distancelandareameasure.weather.retrofit.APIInterface;
import com.galradex.distancelandareameasure.weather.utils.Common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeatherDataFragment extends Fragment {
    private static final String TAG = "WeatherDataFragment";
    FragmentWeatherDataBinding binding;
    APIInterface apiInterface;
    ProgDialogTwo dialog;
    /**
     * Index into MainActivity.arrayList. It picks the location name for the request and is sent as
     * the "Position" extra to most detail screens.
     */
    int myPosition;
    HourMainAdapter hourMainAdapter;
    DaysMainAdapter daysMainAdapter;
    /**
     * Host callback for the location, setting and back header taps. It is read only inside the
     * listeners that setHeaderClick attaches.
     */
    MainScreen mainScreen;
    AdsLoadUtil adsLoadUtil;

    /**
     * With this constructor, myPosition stays 0 and mainScreen stays null.
     */
    public WeatherDataFragment(){

    }

    public WeatherDataFragment(int myPosition,MainScreen mainScreen){
        this.myPosition = myPosition;
        this.mainScreen = mainScreen;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getData needs apiInterface, so it is created here, before onViewCreated starts the first
        // request.
        binding = FragmentWeatherDataBinding.inflate(getLayoutInflater());
        // Retrofit's create builds an implementation of APIInterface from the client returned by
        // APIClient.getClient().
        apiInterface = APIClient.getClient().create(APIInterface.class);
        adsLoadUtil = new AdsLoadUtil(getActivity());
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "onCreate:MainActivity -- ");

        // The dialog is shown before the first request. It is dismissed from setData, 2 s after a
        // response, or when the request fails.
        dialog = new ProgDialogTwo(getContext());
        dialog.show();
        // refreshData only attaches the pull listener. The load itself starts at getData, after
        // resize has sized the views it fills.
        refreshData();
        resize();
        getData();
        setClick();


        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("CLICK_SETTING");

        // From Android 13 (TIRAMISU) the overload that takes an export flag is used.
        // RECEIVER_EXPORTED lets broadcasts sent from outside the app reach the receiver too.
        // Older versions use the overload without the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getContext().registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            getContext(). registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    public void onDestroyView() {
        // The receiver is registered in onViewCreated, once for each view.
        getContext().unregisterReceiver(receiver);
        // Unregistering comes before super, while getContext() still returns the host.
        super.onDestroyView();
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Shows the refresh spinner and reloads. The spinner is cleared after 3000 ms whether
            // or not the response has come back, because setData never stops it.
            if (intent.getAction().equals("CLICK_SETTING")) {
                binding.refreshSl.setRefreshing(true);
                getData();
                // new Handler() binds to the current thread's looper. A receiver registered
                // without a handler runs on the main thread, so the delayed task does too.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (binding.refreshSl.isRefreshing()){
                            binding.refreshSl.setRefreshing(false);
                        }
                    }
                },3000);
            }

        }
    };

    /**
     * Each detail tap first sets StartActivity.start_AdFlag to 0. FLAG_ACTIVITY_SINGLE_TOP reuses
     * the target activity if it is already on top of the stack instead of stacking a new copy.
     */
    private void setClick() {
        binding.hourMore.setOnClickListener(view -> {
            StartActivity.start_AdFlag=0;
            startActivity(new Intent(getContext(), SeeMoreHourActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("Position",myPosition));
        });

        binding.dayMore.setOnClickListener(view -> {
            StartActivity.start_AdFlag=0;
            startActivity(new Intent(getContext(), SeeMoreDayActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("Position",myPosition));
        });

        // The air screen is the only one opened without the "Position" extra.
        binding.airInfo.setOnClickListener(view -> {
            StartActivity.start_AdFlag=0;
            startActivity(new Intent(getContext(), AirInfoActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });
        binding.windInfo.setOnClickListener(view -> {
            StartActivity.start_AdFlag=0;
            startActivity(new Intent(getContext(), WindInfoActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("Position",myPosition));
        });

        binding.humidityInfo.setOnClickListener(view -> {
            StartActivity.start_AdFlag=0;
            startActivity(new Intent(getContext(), HumidityInfoActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("Position",myPosition));
        });

        binding.visibilityInfo.setOnClickListener(view -> {
            StartActivity.start_AdFlag=0;
            startActivity(new Intent(getContext(), VisibilityInfoActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("Position",myPosition));
        });

        binding.uvInfo.setOnClickListener(view -> {
            StartActivity.start_AdFlag=0;
            startActivity(new Intent(getContext(), UVInfoActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("Position",myPosition));
        });

    }

    /**
     * Only attaches the listener. SwipeRefreshLayout shows the spinner itself on a pull, and the
     * 3000 ms timer below is what hides it again, even if the request is still running.
     */
    public void refreshData() {
        binding.refreshSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (binding.refreshSl.isRefreshing()){
                            binding.refreshSl.setRefreshing(false);
                        }
                    }
                },3000);
            }
        });
    }

    public void getData() {
        // The try covers only building and enqueuing the call, for example a myPosition beyond
        // MainActivity.arrayList. If that throws, the exception is ignored and neither callback
        // runs.
        try {
            // The location name comes from MainActivity.arrayList at myPosition. The other three
            // arguments are passed as fixed strings.
            apiInterface.getForecastWeatherList(Common.key,
                    MainActivity.arrayList.get(myPosition).getName(), "10", "yes", "yes").enqueue(new Callback<WeatherModel>() {
                @Override
                public void onResponse(Call<WeatherModel> call, Response<WeatherModel> response) {
                    // Any HTTP response comes here, and Retrofit gives a null body for a
                    // non-success code. setData's catch then absorbs whatever the binding steps
                    // throw, and the dismissal and header wiring after it still run.
                    setData(response.body());
                }

                @Override
                public void onFailure(Call<WeatherModel> call, Throwable t) {
                    // The request may fail after the user has left the page: nothing to show then.
                    if (getContext() == null) {
                        return;
                    }
                    Toast.makeText(getContext(), "Something is problem please refresh page", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    setHeaderClick();
                }
            });
        } catch (Exception ignored) {
        }
    }
    public void setData(WeatherModel weatherModel){
        try{
            // The unit choice bound into the layout is always the first entry of
            // Common.arrayListUnits.
            binding.setUnits(Common.arrayListUnits.get(0));
            binding.setWeather(weatherModel);
            // Applies the pending binding at once rather than on the next frame, so the views hold
            // the new values before the adapters are attached.
            binding.executePendingBindings();


            // Each response builds new adapters, so a refresh replaces both lists instead of
            // updating them.
            hourMainAdapter = new HourMainAdapter(getContext(), Common.getHourForMainList(weatherModel));
            binding.hourRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.hourRecyclerView.setAdapter(hourMainAdapter);

            // The daily list is built only when the forecast is present; otherwise di1 and rl1 are
            // hidden together with it.
            if (weatherModel.getForecast()!=null) {
                binding.di1.setVisibility(View.VISIBLE);
                binding.rl1.setVisibility(View.VISIBLE);
                daysMainAdapter = new DaysMainAdapter(getContext(), weatherModel.getForecast().getForecastday());
                binding.dayRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                binding.dayRecyclerView.setAdapter(daysMainAdapter);
            }else {
                binding.di1.setVisibility(View.GONE);
                binding.rl1.setVisibility(View.GONE);
            }



        }catch (Exception e){ }
        // The dialog is dismissed 2000 ms after setData runs, even if binding failed. An exception
        // from dismiss is only logged.
        new Handler().postDelayed(() -> {
            try {
                dialog.dismiss();
                Log.d(TAG, "onResponse: 2 try ");
            }catch (Exception e){
                Log.d(TAG, "onResponse: 2 catch "+e);
            }

        },2000);

        // Returning true consumes every touch, so the user cannot drag either seek bar; they only
        // show values.
        binding.seekAir.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        binding.seekPressure.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        // These listeners are attached once a response reaches setData, or the request fails (in
        // getData). Until then, header taps do nothing.
        setHeaderClick();

    }

    /**
     * The lambdas read mainScreen only when tapped. Calling this again replaces the listeners, so
     * repeated responses or failures leave one listener per view.
     */
    private void setHeaderClick() {
        binding.locationRl.setOnClickListener(view -> mainScreen.clickLocationManager());
        binding.settingButton.setOnClickListener(view -> mainScreen.clickSetting());
        binding.backSave.setOnClickListener(view -> mainScreen.clickBack());
    }
    /**
     * Calls getheightandwidth with the context first, then passes fixed numbers for each card,
     * icon and bar. A few views get only a width through setWidth, and the icons share the margins
     * 30, 25, 30, 25.
     */
    public void resize(){
        NewHelperResizer.getheightandwidth(getContext());
        NewHelperResizer.setSize(binding.headerRl,1080,705,true);
        NewHelperResizer.setSize(binding.header,1080,153,true);
        NewHelperResizer.setSize(binding.backSave,72,72,true);
        NewHelperResizer.setSize(binding.settingButton,95,95,true);
        NewHelperResizer.setSize(binding.locationRl,330,95,true);
        NewHelperResizer.setSize(binding.locationIcon,63,63,true);
        NewHelperResizer.setSize(binding.weatherIcon,312,312,true);
        NewHelperResizer.setSize(binding.hourMore,114,54,true);
        NewHelperResizer.setSize(binding.dayMore,114,54,true);
        NewHelperResizer.setSize(binding.airQualityCv,1020,399,true);
        NewHelperResizer.setSize(binding.airicon,45,45,true);
        NewHelperResizer.setSize(binding.airInfo,57,57,true);
        NewHelperResizer.setSize(binding.seekAirImage,862,34,true);
        NewHelperResizer.setWidth(getContext(),binding.seekAir,862);
        NewHelperResizer.setSize(binding.pressureLl,1020,312,true);
        NewHelperResizer.setSize(binding.pressureicon,45,45,true);
        NewHelperResizer.setSize(binding.pressureSeekRl,862,34,true);
        NewHelperResizer.setWidth(getContext(),binding.llFive,1020);
        NewHelperResizer.setSize(binding.windRl,495,495,true);
        NewHelperResizer.setSize(binding.windicon,45,45,true);
        NewHelperResizer.setSize(binding.windInfo,57,57,true);
        NewHelperResizer.setSize(binding.compass,345,345,true);
        NewHelperResizer.setSize(binding.compassArrow,170,170,true);
        NewHelperResizer.setSize(binding.sunRl,495,495,true);
        NewHelperResizer.setSize(binding.sunicon,45,45,true);
        NewHelperResizer.setSize(binding.sunRiseRl,81,72,true);
        NewHelperResizer.setSize(binding.sunSetRl,81,72,true);
        NewHelperResizer.setSize(binding.earthIcon,289,289,true);
        NewHelperResizer.setSize(binding.uvRl,1020,147,true);
        NewHelperResizer.setSize(binding.uvicon,45,45,true);
        NewHelperResizer.setSize(binding.uvInfo,57,57,true);
        NewHelperResizer.setSize(binding.visibilityRl,1020,147,true);
        NewHelperResizer.setSize(binding.visibilityicon,45,45,true);
        NewHelperResizer.setSize(binding.visibilityInfo,57,57,true);
        NewHelperResizer.setSize(binding.humidityRl,1020,147,true);
        NewHelperResizer.setSize(binding.humidityicon,45,45,true);
        NewHelperResizer.setSize(binding.humidityInfo,57,57,true);
        NewHelperResizer.setSize(binding.pcpRl,1020,147,true);
        NewHelperResizer.setSize(binding.pcpicon,45,45,true);
        NewHelperResizer.setWidth(getContext(),binding.moonArcRl,900);
        NewHelperResizer.setSize(binding.moonRl,1020,399,true);
        NewHelperResizer.setSize(binding.moonicon,45,45,true);
        NewHelperResizer.setSize(binding.di1,856,16,true);
        NewHelperResizer.setSize(binding.di2,856,16,true);
        NewHelperResizer.setMargins(binding.llDetailsOne,50,0,50,0);
        NewHelperResizer.setMargins(binding.weatherIcon,50,0,50,0);
        NewHelperResizer.setMargins(binding.airicon,30,25,30,25);
        NewHelperResizer.setMargins(binding.airInfo,30,25,30,25);
        NewHelperResizer.setMargins(binding.pressureicon,30,25,30,25);
        NewHelperResizer.setMargins(binding.windicon,30,25,30,25);
        NewHelperResizer.setMargins(binding.windInfo,30,25,30,25);
        NewHelperResizer.setMargins(binding.sunicon,30,25,30,25);
        NewHelperResizer.setMargins(binding.uvicon,30,25,30,25);
        NewHelperResizer.setMargins(binding.uvInfo,30,25,30,25);
        NewHelperResizer.setMargins(binding.visibilityicon,30,25,30,25);
        NewHelperResizer.setMargins(binding.visibilityInfo,30,25,30,25);
        NewHelperResizer.setMargins(binding.humidityicon,30,25,30,25);
        NewHelperResizer.setMargins(binding.humidityInfo,30,25,30,25);
        NewHelperResizer.setMargins(binding.pcpicon,30,25,30,25);
        NewHelperResizer.setMargins(binding.pcpInfo,0,0,30,0);
        NewHelperResizer.setMargins(binding.moonicon,30,25,30,25);

    }

}
