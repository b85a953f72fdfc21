/*
 * Shows the user's saved items in a list under a banner ad, with a filter spinner and a sort
 * spinner. onCreate goes full screen, binds the layout, builds the banner, then connects
 * SavedViewModel LiveData to the views. The saved-items stream fills SavedItemsAdapter and sets
 * dataLoaded. Distance and area change streams call viewModel.refresh only after that first list
 * has arrived. The back button finishes the screen and ignores repeat taps within 1.5 seconds.
 */
package com.galradex.distancelandareameasure.activities.activities;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.galradex.distancelandareameasure.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.model.LatLng;

import consent.AdsUtils;

import utils.AnalyticsUtils;

import adapters.SavedItemsAdapter;

import java.util.List;

import common.BaseActivity;
import common.ViewUtils;

import viewmodels.SavedViewModel;

import bindings.ActivitySavedBinding;

public class SavedActivity extends BaseActivity  {
    ActivitySavedBinding binding;
    AdView adView ;
    private FrameLayout adViewContainer;

    private SavedViewModel viewModel;
    private final String[] filterOptions = {"All", "Distances", "Areas", "Pov"};
    /**
     * Stays false until the first saved-items list is delivered, so the change observers cannot
     * refresh before anything is shown.
     */
    private boolean dataLoaded = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this call has to come ahead
        // of setContentView below.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_saved);
        AnalyticsUtils.logScreen(this, "Saved Activity");
        adViewContainer = findViewById(R.id.ad_view_container);
        setupAdView();

        viewModel = new ViewModelProvider(this).get(SavedViewModel.class);

        binding.setLifecycleOwner(this);

        getSystemUi().apply();

        if (binding == null) return;
        binding.setViewModel(viewModel);

        SavedItemsAdapter savedAdapter = new SavedItemsAdapter(SavedActivity::onLocationSelected);
        binding.savedList.setAdapter(savedAdapter);
        viewModel.getSavedItems().observe(this, list -> showSavedItems(savedAdapter, list));
        // ArrayAdapter keeps the list it is given here, which is the spinner items' value at this
        // moment.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, viewModel.getSpinnerItems().getValue());
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.filterSpinner.setAdapter(spinnerAdapter);
        // refreshAdapter ignores the emitted list and only calls notifyDataSetChanged, so the
        // spinner redraws from the list captured above.
        viewModel.getSpinnerItems().observe(this, list -> refreshAdapter(spinnerAdapter, list));
        ArrayAdapter<String> sortSpinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, filterOptions);
        sortSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.sortSpinner.setAdapter(sortSpinnerAdapter);

        // LiveData gives an observer its current value when it becomes active, so a change value
        // that arrives before the saved list is dropped by the dataLoaded check.
        viewModel.getDistanceChanges().observe(this, this::onDistancesChanged);
        viewModel.getAreaChanges().observe(this, this::onAreasChanged);
        binding.backButton.setOnClickListener(this::onBackClicked);

        setupIcons();
    }
    private AdSize createAdSize() {
        // Determine the screen width (in dp) to use for ad sizing.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp and truncates: 1080 px at density 2.75 gives 392.7, which is cast
        // to 392.
        int adWidth = (int) (widthPixels / density);

        // Get banner size for the given width
        return AdSize.a(getApplicationContext(), adWidth);
    }
    private static void onLocationSelected(LatLng latLng) {}

    private void showSavedItems(SavedItemsAdapter adapter, List savedItems) {
        Log.i("SavedActivity", "onViewCreated: " + savedItems);
        dataLoaded = true;
        adapter.submitList(savedItems);
        adapter.h();
    }

    private static void refreshAdapter(ArrayAdapter<String> spinnerAdapter, List<String> list) {
        spinnerAdapter.notifyDataSetChanged();
    }

    /**
     * Uptime in ms of the last accepted back tap; starting at 0 lets the first tap through once
     * the device has been up for more than 1500 ms.
     */
    long lastClickTime = 0;

    private void onDistancesChanged(Integer unused) {
        if (dataLoaded) viewModel.refresh();
    }

    private void onAreasChanged(Integer unused) {
        if (dataLoaded) viewModel.refresh();
    }

    private void onBackClicked(View view) {
        // A tap within 1500 ms of the last accepted one is ignored, so taps at 10000 ms and 11200
        // ms close the screen once.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) return;
        lastClickTime = SystemClock.elapsedRealtime();
        finish();
    }
    private void setupAdView() {
        adView = new AdView(getApplicationContext());
        // This is the static value SplashActivity loaded from cache or remote config in this
        // process, or its initial value if the splash never ran.
        adView.setAdUnitId(SplashActivity.maplistBannerId);
        adViewContainer.addView(adView);
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(AdsUtils.createAdRequest(getApplicationContext()));
    }
    private void setupIcons() {

        ViewUtils.applyEdgeToEdge(this);

        ViewUtils.setSize(binding.backButton, 72, 72, true);

        ViewUtils.setSize(binding.headerImage, 1080, 153, true);
    }
}
