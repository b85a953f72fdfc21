/*
 * Shows three compass choices under a banner ad and opens the chosen compass screen once location,
 * audio and camera permissions are held. Each button stores its choice in click before the
 * permission check. That way the choice survives the system permission dialog, and next() can
 * still route to it from onRequestPermissionsResult. Banner visibility is set by the ad callbacks
 * and again in onResume. compass_AdFlag is a static counter shared with QiblaCompassActivity,
 * which reads and bumps it on back press; leaving this screen resets it to 0.
 */
package com.galradex.distancelandareameasure.compass.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galradex.distancelandareameasure.databinding.ActivityHomeCompassBinding;
import com.galradex.distancelandareameasure.gps.activities.StartActivity;
import com.galradex.distancelandareameasure.gps.ads.AdsBannerUtils;
import com.galradex.distancelandareameasure.gps.ads.AdsVariable;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.utils.Common;

public class CompassHomeActivity extends BaseActivity {
    ActivityHomeCompassBinding binding;
    /**
     * Static so it outlives each screen. QiblaCompassActivity shows a full-screen ad on back when
     * it is even and increments it afterwards, so from 0 the first back press shows an ad and the
     * second does not.
     */
    public static int compass_AdFlag = 0;
    /**
     * The button last tapped, 1, 2 or 3. It stays 0 until a tap, and next() opens nothing for 0.
     */
    int click = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityHomeCompassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        AdsBannerUtils adsBannerUtils = new AdsBannerUtils(getApplicationContext());
        // The callbacks decide banner visibility. A load reply shows the container only when the
        // network is available, and a failure hides the banner together with its shimmer
        // placeholder.
        adsBannerUtils.callAdMobBanner(binding.mainbanner.adViewContainer, AdsVariable.banner_compass_option_screen, this, new AdsBannerUtils.AdsInterface() {
            @Override
            public void nextActivity() {
                if (Common.isNetworkAvailable(CompassHomeActivity.this)) {
                    binding.mainbanner.adViewContainer.setVisibility(View.VISIBLE);
                    binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                    binding.mainbanner.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.mainbanner.getRoot().setVisibility(View.GONE);
                    binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                }
            }

            @Override
            public void loadToFail() {
                binding.mainbanner.getRoot().setVisibility(View.GONE);
                binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                binding.mainbanner.adViewContainer.setVisibility(View.GONE);
            }
        });
        resize();

        // The choice is stored before the permission check, so a grant that arrives later in
        // onRequestPermissionsResult still opens this option.
        binding.compass1.setOnClickListener(v -> {
            click = 1;
            if (checkPermission()) {
                next();
            } else {
                callPermission();
            }
        });

        binding.compass2.setOnClickListener(v -> {
            click = 2;
            if (checkPermission()) {
                next();
            } else {
                callPermission();
            }
        });

        binding.compass3.setOnClickListener(v -> {
            click = 3;
            if (checkPermission()) {
                next();
            } else {
                callPermission();
            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
        try {
            // When the banner id equals "11", the whole banner area is hidden on every resume,
            // undoing any show from the ad callback. Any exception here, such as from a null id,
            // is swallowed and leaves the banner unchanged.
            if (AdsVariable.banner_compass_option_screen.equalsIgnoreCase("11")) {
                binding.mainbanner.getRoot().setVisibility(View.GONE);
                binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                binding.mainbanner.adViewContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    private void resize() {
        // Reads the screen size before the setSize calls. All sizes share the scale on which the
        // header spans 1080, so the compass buttons take 912 of that width.
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.header, 1080, 150,true);
        NewHelperResizer.setSize(binding.backSave, 72, 72,true);
        NewHelperResizer.setSize(binding.logo, 1080, 639,true);
        NewHelperResizer.setSize(binding.compass1, 912, 210,true);
        NewHelperResizer.setSize(binding.compass2, 912, 210,true);
        NewHelperResizer.setSize(binding.compass3, 912, 210,true);

        binding.backSave.setOnClickListener(v -> onBackPressed());

    }

    public boolean checkPermission() {
        // Each check yields PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so the sum is 0 only
        // when all four are granted. A single denial makes it -1, and the method returns false.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) +
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) +
                ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) +
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public void callPermission() {
        // Request code 123 is the one onRequestPermissionsResult matches. The array order puts
        // fine location at index 0.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, 123);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 123:
                // Only the first result, fine location, decides here. With it granted, next() runs
                // even if the other three were refused, and an empty result array shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    next();
                } else {
                    Toast.makeText(this, "Please Allow Permission", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void next() {

        // Clears StartActivity's static flag every time a compass screen is opened, whatever the
        // choice.
        StartActivity.start_AdFlag = 0;
        if (click == 1) {
            // SINGLE_TOP keeps a repeated launch from stacking a second copy when the target is
            // already on top.
            startActivity(new Intent(CompassHomeActivity.this, Compass1Activity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

        } else if (click == 2) {
            startActivity(new Intent(CompassHomeActivity.this, QiblaCompassActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

        } else if (click == 3) {
            startActivity(new Intent(CompassHomeActivity.this, Compass3DActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

        }


    }



    @Override
    public void onBackPressed() {
        // Resets the shared counter, so the next compass screen opened starts from an even,
        // ad-eligible value.
        compass_AdFlag = 0;
        finish();
    }
}
