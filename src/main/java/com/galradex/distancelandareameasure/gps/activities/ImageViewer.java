/*
 * Full-screen pager for a list of photos passed in the launching intent under "list", opening at
 * the index in "position" (0 if that extra is absent). It sizes the top-bar buttons, gives
 * PhotoAdapter the list together with PREV_TYPE, and animates page changes with
 * PagerDepthTransform. The back button finishes the activity.
 */
package com.galradex.distancelandareameasure.gps.activities;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityImageViewerBinding;
import com.galradex.distancelandareameasure.gps.adapter.PhotoAdapter;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.HelperResizer;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.gps.utils.PagerDepthTransform;

import java.util.ArrayList;

public class ImageViewer extends BaseActivity {
    /**
     * The mode string this screen passes to PhotoAdapter.
     */
    public static final String PREV_TYPE = "preview";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActivityImageViewerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_image_viewer);
        HelperResizer.sendFirebaseEvent(this,"Image Viewer Activity");
        getSupportActionBar().hide();
        // getParcelableArrayListExtra returns null when the extra is absent, and that null goes to
        // the adapter unchecked.
        ArrayList list = getIntent().getParcelableArrayListExtra("list");

        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.topBarSave,1080, 153, true);
        NewHelperResizer.setSize(binding.backSave,72, 72, true);
        NewHelperResizer.setSize(binding.doneSave,72, 72, true);

        PhotoAdapter adapter = new PhotoAdapter<>(list, PREV_TYPE);
        binding.pager.setPageTransformer(new PagerDepthTransform());
        binding.pager.setAdapter(adapter);
        // Passing false jumps straight to the starting page without a scroll animation.
        binding.pager.setCurrentItem(getIntent().getIntExtra("position",0),false);
        binding.backSave.setOnClickListener(view -> finish());
    }
}
