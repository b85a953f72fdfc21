/*
 * A static, full-screen information screen. It inflates its binding, hides the title and action
 * bar, and sizes the header, back button, five dividers and six images through NewHelperResizer.
 * It then wires the back button and loads no data of its own.
 */
package com.galradex.distancelandareameasure.weather.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.galradex.distancelandareameasure.databinding.ActivityAirInfoBinding;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;

public class AirInfoActivity extends BaseActivity {
    ActivityAirInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or the platform throws an error.
        // Calling it after super.onCreate and before inflating keeps that order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        binding = ActivityAirInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        resize();
    }

    private void resize() {
        // The screen dimensions are read from this activity before any setSize call.
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.header, 1080, 153, true);
        NewHelperResizer.setSize(binding.backSave, 72, 72, true);
        NewHelperResizer.setSize(binding.divider1, 856, 16, true);
        NewHelperResizer.setSize(binding.divider2, 856, 16, true);
        NewHelperResizer.setSize(binding.divider3, 856, 16, true);
        NewHelperResizer.setSize(binding.divider4, 856, 16, true);
        NewHelperResizer.setSize(binding.divider5, 856, 16, true);
        NewHelperResizer.setSize(binding.image1, 135, 135, true);
        NewHelperResizer.setSize(binding.image2, 135, 135, true);
        NewHelperResizer.setSize(binding.image3, 135, 135, true);
        NewHelperResizer.setSize(binding.image4, 135, 135, true);
        NewHelperResizer.setSize(binding.image5, 135, 135, true);
        NewHelperResizer.setSize(binding.image6, 135, 135, true);

        // The back button delegates to onBackPressed, which closes this screen.
        binding.backSave.setOnClickListener(view -> onBackPressed());
    }
}
