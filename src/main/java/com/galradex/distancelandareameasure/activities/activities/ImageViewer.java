/*
 * Shows a list of images passed in the launching intent in a swipeable pager. The pager uses
 * ImagePagerAdapter in "preview" mode with ImagePageTransformer, and it opens at the intent's
 * "position".
 */
package com.galradex.distancelandareameasure.activities.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.galradex.distancelandareameasure.R;

import adapters.ImagePagerAdapter;

import java.util.ArrayList;

import common.BaseActivity;
import common.ImagePageTransformer;

import databinding.ActivityImageViewerBinding;

import util.ScreenUtils;

public class ImageViewer extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityImageViewerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_image_viewer);
        ScreenUtils.logScreen(this, "Image Viewer Activity");

        // The "list" extra is read as a raw ArrayList of Parcelables. If the extra is absent, this
        // is null and the null is passed on to the adapter.
        ArrayList list = getIntent().getParcelableArrayListExtra("list");
        ImagePagerAdapter adapter = new ImagePagerAdapter(list, "preview");
        binding.viewPager.setPageTransformer(new ImagePageTransformer());
        binding.viewPager.setAdapter(adapter);
        // A missing "position" extra defaults to 0, the first image.
        binding.viewPager.i(getIntent().getIntExtra("position", 0), false);
    }
}
