/*
 * Runs a compass screen that rotates a needle image to the heading reported by a Compass helper,
 * with an optional map or camera behind it and a style picker for the dial. onCreate binds and
 * sizes the views, builds the Compass and its listener, requests the map and wires the buttons.
 * onStart and onResume start the compass; onPause and the back press stop it. Once the map is
 * ready and location permission is held, the last known network location moves the camera and
 * fills the latitude, longitude and address labels. Back press uses a counter shared with other
 * compass screens to decide whether a full-screen ad is shown before finishing.
 */
package com.galradex.distancelandareameasure.compass.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.compass.utils.Compass;
import com.galradex.distancelandareameasure.compass.utils.SOTWFormatter;
import com.galradex.distancelandareameasure.databinding.ActivityCompass1Binding;
import com.galradex.distancelandareameasure.gps.ads.AdsLoadUtil;
import com.galradex.distancelandareameasure.gps.ads.AdsVariable;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * LocationListener lets this activity be passed to requestLocationUpdates and removeUpdates.
 * Headings reach the UI only through the Compass listener, not through the sensor callbacks here.
 */
public class Compass1Activity extends BaseActivity implements SensorEventListener, OnMapReadyCallback, LocationListener {
    ActivityCompass1Binding binding;
    private SOTWFormatter sotwFormatter;
    private Sensor accelerometer;
    private Sensor magneticSensor;
    private SensorManager sensorManager2;
    private SensorManager sensorManager;
    private Compass compass;
    /**
     * Angle the needle was last animated to. It is the start angle of the next rotation.
     */
    private float currentAzimuth;
    /**
     * Latest azimuth received on the UI thread.
     */
    float rotation;
    /**
     * mapOn and cameraOn track the two toggles and choose their icons. Both start false, matching
     * the hidden views set up in onCreate.
     */
    public boolean mapOn = false;
    public boolean cameraOn = false;
    private GoogleMap mMap;
    /**
     * One minute, in milliseconds, as the minimum interval between network location updates.
     */
    public static final long MIN_TIME_BW_UPDATES = 60000;
    /**
     * Minimum movement in metres before a new network update is delivered.
     */
    public static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;
    public Location location; // location
    LocationManager locationManager;
    boolean GpsStatus;
    AdsLoadUtil adsLoadUtil;
    /**
     * Registered as a field initializer, so it exists before the activity is started, as the
     * Activity Result API requires. The "DATA" int extra is loaded as the dial drawable, falling
     * back to compass_base_2. A result other than RESULT_OK leaves the dial unchanged.
     */
    ActivityResultLauncher<Intent> startForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            Glide.with(Compass1Activity.this).load(data.getIntExtra("DATA", R.drawable.compass_base_2)).into(binding.compass);
        }
    });


    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Objects.requireNonNull(getSupportActionBar()).hide();
        binding = ActivityCompass1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adsLoadUtil = new AdsLoadUtil(this);
        // Map and camera containers start hidden with their "off" icons to match mapOn and
        // cameraOn.
        binding.mapView.setVisibility(View.GONE);
        binding.cameraView.setVisibility(View.GONE);
        Glide.with(this).load(R.drawable.map_off).into(binding.mapOnOff);
        Glide.with(this).load(R.drawable.camera_off).into(binding.cameraOnOff);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Snapshot of the GPS provider state at creation. It is not refreshed later.
        GpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        sensorManager2 = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magneticSensor = sensorManager2.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // A missing magnetometer only triggers a toast. Setup continues and the Compass is still
        // built.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            Toast.makeText(this, getResources().getString(R.string.toast_compass), Toast.LENGTH_SHORT).show();
        }
        resize();
        // setupCompass must run here, before onStart calls compass.start() on the object it
        // creates.
        setupCompass();
        setMap();
        setData();
    }

    private void setData() {
        // The map toggle always switches the camera off and resets its icon first, then flips the
        // map. For example, camera on and map off becomes camera off and map on after one tap.
        binding.mapOnOff.setOnClickListener(v -> {
            cameraOn = false;
            binding.camera.setVisibility(View.GONE);
            binding.cameraView.setVisibility(View.GONE);
            Glide.with(this).load(R.drawable.camera_off).into(binding.cameraOnOff);
            if (mapOn) {
                mapOn = false;
                binding.mapView.setVisibility(View.GONE);
                Glide.with(this).load(R.drawable.map_off).into(binding.mapOnOff);
            } else {
                mapOn = true;
                binding.mapView.setVisibility(View.VISIBLE);
                Glide.with(this).load(R.drawable.map_on).into(binding.mapOnOff);
            }
        });
        binding.cameraOnOff.setOnClickListener(v -> {
            mapOn = false;
            binding.mapView.setVisibility(View.GONE);
            Glide.with(this).load(R.drawable.map_off).into(binding.mapOnOff);
            // The map hides at once, but the camera flip runs 500 ms later and reads cameraOn at
            // that moment. Two taps within 500 ms therefore flip it twice, returning to the
            // starting state.
            new Handler().postDelayed(() -> {
                if (cameraOn) {
                    cameraOn = false;
                    binding.camera.setVisibility(View.GONE);
                    binding.cameraView.setVisibility(View.GONE);
                    Glide.with(this).load(R.drawable.camera_off).into(binding.cameraOnOff);
                } else {
                    cameraOn = true;
                    binding.camera.setVisibility(View.VISIBLE);
                    binding.cameraView.setVisibility(View.VISIBLE);
                    Glide.with(this).load(R.drawable.camera_on).into(binding.cameraOnOff);
                }
            }, 500);
        });
        binding.style.setOnClickListener(v -> {
            Intent intent = new Intent(Compass1Activity.this, StyleActivity.class);
            // SINGLE_TOP reuses StyleActivity if it is already on top. The chosen dial comes back
            // through startForResult.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startForResult.launch(intent);
        });
    }


    private void setMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map loads asynchronously and calls onMapReady on this activity when ready.
        mapFragment.getMapAsync(this);
    }

    private void resize() {
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.header, 1080, 153, true);
        NewHelperResizer.setSize(binding.backSave, 72, 72, true);
        NewHelperResizer.setSize(binding.style, 108, 108, true);
        NewHelperResizer.setSize(binding.compass, 648, 648, true);
        NewHelperResizer.setSize(binding.inCompass, 90, 456, true);
        NewHelperResizer.setSize(binding.mapOnOff, 120, 120, true);
        NewHelperResizer.setSize(binding.cameraOnOff, 120, 120, true);
        NewHelperResizer.setSize(binding.footer, 960, 600, true);
        NewHelperResizer.setSize(binding.showDetails, 960, 192, true);
        NewHelperResizer.setSize(binding.hideDetails, 900, 132, true);
        NewHelperResizer.setMargins(binding.compassRl, 0, 150, 0, 0);
        NewHelperResizer.setMargins(binding.footer, 0, 0, 0, 50);
        NewHelperResizer.setMargins(binding.hideDetails, 0, 30, 0, 30);
        // The header back button goes through onBackPressed, so it gets the same sensor cleanup
        // and ad handling as the system back key.
        binding.backSave.setOnClickListener(view -> onBackPressed());

    }

    @Override
    protected void onStart() {
        super.onStart();
        // compass.start() runs here and again in onResume, so a fresh launch calls it twice before
        // any stop.
        compass.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the compass and unregistering both listeners is mirrored by onResume, so the
        // sensors run only while the screen is in the foreground.
        compass.stop();
        sensorManager.unregisterListener(this);
        sensorManager2.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        compass.start();
        // Both sensors deliver to onSensorChanged at game rate.
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        sensorManager2.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the network updates requested once in getLocation.
        locationManager.removeUpdates(this);
    }


    private void setupCompass() {
        // SOTWFormatter turns an azimuth into the degree label text. The listener is attached
        // before the first start.
        sotwFormatter = new SOTWFormatter(this);
        compass = new Compass(this);
        Compass.CompassListener cl = getCompassListener();
        compass.setListener(cl);
        // The camera view follows this activity's lifecycle and is opened even while its container
        // is hidden.
        binding.camera.setLifecycleOwner(this);
        binding.camera.open();
    }

    private void adjustArrow(float azimuth) {
        // For example, going from currentAzimuth 10 to azimuth 40 rotates the image from -10 to
        // -40 degrees about its centre over 500 ms. The negation turns the needle opposite to the
        // heading. fillAfter holds the end angle so the next animation starts from it.
        Animation an = new RotateAnimation(-currentAzimuth, -azimuth, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        currentAzimuth = azimuth;
        an.setDuration(500);
        an.setRepeatCount(0);
        an.setFillAfter(true);
        binding.inCompass.startAnimation(an);
    }

    private void adjustShowLabel(float azimuth) {
        String newdegree = sotwFormatter.format(azimuth);
        binding.degree.setText(newdegree);
    }


    private Compass.CompassListener getCompassListener() {
        return new Compass.CompassListener() {
            @Override
            public void onNewAzimuth(final float azimuth) {
                // runOnUiThread makes the view updates happen on the main thread, whichever thread
                // delivers the azimuth.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rotation = azimuth;
                        adjustArrow(azimuth);
                        adjustShowLabel(azimuth);
                    }
                });
            }
        };
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Without fine or coarse permission the method returns and the map keeps its default
        // camera. No location is read.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Hides the map's built-in my-location layer. Position is shown only through the labels
        // and camera move below.
        mMap.setMyLocationEnabled(false);
        getLocation();
    }

    private void getLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Updates come from the network provider at most every minute or 10 metres.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
        if (locationManager != null) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.d("TAG", "getLocation: if ");
                return;
            }
            // A null result means there is no previous network fix, so the camera and labels stay
            // untouched.
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                Log.d("TAG", "getLocation: if 2");
                try {
                    LatLng oldLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    // Get the Address line from LatLng
                    Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                    // At most one address is requested. An empty list or a geocoder failure throws
                    // inside the try, and the catch skips the camera move and all three labels
                    // together.
                    List<Address> addresses = geocoder.getFromLocation(oldLatLng.latitude, oldLatLng.longitude, 1);
                    Address obj = addresses.get(0);
                    String add = obj.getAddressLine(0);
                    // Zoom level 18 centres closely on the fix.
                    CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 18);
                    mMap.animateCamera(update);
                    binding.latitude.setText("" + location.getLatitude());
                    binding.longitude.setText("" + location.getLongitude());
                    binding.address.setText(add);
                } catch (Exception ignored) {
                }
            }
        }

    }


    @Override
    public void onLocationChanged(@NonNull Location location) {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onBackPressed() {
        // Stops the sensors before the ad so nothing updates behind it.
        compass.stop();
        sensorManager.unregisterListener(this);
        sensorManager2.unregisterListener(this);
        // compass_AdFlag is a static counter in CompassHomeActivity shared with the other compass
        // screens. With the online flag "0" it is reset to 0 each time, so every back press
        // attempts an ad. Otherwise the parity alternates: 0 shows an ad, 1 finishes directly, 2
        // shows an ad again.
        if (AdsVariable.compassFlagOnline.equalsIgnoreCase("0")) {
            CompassHomeActivity.compass_AdFlag = 0;
        }
        if (CompassHomeActivity.compass_AdFlag % 2 == 0) {
            // Both callbacks finish, so the screen closes whether the ad shows or fails to load.
            adsLoadUtil.callAdMobAds(AdsVariable.full_compass_screen_back, Compass1Activity.this, new AdsLoadUtil.FullscreenAds() {
                @Override
                public void nextActivity() {
                    finish();
                }
                @Override
                public void loadToFail() {
                    finish();
                }
            });
        } else {
            finish();
        }
        // Incremented right after the ad call returns, which may be before either callback runs.
        CompassHomeActivity.compass_AdFlag++;
    }
}
