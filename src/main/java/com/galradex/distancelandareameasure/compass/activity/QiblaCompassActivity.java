/*
 * Shows a compass dial that turns with the device heading, plus an arrow that changes image and
 * briefly vibrates when the heading is within one degree of the bearing from the last known
 * position to a fixed target. Compass pushes headings through the listener built in
 * getCompassListener, which hops to the UI thread and calls adjustArrow. adjustArrow then tests
 * the heading against qiblaDegree through checkDegree. getLocation runs on each resume, computes
 * qiblaDegree with bearing() and writes it to the label. Back press may go through a full-screen
 * ad, using the counter shared with CompassHomeActivity.
 */
package com.galradex.distancelandareameasure.compass.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.compass.utils.Compass;
import com.galradex.distancelandareameasure.compass.utils.SOTWFormatter;
import com.galradex.distancelandareameasure.databinding.ActivityQiblaCompassBinding;
import com.galradex.distancelandareameasure.gps.ads.AdsLoadUtil;
import com.galradex.distancelandareameasure.gps.ads.AdsVariable;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;

public class QiblaCompassActivity extends BaseActivity implements SensorEventListener, LocationListener {

    ActivityQiblaCompassBinding binding;
    /**
     * The heading at which the last animation ended, in degrees. The next rotation starts from its
     * negation, so the dial continues from where it stopped.
     */
    private float currentAzimuth;
    private Compass compass;
    private SOTWFormatter sotwFormatter;
    Vibrator vibrator;

    /**
     * Stays -1 until getLocation() computes a bearing. It is set only there, from the last known
     * location on resume.
     */
    int qiblaDegree = -1;
    float rotation;

