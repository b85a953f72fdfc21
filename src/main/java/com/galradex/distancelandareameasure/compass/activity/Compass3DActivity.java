/*
 * Shows a compass dial that rotates to the Compass helper's azimuth, while a small marker moves
 * with the device's tilt like a bubble level. onCreate binds and sizes the views, builds the
 * Compass and its listener, and adds one-shot layout listeners that record the container and
 * marker sizes. Each accelerometer event turns x and y acceleration into tilt degrees and uses
 * them to move the marker from the centre and to fill two labels. Lifecycle and back handling
 * match the other compass screen, including the shared ad counter.
 */
package com.galradex.distancelandareameasure.compass.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.compass.utils.Compass;
import com.galradex.distancelandareameasure.compass.utils.SOTWFormatter;
import com.galradex.distancelandareameasure.databinding.ActivityCompass3DactivityBinding;
import com.galradex.distancelandareameasure.gps.ads.AdsLoadUtil;
import com.galradex.distancelandareameasure.gps.ads.AdsVariable;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;

import java.util.Objects;

public class Compass3DActivity extends BaseActivity implements SensorEventListener {
    ActivityCompass3DactivityBinding binding;
    private SOTWFormatter sotwFormatter;
    private Sensor accelerometer;
    private Sensor magneticSensor;
    private SensorManager sensorManager2;
    /**
     * Standard gravity in m/s², used as the divisor that turns acceleration into a sine of the
     * tilt angle.
     */
    private static final double GRAVITY = 9.81;
    private SensorManager sensorManager;
    private Compass compass;
    private float currentAzimuth;
    /**
     * Last tilt in whole degrees. Being static, every instance writes the same pair.
     */
    public static int x, y;
    AdsLoadUtil adsLoadUtil;
    /**
     * Container and marker sizes in pixels. They stay 0 until the layout listeners in setData run.
     */
    int height, width, imageHeight, imageWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityCompass3DactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Objects.requireNonNull(getSupportActionBar()).hide();
        adsLoadUtil = new AdsLoadUtil(this);
        sensorManager2 = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magneticSensor = sensorManager2.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            Toast.makeText(this, getResources().getString(R.string.toast_compass), Toast.LENGTH_SHORT).show();
        }
        resize();
        setupCompass();
        setData();
    }

    private void setData() {
        ViewTreeObserver observer = binding.relativeLayout.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the container size is read
                // once and later size changes are not picked up.
                binding.relativeLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                width = binding.relativeLayout.getMeasuredWidth();
                height = binding.relativeLayout.getMeasuredHeight();
                Log.d("TAG", "onGlobalLayout: " + height + "  " + width);
                //width and height are the width and height of your view
            }
        });
        // Records the marker's measured size before the first draw. Returning true lets that frame
        // draw.
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.main.getViewTreeObserver().removeOnPreDrawListener(this);
                imageHeight = binding.main.getMeasuredHeight();
                imageWidth = binding.main.getMeasuredWidth();
                Log.d("TAG", "onGlobalLayout: " + imageHeight + "  " + imageWidth);
                return true;
            }
        });
    }

    private void resize() {
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.header, 1080, 153, true);
        NewHelperResizer.setSize(binding.backSave, 72, 72, true);
        NewHelperResizer.setSize(binding.compass, 780, 780, true);
        NewHelperResizer.setSize(binding.main, 54, 54, true);
        NewHelperResizer.setSize(binding.arrow, 150, 150, true);
        NewHelperResizer.setSize(binding.footer, 576, 250, true);
        NewHelperResizer.setSize(binding.upDown, 276, 111, true);
        NewHelperResizer.setSize(binding.horizontalVertical, 276, 111, true);
        NewHelperResizer.setSize(binding.degreeLl,  576, 111, true);
        NewHelperResizer.setMargins(binding.arrow, 0, 0, 0, 100);
        NewHelperResizer.setMargins(binding.footer, 0, 100, 0, 0);
        // Back goes through onBackPressed for the shared cleanup and ad logic.
        binding.backSave.setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // As in onResume, start runs here too, so a fresh launch calls it twice.
        compass.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        compass.stop();
        sensorManager.unregisterListener(this);
        sensorManager2.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        compass.start();
        // Both sensors deliver here, but onSensorChanged acts only on accelerometer events.
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        sensorManager2.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_GAME);
    }


    private void setupCompass() {
        sotwFormatter = new SOTWFormatter(this);
        compass = new Compass(this);
        Compass.CompassListener cl = getCompassListener();
        // The listener is attached before the compass is started in onStart.
        compass.setListener(cl);
    }

    private void adjustArrow(float azimuth) {
        // Rotates the whole dial. For example, from currentAzimuth 90 to 100 the dial turns from
        // -90 to -100 degrees about its centre over 500 ms and holds that angle.
        Animation an = new RotateAnimation(-currentAzimuth, -azimuth, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        currentAzimuth = azimuth;
        an.setDuration(500);
        an.setRepeatCount(0);
        an.setFillAfter(true);
        binding.compass.startAnimation(an);
    }

    private void adjustShowLabel(float azimuth) {
        String newdegree = sotwFormatter.format(azimuth);
        binding.degree.setText(newdegree);
    }


    private Compass.CompassListener getCompassListener() {
        return new Compass.CompassListener() {
            @Override
            public void onNewAzimuth(final float azimuth) {
                // runOnUiThread keeps the animation and text updates on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adjustArrow(azimuth);
                        adjustShowLabel(azimuth);
                    }
                });
            }
        };
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        // Magnetometer events also arrive here and are skipped by this type check.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // clamp values to gravity so that asin stays defined
            double ax = event.values[0];
            if (ax > GRAVITY) ax = GRAVITY;
            double ay = event.values[1];
            if (ay > GRAVITY) ay = GRAVITY;
            double az = event.values[2];
            if (az > GRAVITY) az = GRAVITY;
            if (ax < -GRAVITY) ax = -GRAVITY;
            if (ay < -GRAVITY) ay = -GRAVITY;
            // calculate x and y
            x = (int) Math.toDegrees(Math.asin(ax / GRAVITY));
            y = (int) Math.toDegrees(Math.asin(ay / GRAVITY));
            // Both branches negate y: 30 becomes -30 and -20 becomes 20, so a positive y tilt
            // moves the marker up the screen.
            if (y > 0) {
                y = -1 * y;
            } else {
                y = Math.abs(y);
            }
            // The offset centres the marker in the container, then shifts it one pixel per degree.
            // For example, width 1000 and imageWidth 54 give 500 - 27 = 473, and x 30 places it at
            // 503. Before layout, all sizes are 0 and only the tilt applies.
            binding.main.setX(x + (width / 2 - imageWidth / 2));
            binding.main.setY(y + (height / 2 - imageHeight / 2));
            binding.horizontalVertical.setText("" + x);
            binding.upDown.setText("" + y);
        }

    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onBackPressed() {
        // Stops the sensors before the ad decision, as on the other compass screen.
        compass.stop();
        sensorManager.unregisterListener(this);
        sensorManager2.unregisterListener(this);
        // Uses the same static counter as the other compass screens: reset to 0 when the online
        // flag is "0", otherwise an even count shows an ad first.
        if (AdsVariable.compassFlagOnline.equalsIgnoreCase("0")) {
            CompassHomeActivity.compass_AdFlag = 0;
        }
        if (CompassHomeActivity.compass_AdFlag % 2 == 0) {
            adsLoadUtil.callAdMobAds(AdsVariable.full_compass_screen_back, Compass3DActivity.this, new AdsLoadUtil.FullscreenAds() {
                @Override
                public void nextActivity() { finish(); }
                @Override
                public void loadToFail() {
                    finish();
                }
            });
        } else {
            finish();
        }
        // The counter is advanced after the ad call returns, whichever branch ran.
        CompassHomeActivity.compass_AdFlag++;
    }
}
