/*
 * Lists the saved locations and lets the user add, activate, open or delete them, sending a result
 * back to the screen that launched it. A new location comes from one of two paths: a typed place
 * name resolved by Geocoder in performSearch, or the map picker opened through startForResult.
 * Both paths insert an inactive LocationModel through locationViewModal, set RESULT_OK with type
 * "add" and finish. The LiveData observer keeps arrayList and MainActivity.arrayList pointing at
 * the latest stored rows, and clickCity and clickDelete index into that list by adapter position.
 */
package com.galradex.distancelandareameasure.weather.activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.galradex.distancelandareameasure.databinding.ActivityManageLocationBinding;
import com.galradex.distancelandareameasure.gps.ads.AdsLoadUtil;
import com.galradex.distancelandareameasure.gps.ads.AdsVariable;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.adapter.CityListAdapter;
import com.galradex.distancelandareameasure.weather.database.LocationViewModal;
import com.galradex.distancelandareameasure.weather.dialog.CityOptionDialog;
import com.galradex.distancelandareameasure.weather.interfaces.ClickCityList;
import com.galradex.distancelandareameasure.weather.model.LocationModel;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class ManageLocationActivity extends BaseActivity implements ClickCityList {
    ActivityManageLocationBinding binding;
    /**
     * The observer replaces this list on every database change. clickCity and clickDelete depend
     * on it matching the positions the adapter reports.
     */
    List<LocationModel> arrayList = new ArrayList<>();
    CityListAdapter cityListAdapter;

    LocationViewModal locationViewModal;
    AdsLoadUtil adsLoadUtil;

    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity reaches STARTED. Only a RESULT_OK with data leads to an
     * insert, and a missing Latitude or Longitude extra falls back to 0. A cancelled picker leaves
     * this screen open.
     */
    ActivityResultLauncher<Intent> startForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();


                if (data != null) {

                    String cityName = data.getStringExtra("CityName");
                    double latitude = data.getDoubleExtra("Latitude", 0);
                    double Longitude = data.getDoubleExtra("Longitude", 0);

                    locationViewModal.insert(new LocationModel(cityName, latitude, Longitude, false));
                    setResult(RESULT_OK,new Intent().putExtra("type","add"));
                    finish();
                }
            }

        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A window feature must be requested before setContentView, which runs a few steps later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        binding = ActivityManageLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adsLoadUtil = new AdsLoadUtil(this);
        // Scoped to this activity, so the same LocationViewModal instance survives configuration
        // changes.
        locationViewModal = ViewModelProviders.of(this).get(LocationViewModal.class);
        resize();

        binding.map.setOnClickListener(view -> {
            Intent intent = new Intent(ManageLocationActivity.this, MapOnLocationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startForResult.launch(intent);
        });


        // Fires once with the current rows and again after each insert, update or delete. Each
        // time it builds a new adapter and layout manager, and it points the shared
        // MainActivity.arrayList at the same list object.
        locationViewModal.getAllData().observe(this, new Observer<List<LocationModel>>() {
            @Override
            public void onChanged(List<LocationModel> locationModels) {
                arrayList = locationModels;
                MainActivity.arrayList = locationModels;
                cityListAdapter = new CityListAdapter(ManageLocationActivity.this, locationModels, ManageLocationActivity.this);

                // A span count of 1 makes the grid a single column.
                binding.recyclerView.setLayoutManager(new GridLayoutManager(ManageLocationActivity.this, 1));
                binding.recyclerView.setAdapter(cityListAdapter);
            }
        });

        binding.search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is consumed by returning true. Other actions return
                // false, so default handling still runs. An empty box shows a toast and no search
                // runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(v.getText().toString())){
                        Toast.makeText(ManageLocationActivity.this, "Please Enter Location", Toast.LENGTH_SHORT).show();
                    }else{
                        performSearch(v.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Resolves the text to the first Geocoder match and stores it under that match's locality. A
     * null or empty result makes get(0) throw, and that exception, like an IOException from the
     * geocoder, lands in the catch. The catch shows a toast, and nothing is inserted and the
     * screen stays open.
     */
    private void performSearch(String search) {
        if (search == null || search.equals("")) {
            Toast.makeText(this, "Please Enter Location", Toast.LENGTH_SHORT).show();
        } else {
            Geocoder geocoder = new Geocoder(this);
            List<Address> addresses;
            LatLng latLng = null;
            try {
                // getFromLocationName is synchronous and blocks the calling thread until the
                // lookup returns.
                addresses = geocoder.getFromLocationName(search, 1);
                Address address = addresses.get(0);
                latLng = new LatLng(address.getLatitude(), address.getLongitude());

                String locality = addresses.get(0).getLocality();

                locationViewModal.insert(new LocationModel(locality, latLng.latitude, latLng.longitude, false));
                setResult(RESULT_OK,new Intent().putExtra("type","add"));
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Please Search Proper Location", Toast.LENGTH_SHORT).show();
            }

        }
    }

    private void resize() {
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.header, 1080, 153, true);
        NewHelperResizer.setSize(binding.backSave, 72, 72, true);
        NewHelperResizer.setSize(binding.searchBar, 854, 120, true);

        NewHelperResizer.setSize(binding.map, 54, 74, true);

        // The on-screen back button takes the same path as the system back key, including the ad
        // check.
        binding.backSave.setOnClickListener(view -> {
            onBackPressed();
        });
    }


    /**
     * Opens the option dialog for the tapped row. Type 1 returns RESULT_OK with type "dialog" and
     * the row position. Any other type makes the tapped row the active one unless it already is.
     * In both cases an update broadcast is scheduled and the dialog is dismissed.
     */
    @Override
    public void clickCity(int position) {
        CityOptionDialog dialog = new CityOptionDialog(this);
        dialog.show(new CityOptionDialog.Callback() {
            @Override
            public void clClick(int type) {
                if (type == 1) {

                    setResult(RESULT_OK, new Intent().putExtra("type", "dialog").putExtra("clickPos", position));
                    finish();

                } else {
                    if (!arrayList.get(position).status) {

                        // Every row is written back, so the tapped row ends as the only active
                        // one. For example, with rows A (active), B and C, tapping C sets A false,
                        // B false and C true in three updates.
                        for (LocationModel model : arrayList) {
                            if (arrayList.get(position).getId() == model.getId()) {
                                model.setStatus(true);
                                locationViewModal.updateTwo(model);
                            } else {
                                model.setStatus(false);
                                locationViewModal.updateTwo(model);
                            }

                        }
                    }
                }

                // new Handler() binds to the main thread's looper, so the UPDATE_NOTIFICATION
                // broadcast goes out 1500 ms later on that thread, even after finish().
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    sendBroadcast(new Intent("UPDATE_NOTIFICATION"));
                }, 1500);
                dialog.dismiss();
            }
        });
    }


    /**
     * Deleting the active row also removes it from arrayList, promotes the new first row and
     * broadcasts after 1500 ms. For example, deleting active A at position 0 from A, B, C makes B
     * active. Deleting an inactive row only deletes it from the database, and the observer
     * refreshes the list.
     */
    @Override
    public void clickDelete(int position) {
        if (arrayList.get(position).status) {
            locationViewModal.delete(arrayList.get(position));
            arrayList.remove(position);
            // Make the first remaining location the active one
            if (!arrayList.isEmpty()) {
                arrayList.get(0).setStatus(true);
                locationViewModal.updateTwo(arrayList.get(0));
            }
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                sendBroadcast(new Intent("UPDATE_NOTIFICATION"));
            }, 1500);
        } else {
            locationViewModal.delete(arrayList.get(position));
        }

    }

    /**
     * When AdsVariable.weatherFlagOnline is "0", the shared counter is reset, so an ad is
     * attempted on this press. Otherwise an ad is attempted only when the counter is even: 0 shows
     * one, 1 does not, 2 does. Every branch, including ad success and ad failure, returns
     * RESULT_CANCELED and finishes.
     */
    @Override
    public void onBackPressed() {
        if (AdsVariable.weatherFlagOnline.equalsIgnoreCase("0")){
            MainActivity.weather_AdFlag=0;
        }
        if (MainActivity.weather_AdFlag % 2 == 0) {
            adsLoadUtil.callAdMobAds(AdsVariable.full_weather_screen_back, this, new AdsLoadUtil.FullscreenAds() {
                @Override
                public void nextActivity() {
                    setResult(RESULT_CANCELED, new Intent());
                    finish();
                }

                @Override
                public void loadToFail() {
                    setResult(RESULT_CANCELED, new Intent());
                    finish();
                }
            });

        } else {
            setResult(RESULT_CANCELED, new Intent());
            finish();
        }
        // Incremented after the ad call is started, whichever branch ran.
        MainActivity.weather_AdFlag++;
    }
}
