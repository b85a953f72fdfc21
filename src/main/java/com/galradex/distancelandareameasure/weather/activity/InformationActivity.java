/*
 * Fullscreen screen with a header, a back button and eight rows, each with a 60 by 60 icon. It
 * inflates the view binding, hides the title and action bar, then sizes every view in code through
 * resize.
 */
package com.galradex.distancelandareameasure.weather.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.galradex.distancelandareameasure.databinding.ActivityInformationBinding;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;

public class InformationActivity extends BaseActivity {

    ActivityInformationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView installs the content;
        // requesting it afterwards throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityInformationBinding.inflate(getLayoutInflater());
        getSupportActionBar().hide();
        setContentView(binding.getRoot());

        resize();
    }


    private void resize() {

        // getheightandwidth is called once, ahead of every setSize call below, and keeps that
        // order on each creation.
        NewHelperResizer.getheightandwidth(this);

        NewHelperResizer.setSize(binding.header, 1080, 153, true);
        NewHelperResizer.setSize(binding.backSave, 72, 72, true);

        // Rows rl1 to rl8 all get the same 1020 by 150 size, and their icons image1 to image8 all
        // get 60 by 60; a row added to the layout needs its own pair of calls here to be sized.
        NewHelperResizer.setSize(binding.rl1, 1020, 150, true);
        NewHelperResizer.setSize(binding.rl2, 1020, 150, true);
        NewHelperResizer.setSize(binding.rl3, 1020, 150, true);
        NewHelperResizer.setSize(binding.rl4, 1020, 150, true);
        NewHelperResizer.setSize(binding.rl5, 1020, 150, true);
        NewHelperResizer.setSize(binding.rl6, 1020, 150, true);
        NewHelperResizer.setSize(binding.rl7, 1020, 150, true);
        NewHelperResizer.setSize(binding.rl8, 1020, 150, true);


        NewHelperResizer.setSize(binding.image1, 60, 60, true);
        NewHelperResizer.setSize(binding.image2, 60, 60, true);
        NewHelperResizer.setSize(binding.image3, 60, 60, true);
        NewHelperResizer.setSize(binding.image4, 60, 60, true);
        NewHelperResizer.setSize(binding.image5, 60, 60, true);
        NewHelperResizer.setSize(binding.image6, 60, 60, true);
        NewHelperResizer.setSize(binding.image7, 60, 60, true);
        NewHelperResizer.setSize(binding.image8, 60, 60, true);


        // The back button goes through onBackPressed, the same path as the system back key.
        binding.backSave.setOnClickListener(view -> onBackPressed());

    }


}
