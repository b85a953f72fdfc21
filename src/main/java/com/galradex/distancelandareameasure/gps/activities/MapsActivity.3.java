package com.galradex.distancelandareameasure.gps.activities;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityMapsNewBinding;
import com.galradex.distancelandareameasure.gps.ads.AdsVariable;
import com.galradex.distancelandareameasure.gps.database.AreaData;
import com.galradex.distancelandareameasure.gps.database.DistanceData;
import com.galradex.distancelandareameasure.gps.database.GroupData;
import com.galradex.distancelandareameasure.gps.database.MeasureDatabase;
import com.galradex.distancelandareameasure.gps.database.PovData;
import com.galradex.distancelandareameasure.gps.inAppSubscription.InAppSubscriptionHelp;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class MapsActivity extends BaseActivity implements OnMapReadyCallback, ViewTreeObserver.OnGlobalLayoutListener {

    public static boolean start;
    private MapViewModel viewModel;
    private CountDownTimer countDownTimer2;
    private MeasureDatabase database;
    private Gson gson;

    public static ActivityMapsNewBinding binding;

    private Animation rotateOpen;
    private Animation rotateClose;
    private Animation fromBottom;
    private Animation toBottom;
    private Animation bottomDown;
    private Animation bottomUp;
    private Animation slideDown;
    private Animation slideUp;
    private Animation bottomDownPoly;
    private Animation bottomUpPoly;
    private Animation slideDownPoly;
    private Animation slideUpPoly;


    private int index = 0;
    private Polygon polygon;


    private void resize() {

        NewHelperResizer.getheightandwidth(MapsActivity.this);

        NewHelperResizer.setSize(binding.backMaps, 72, 72, true);
        NewHelperResizer.setSize(binding.mapModeMaps, 72, 72, true);
        NewHelperResizer.setSize(binding.searchMaps, 72, 72, true);
        NewHelperResizer.setSize(binding.importMaps, 72, 72, true);
        NewHelperResizer.setSize(binding.saveMaps, 65, 65, true);
        NewHelperResizer.setSize(binding.cancelMaps, 72, 72, true);
        NewHelperResizer.setSize(binding.editMaps, 72, 72, true);
        NewHelperResizer.setSize(binding.startMaps, 72, 72, true);
        NewHelperResizer.setSize(binding.deleteMaps, 72, 72, true);
        NewHelperResizer.setSize(binding.shareMaps, 72, 72, true);
        NewHelperResizer.setSize(binding.icon1, 66, 66, true);
        NewHelperResizer.setSize(binding.icon2, 66, 66, true);
        NewHelperResizer.setSize(binding.topBarMaps, 1080, 153, true);

        NewHelperResizer.setSize(binding.fab, 492, 216, true);
        NewHelperResizer.setSize(binding.fabPov, 312, 162, true);
        NewHelperResizer.setSize(binding.fabDistance, 420, 162, true);
        NewHelperResizer.setSize(binding.fabArea, 525, 162, true);
        NewHelperResizer.setSize(binding.currentLocation, 162, 162, true);
        NewHelperResizer.setSize(binding.zoomOut, 162, 162, true);
        NewHelperResizer.setSize(binding.zoomIn, 162, 162, true);

        NewHelperResizer.setSize(binding.backward, 126, 126, true);
        NewHelperResizer.setSize(binding.forward, 126, 126, true);
        NewHelperResizer.setSize(binding.revert, 126, 126, true);
        NewHelperResizer.setSize(binding.removeAdd, 126, 126, true);


        NewHelperResizer.setSize(binding.gpsLayout.gpsMeasureStartStopIcon, 126, 126, true);
        NewHelperResizer.setSize(binding.gpsLayout.gpsDone, 207, 120, true);

        NewHelperResizer.setSize(binding.bottomSheet.bottomCam, 468, 210, true);
        NewHelperResizer.setSize(binding.bottomSheet.bottomGal, 468, 210, true);

        NewHelperResizer.setSize(binding.searchLayout.back, 72, 72, true);
        NewHelperResizer.setSize(binding.searchLayout.search, 120, 120, true);
        NewHelperResizer.setSize(binding.searchLayout.noSearchResult, 480, 294, true);


        NewHelperResizer.setSize(binding.offerGif, 180, 180, true);
        NewHelperResizer.setSize(binding.preSwitch, 90, 55, true);
        NewHelperResizer.setSize(binding.preIcon1, 80, 80, true);
        NewHelperResizer.setSize(binding.preIcon2, 80, 80, true);
        NewHelperResizer.setSize(binding.preIcon3, 80, 80, true);
        NewHelperResizer.setSize(binding.preIcon4, 80, 80, true);
        NewHelperResizer.setSize(binding.gotoPrem, 512, 119, true);

        NewHelperResizer.setMargins(binding.textOne, 150, 0, 20, 0);
        NewHelperResizer.setMargins(binding.textTwo, 150, 0, 20, 0);
        NewHelperResizer.setMargins(binding.textThree, 150, 0, 20, 0);
        NewHelperResizer.setMargins(binding.textFour, 150, 0, 60, 0);
        NewHelperResizer.setMargins(binding.preIcon1, 0, 0, 10, 0);
        NewHelperResizer.setMargins(binding.preIcon2, 0, 0, 10, 0);
        NewHelperResizer.setMargins(binding.preIcon3, 0, 0, 10, 0);
        NewHelperResizer.setMargins(binding.preIcon4, 0, 0, 10, 0);

        Glide.with(MapsActivity.this).load(R.drawable.shimmer_bg).into(binding.shimmerBg);


        InAppSubscriptionHelp inAppSubscriptionHelp = InAppSubscriptionHelp.getInstance(MapsActivity.this);

        // Subscribers get neither the offer banner nor the premium carousel and switch.
        if (Objects.requireNonNull(inAppSubscriptionHelp).getBooleanFromSp("subscriptionkey", false)) {

            binding.offerRl.setVisibility(View.GONE);
            binding.gotoPrem.setVisibility(View.GONE);

        } else {


            if (AdsVariable.isOfferShow) {
                // The StartActivity flags are static, so only one offer timer exists across every
                // MapsActivity instance. Once it has finished, the banner stays hidden.
                if (StartActivity.isTimerFinish) {
                    binding.offerRl.setVisibility(View.GONE);
                } else {
                    // Only the first instance to get here creates and starts the timer. Later
                    // instances only show the banner and attach their own click listener.
                    if (!StartActivity.isTimerStart) {
                        StartActivity.isTimerStart = true;

                        binding.offerRl.setVisibility(View.VISIBLE);

                        // The offer length is in seconds. Multiplying by 1000L makes the product a
                        // long before it can overflow an int, so 3600 gives 3,600,000 ms.
                        StartActivity.countDownTimer = new CountDownTimer(AdsVariable.offerCountdown * 1000L, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // binding is static, so each tick updates whichever layout was
                                // bound most recently.
                                binding.countdown.setText(timeConversion(millisUntilFinished));
                            }


                            @Override
                            public void onFinish() {
                                binding.offerRl.setVisibility(View.GONE);
                                StartActivity.isTimerFinish = true;
                            }
                        };

                        StartActivity.countDownTimer.start();

                        binding.offerRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(MapsActivity.this, AppSubscriptionOfferActivity.class));
                            }
                        });

                    } else {
                        binding.offerRl.setVisibility(View.VISIBLE);
                        binding.offerRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(MapsActivity.this, AppSubscriptionOfferActivity.class));
                            }
                        });
                    }
                }
            } else {
                binding.offerRl.setVisibility(View.GONE);
            }

            // Cycles the four premium feature rows every three seconds
            countDownTimer2 = new CountDownTimer(Long.MAX_VALUE, 3000) {

                @Override
                public void onTick(long l) {
                    binding.preLl1.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
                    binding.preLl2.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
                    binding.preLl3.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
                    binding.preLl4.setVisibility(index == 3 ? View.VISIBLE : View.GONE);

                    // The index wraps from 3 back to 0, so the rows show in the order 1, 2, 3, 4,
                    // 1 and so on.
                    if (index == 3) {
                        index = 0;
                    } else index++;
                }

                @Override
                public void onFinish() {

                }
            };
            countDownTimer2.start();

            binding.preSwitch.setOnClickListener(view -> {

                // The switch image changes at once, and the subscription screen opens 1000 ms
                // later on the main thread's Handler.
                binding.preSwitch.setImageDrawable(getResources().getDrawable(R.drawable.switch_on));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(MapsActivity.this, AppSubscriptionActivity.class));
                    }
                }, 1000);
            });

        }


    }

    /**
     * Formats a duration as hh:mm:ss. Whole days are dropped, so 90,061,000 ms (1 day, 1 h, 1 min,
     * 1 s) gives "01:01:01", and 3,725,000 ms gives "01:02:05".
     */
    public static String timeConversion(long millis) {
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis) -
                        TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millis)),
                TimeUnit.MILLISECONDS.toMinutes(millis) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));

    }


    private void loadSavedData() {
        gson = new Gson();
        database = MeasureDatabase.getInstance(this);
        // Three threads serve four tasks, so the group task waits in the queue until a pool thread
        // is free.
        ExecutorService executorService = Executors.newFixedThreadPool(3);
        // TypeToken keeps the generic element type, which erasure would otherwise drop, so Gson
        // builds LatLng objects.
        Type type = new TypeToken<ArrayList<LatLng>>() {
        }.getType();


        // Database reads run on pool threads. Map shapes are always added through runOnUiThread
        // because the map must be changed on the main thread.
        executorService.execute(() -> {
            for (DistanceData data : database.distanceDao().getAllDistance()) {
                // Each row enters the distance map before its JSON is parsed. A row whose list
                // parses to null still stays in the map but gets no polyline.
                viewModel.addToDistanceMap(data.id, data);
                List<LatLng> latLngList = gson.fromJson(data.latLngList, type);
                Log.i("TAG12_MapsActivity", "loadSavedData:Path " + data.imgPath);
                runOnUiThread(() -> {
                    if (latLngList != null) {
                        viewModel.addToPolyLine(addPolyline(latLngList, data.id));
                    }
                    Log.i("TAG12_MapsActivity", "loadSavedData: " + viewModel.getPolylineList());

                });
            }
        });

        executorService.execute(() -> {
            for (AreaData data : database.areaDao().getAllArea()) {
                viewModel.addToAreaMap(data.id, data);
                List<LatLng> latLngList = gson.fromJson(data.latLngList, type);
                runOnUiThread(() -> {
                    if (latLngList != null) {
                        // addPolygon can return null. Only a non-null polygon goes into the list.
                        Polygon polygon = addPolygon(latLngList, data.id);
                        if (polygon != null)
                            viewModel.addToPolygonList(polygon);
                    }
                });
            }
        });


        executorService.execute(() -> {
            for (PovData data : database.povDao().getAllPov()) {
                viewModel.addToPovMap(data.id, data);

                runOnUiThread(() -> {
                    // The point is stored as "lat,lng". Index 0 is the latitude and index 1 is the
                    // longitude.
                    String[] latLong = data.latLng.split(",");
                    Marker marker = addMark(new LatLng(Double.parseDouble(latLong[0]), Double.parseDouble(latLong[1])), 210f);
                    // The tag holds the row id, so a tapped marker can be matched to its entry in
                    // the POV map.
                    marker.setTag(data.id);

                    viewModel.addToPovList(marker);
                });
            }
        });

        executorService.execute(() -> {

            List<GroupData> groupDataList = database.groupDao().getAllGroups();
            // When there are no groups, a single "None" group is inserted. This insert is done on
            // the pool thread rather than the main thread.
            if (groupDataList != null && !groupDataList.isEmpty()) {
                viewModel.addToGroupList(groupDataList.toArray(new GroupData[0]));
            } else {
                // First run: create the default group
                GroupData groupData = new GroupData();
                groupData.groupName = "None";
                database.groupDao().insertGroupData(groupData);
                viewModel.addToGroupList(groupData);
            }
        });

        // shutdown() rejects new tasks but still lets the four queued tasks run to completion.
        executorService.shutdown();
    }


    private void initAnim() {


        rotateOpen = AnimationUtils.loadAnimation(this, R.anim.rotate_oprn);
        rotateClose = AnimationUtils.loadAnimation(this, R.anim.rotate_close);
        //Load from bottom anim
        toBottom = AnimationUtils.loadAnimation(this, R.anim.to_bottom);
        fromBottom = AnimationUtils.loadAnimation(this, R.anim.from_bottom);

        slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        bottomDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        bottomUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up);

        // These are separate instances loaded from the same resources. That lets the polygon
        // controls animate without sharing state with the distance controls' Animation objects.
        slideDownPoly = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        slideUpPoly = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        bottomDownPoly = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        bottomUpPoly = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
    }


}