    public static final long MIN_TIME_BW_UPDATES = 60000; // 1 minute in milliseconds
    public static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 meters
    LocationManager locationManager;
    public Location location;
    boolean GpsStatus;
    public Sensor sensor;
    public SensorManager sensorManager;
    AdsLoadUtil adsLoadUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityQiblaCompassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();
        adsLoadUtil = new AdsLoadUtil(this);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        reSize();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        GpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // This sensor's events reach onSensorChanged, which ignores them; the dial is driven by
        // Compass instead.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Without a magnetometer only a toast is shown, and setup still continues.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            Toast.makeText(this, getResources().getString(R.string.toast_compass), Toast.LENGTH_SHORT).show();
        }

        sotwFormatter = new SOTWFormatter(this);
        setupCompass();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Computes the bearing and label before the compass is restarted in the same call.
        getLocation();
        // Restarts the compass that onPause stops.
        compass.start();
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void getLocation() {
        // Needs fine or coarse location. With neither, nothing is computed and qiblaDegree keeps
        // its value, which is -1 on the first run.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Registers with a one-minute, ten-metre threshold. Updates go to onLocationChanged, whose
        // body is empty, and onPause removes the registration.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
        if (locationManager != null) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.d("TAG", "getLocation: if ");
            } else {
                // May be null when the network provider has no cached fix; the label and
                // qiblaDegree are then left as they were.
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location != null) {
                    Log.d("TAG", "getLocation: if 2");
                    try {
                        double bearing = bearing(location.getLatitude(), location.getLongitude(), 21.422487, 39.826206);
                        // The cast drops the fraction, so 123.9 becomes 123.
                        qiblaDegree = (int) bearing;
                        adjustShowLabel();
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    /**
     * Initial great-circle bearing from point 1 to point 2, in degrees clockwise from north. atan2
     * returns -180 to 180, and adding 360 before the modulo maps that into 0 up to 360. Example:
     * from (0, 0) to (0, 90), y = 1 and x = 0, giving 90. To (0, -90), y = -1, atan2 gives -90,
     * and (-90 + 360) % 360 = 270.
     */
    public double bearing(double lat1, double lon1, double lat2, double lon2) {
        double latitude1 = Math.toRadians(lat1);
        double latitude2 = Math.toRadians(lat2);
        double longDiff = Math.toRadians(lon2 - lon1);
        double y = Math.sin(longDiff) * Math.cos(latitude2);
        double x = Math.cos(latitude1) * Math.sin(latitude2) - Math.sin(latitude1) * Math.cos(latitude2) * Math.cos(longDiff);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    public void reSize() {

        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.header, 1080, 150, true);
        NewHelperResizer.setSize(binding.backSave, 72, 72, true);
        NewHelperResizer.setSize(binding.arrow, 150, 150, true);
        NewHelperResizer.setSize(binding.outCompass, 810, 810, true);
        NewHelperResizer.setSize(binding.inCompass, 571, 571, true);
        NewHelperResizer.setSize(binding.textview, 960, 192, true);
        NewHelperResizer.setMargins(binding.arrow, 0, 100, 0, 0);
        NewHelperResizer.setMargins(binding.textview, 0, 0, 0, 150);

        binding.backSave.setOnClickListener(v -> onBackPressed());

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Started here and in onResume; stopped in onPause, onStop and on back press.
        compass.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        compass.stop();
        // Both the raw sensor listener and the location registration are dropped while paused, and
        // onResume adds them again.
        sensorManager.unregisterListener(this);
        locationManager.removeUpdates(this);

    }

    private void setupCompass() {
        // Must run in onCreate, because onStart and onResume call compass.start() on this
        // instance.
        compass = new Compass(this);
        Compass.CompassListener cl = getCompassListener();
        compass.setListener(cl);
    }

    @Override
    protected void onStop() {
        super.onStop();
        compass.stop();
    }

    private Compass.CompassListener getCompassListener() {
        return new Compass.CompassListener() {
            @Override
            public void onNewAzimuth(final float azimuth) {
                // Views may only be changed on the UI thread, so the heading is posted there
                // instead of being applied in the callback's own thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("TAG", "run: " + azimuth);
                        rotation = azimuth;
                        adjustArrow(azimuth);
                    }
                });
            }
        };
    }

    private void adjustShowLabel() {
        binding.textview.setText(sotwFormatter.format(qiblaDegree) + "\nClockwise From North");
    }

    private void adjustArrow(float azimuth) {
        // Angles are negated so the dial turns against the heading, and the 0.5/0.5 pivots rotate
        // it about the view's centre. Example: a heading change from 30 to 40 animates the dial
        // from -30 to -40 degrees.
        Animation an = new RotateAnimation(-currentAzimuth, -azimuth, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        currentAzimuth = azimuth;
        an.setDuration(500);
        an.setRepeatCount(0);
        // Keeps the view at the end angle after the 500 ms run, since the animation alone does not
        // move the view.
        an.setFillAfter(true);
        binding.inCompass.startAnimation(an);

        // The heading is truncated before the match. For example, 45.8 is tested as 45, so it
        // matches when qiblaDegree is 44.
        if (checkDegree((int) azimuth)) {
            try {
                //Vibrate...
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Runs on every heading update that matches, giving a 100 ms pulse each time.
                    vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(100);
                }
            } catch (Exception e) {
            }
            // Glide reloads one of the two arrow images on every update, matched or not.
            Glide.with(this).load(R.drawable.arrow_qibla_after).into(binding.arrow);
        } else {
            Glide.with(this).load(R.drawable.arrow_qibla_before).into(binding.arrow);
        }
    }

    /**
     * True when degree is within one of qiblaDegree, wrapping between 359 and 0. For example, 45
     * matches 44 to 46, and 0 matches 359, 0 and 1. False while no bearing is known (-1).
     */
    public boolean checkDegree(int degree) {
        if (qiblaDegree == -1) return false;
        if (qiblaDegree == 359) {
            if (degree == 358) {
                return true;
            } else if (degree == 359) {
                return true;
            } else if (degree == 0) {
                return true;
            }
        } else if (qiblaDegree == 0) {
            if (degree == 359) {
                return true;
            } else if (degree == 0) {
                return true;
            } else if (degree == 1) {
                return true;
            }
        } else if (qiblaDegree - 1 == degree) {
            return true;
        } else if (qiblaDegree == degree) {
            return true;
        } else if (qiblaDegree + 1 == degree) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        compass.stop();
        sensorManager.unregisterListener(this);
        // When the online flag equals "0", the counter is reset each time, so every back press
        // takes the ad path.
        if (AdsVariable.compassFlagOnline.equalsIgnoreCase("0")) {
            CompassHomeActivity.compass_AdFlag = 0;
        }
        // Even counts show the ad and finish from either callback; odd counts finish at once.
        // Example: at counter 2 an ad is shown and the counter becomes 3, so the next back press
        // skips it.
        if (CompassHomeActivity.compass_AdFlag % 2 == 0) {
            adsLoadUtil.callAdMobAds(AdsVariable.full_compass_screen_back, QiblaCompassActivity.this, new AdsLoadUtil.FullscreenAds() {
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

        // Incremented right after the ad call returns, whether or not the ad has shown yet.
        CompassHomeActivity.compass_AdFlag++;

    }

}
