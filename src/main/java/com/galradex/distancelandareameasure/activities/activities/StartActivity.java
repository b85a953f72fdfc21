/*
 * Runs the app's start screen. Five buttons lead to the map screen, the language screen, a rating
 * dialog and the privacy policy, and a native ad loads into a hidden container that becomes
 * visible only when an ad arrives. The two map buttons store a pendingAction, then either request
 * location and storage permissions or go straight to showInterstitialThenNext. That method may
 * show an interstitial before openMapsActivity reads pendingAction to build the intent.
 * Interstitial state lives in static fields of SplashActivity, InterstitialHelper, AppUtils and
 * MyApplication, so the preloaded ad and the frequency cap span screens, while all five click
 * handlers share one 1.5 second debounce timestamp.
 */
package com.galradex.distancelandareameasure.activities.activities;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.galradex.distancelandareameasure.MyApplication;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.activities.PrivacyPolicyActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import model.AdItem;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;
import base.ScreenUtils;

import databinding.ActivityStartBinding;
import databinding.DialogRatingBinding;

import helper.AppUtils;
import helper.InterstitialHelper;

import preload.NativeAdPreloader;

import request.AdRequestProvider;

import viewmodel.StartViewModel;

public class StartActivity extends BaseActivity {

    /**
     * Counts calls to showInterstitialThenNext. Because it is static it survives re-creation of
     * this screen, and it is reset to 0 whenever SplashActivity.startAdFlagOnline is "0".
     */
    public static int adShowCount = 0;
    /**
     * The elapsedRealtime timestamp of the last accepted tap, shared by all five buttons, so an
     * accepted tap on any of them blocks every button for 1500 ms.
     */
    long lastClickTime = 0;
    /**
     * Requested as one group with request code 123; hasPermissions checks the same five names.
     */
    private final String[] permissions = new String[]{
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Records which map button was tapped: 0 means none, 1 the map button and 2 the start button.
     * openMapsActivity does nothing while it is 0, so it must be set before any path reaches that
     * method.
     */
    public int pendingAction = 0;
    SharedPreferences firstLaunchPrefs;

    ActivityStartBinding binding;
    StartViewModel viewModel;

    /**
     * Kept as a field so the loaded callback can ask whether the loader is still busy.
     */
    private AdLoader nativeAdLoader;
    private FrameLayout nativeAdsContainer;
    /**
     * Holds the asset views wired in setupNativeAdView, which populateNativeAdView later fills.
     */
    public NativeAdView nativeAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        this.getWindow().setFlags(1024, 1024);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start);
        AppUtils.logScreen(this, "Start Activity");
        // Any exception here, such as an unparsable color string, skips the remaining steps
        // including the ad load, and the container stays hidden from the step below.
        try {
            nativeAdsContainer = findViewById(R.id.flNativeAds);
            // Stays hidden until onNativeAdLoaded makes it visible, so a failed load leaves no
            // empty space.
            nativeAdsContainer.setVisibility(View.GONE);
            nativeAdsContainer.setBackgroundColor(Color.parseColor(SplashActivity.nativeBgColor));
            findViewById(R.id.ad_attribution).setBackgroundColor(Color.parseColor(SplashActivity.nativeBtnColor));
            // A configured id of "11" turns off the native ad on this screen entirely.
            if (!SplashActivity.nativeIdStart.equalsIgnoreCase("11")) {
                setupNativeAdView();
            }
        } catch (Exception e) {
        }
        firstLaunchPrefs = getSharedPreferences("IS_FIRST", MODE_PRIVATE);
        // Replaces whatever preloader SplashActivity held, so each creation of this screen starts
        // a fresh load for the language ad id.
        SplashActivity.nativeAdPreloader = new NativeAdPreloader(this);
        SplashActivity.nativeAdPreloader.load(SplashActivity.nativeIdLanguage);
        // Setting the lifecycle owner on the binding lets the layout observe LiveData exposed by
        // the view model.
        viewModel = new ViewModelProvider(this).get(StartViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        getSupportActionBar().hide();

        binding.btnMap.setOnClickListener(view -> onPrimaryClick(view));

        binding.btnStart.setOnClickListener(view -> onSecondaryClick(view));

        binding.btnLanguage.setOnClickListener(view -> onLanguageClick(view));

        binding.btnRate.setOnClickListener(view -> onRatingClick(view));

        binding.btnPrivacy.setOnClickListener(view -> onPrivacyClick(view));
        loadScaledImages();
    }

    /**
     * Registers each asset view with the NativeAdView before the load starts, so the SDK can track
     * clicks and impressions on them once setNativeAd is called.
     */
    private void setupNativeAdView() {
        nativeAdView = findViewById(R.id.ad_view);
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        loadNativeAd();
    }

    private void onPrimaryClick(View view) {
        // Debounce example: after a tap accepted at 10,000 ms, a tap at 11,200 ms is dropped
        // (1,200 < 1,500). lastClickTime stays at 10,000, so a tap at 11,600 ms goes through.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) return;
        lastClickTime = SystemClock.elapsedRealtime();
        // Set before the permission check so that onRequestPermissionsResult, which does not know
        // which button was tapped, can still route to the right intent.
        pendingAction = 1;
        if (hasPermissions()) {
            showInterstitialThenNext();
        } else {
            requestPermissions();
        }
    }

    /**
     * Same flow as onPrimaryClick; action 2 makes openMapsActivity add the "start" extra.
     */
    private void onSecondaryClick(View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) return;
        lastClickTime = SystemClock.elapsedRealtime();
        pendingAction = 2;
        if (hasPermissions()) {
            showInterstitialThenNext();
        } else {
            requestPermissions();
        }
    }

    private void onLanguageClick(View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) return;
        lastClickTime = SystemClock.elapsedRealtime();
        // This screen finishes after launching the language screen, so pressing back there does
        // not return here.
        startActivity(new Intent(this, LanguageActivity.class));
        finish();
    }

    private void onRatingClick(View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) return;
        lastClickTime = SystemClock.elapsedRealtime();
        showRatingDialog();
    }

    private void onPrivacyClick(View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) return;
        lastClickTime = SystemClock.elapsedRealtime();
        // Unlike the language button, this keeps the start screen in the back stack.
        startActivity(new Intent(this, PrivacyPolicyActivity.class));
    }

    //Native Ad Start
    private void loadNativeAd() {
        // Video ads start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        // Failures are only logged, and the container stays GONE.
        nativeAdLoader = new AdLoader.Builder(this, SplashActivity.nativeIdStart).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.i("TAG", "onAdFailedToLoad: ");
            }
        }).withNativeAdOptions(adOptions).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                // The ad is placed only when the loader reports that no request is still in
                // progress; otherwise this ad is not displayed.
                boolean isLoading = nativeAdLoader.isLoading();
                if (!isLoading) {
                    nativeAdsContainer.setVisibility(View.VISIBLE);
                    populateNativeAdView(unifiedNativeAd, nativeAdView);
                }
            }
        }).build();
        nativeAdLoader.loadAd(AdRequestProvider.create(this));
    }

    private void populateNativeAdView(NativeAd nativeAd,
                                      NativeAdView adView) {
        // The video lifecycle callback only forwards onVideoEnd to the default implementation.
        VideoController vc = nativeAd.getMediaContent().getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        // Hidden first; the advertiser check below then sets its final visibility from the ad.
        // Headline, body and call-to-action text come straight from the ad.
        nativeAdView.getAdvertiserView().setVisibility(View.GONE);
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((TextView) adView.getHeadlineView()).setTextColor(Color.parseColor(SplashActivity.nativeTextColor));
        ((TextView) adView.getBodyView()).setTextColor(Color.parseColor(SplashActivity.nativeTextColor));
        // Text and button colors are parsed from static color strings in SplashActivity each time
        // an ad is filled.
        adView.getCallToActionView().setBackgroundColor(Color.parseColor(SplashActivity.nativeBtnColor));
        NativeAd.Image icon = nativeAd.getIcon();
        // Missing optional assets use INVISIBLE rather than GONE, so the layout keeps their space
        // and the other views do not shift.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called last, after every asset view is filled, so the ad is registered with its final
        // contents.
        adView.setNativeAd(nativeAd);
    }
    //Native Ad End

    private void loadScaledImages() {
        // init receives this activity before any setSize call. Each call passes a width and height
        // pair with the flag true, whereas the rating dialog uses AppUtils with false.
        ScreenUtils.init(this);
        ScreenUtils.setSize(binding.header, 1080, 850, true);
        ScreenUtils.setSize(binding.btnMap, 405, 339, true);
        ScreenUtils.setSize(binding.btnStart, 405, 339, true);
        ScreenUtils.setSize(binding.btnLanguage, 253, 198, true);
        ScreenUtils.setSize(binding.btnRate, 253, 198, true);
        ScreenUtils.setSize(binding.btnPrivacy, 253, 198, true);
    }


    public void requestPermissions() {
        // 123 is the request code that onRequestPermissionsResult matches.
        ActivityCompat.requestPermissions(this, this.permissions, 123);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Only the first entry, coarse location, decides the outcome. If it is granted, the ad and
        // map flow continues with the pendingAction stored by the click; otherwise a toast appears
        // and the user stays here.
        if (i == 123) {
            if (iArr.length > 0 && iArr[0] == 0) {
                showInterstitialThenNext();
            } else {
                Toast.makeText(this, getResources().getString(R.string.toast_m), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public boolean hasPermissions() {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when all five
        // are granted; a single denial gives -1.
        return (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION")
                + ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION")
                + ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_NETWORK_STATE")
                + ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE")
                + ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) == 0;
    }

    private List<AdItem> adList = new ArrayList<>();

    /**
     * Shows an interstitial when one is allowed and available, then opens the map screen. Every
     * branch, including load failures, show failures and the cap, ends in openMapsActivity, and
     * each also starts a background load of the map interstitial through InterstitialHelper.
     */
    public void showInterstitialThenNext() {
        // A startAdFlagOnline of "0" zeroes the counter on every call.
        if (SplashActivity.startAdFlagOnline.equalsIgnoreCase("0")) {
            adShowCount = 0;
        }
        if (adShowCount % 1 == 0) {
            try {
                // First path: the interstitial preloaded in InterstitialHelper is shown, unless
                // the home id is "11".
                if (InterstitialHelper.interstitialAd != null && !SplashActivity.homeInterstitialId.equalsIgnoreCase("11")) {
                    // Set before show so MyApplication knows a full-screen ad is in progress; the
                    // dismiss and failure callbacks and the capped branch clear it.
                    MyApplication.isShowingAd = true;
                    InterstitialHelper.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Only a dismissed ad counts toward the cap; a failed show does not
                            // increase interstitialCount.
                            MyApplication.isShowingAd = false;
                            AppUtils.interstitialCount++;
                            InterstitialHelper.loadInterstitial(getApplicationContext(), SplashActivity.mapInterstitialId);
                            openMapsActivity();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            MyApplication.isShowingAd = false;
                            InterstitialHelper.loadInterstitial(getApplicationContext(), SplashActivity.mapInterstitialId);
                            openMapsActivity();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Clears the shared reference once the ad has shown so it is not shown
                            // twice. The next call then takes the load-on-demand path unless the
                            // background load has refilled the reference.
                            InterstitialHelper.interstitialAd = null;

                        }
                    });

                    // Within the current interval only a limited number of interstitials is shown
                    if (SystemClock.elapsedRealtime() - AppUtils.lastResetTime < AppUtils.resetInterval) {
                        // Example: with maxInterstitials at 3 and three dismissals since
                        // lastResetTime, a fourth tap inside resetInterval skips the ad and opens
                        // the map directly.
                        if (AppUtils.interstitialCount >= AppUtils.maxInterstitials) {
                            InterstitialHelper.loadInterstitial(getApplicationContext(), SplashActivity.mapInterstitialId);
                            MyApplication.isShowingAd = false;
                            openMapsActivity();

                        } else {
                            InterstitialHelper.interstitialAd.show(this);
                        }

                    } else {
                        // Once the interval has passed, the window restarts now with a zero count
                        // and the ad is shown.
                        AppUtils.interstitialCount = 0;
                        AppUtils.lastResetTime = SystemClock.elapsedRealtime();
                        InterstitialHelper.interstitialAd.show(this);

                    }

                } else {
                    // Second path: with no preloaded ad, go straight to the map unless the home id
                    // is not "11" and startAdFlagOnline is exactly "1".
                    if (SplashActivity.homeInterstitialId.equalsIgnoreCase("11") || !SplashActivity.startAdFlagOnline.equalsIgnoreCase("1")) {
                        InterstitialHelper.loadInterstitial(getApplicationContext(), SplashActivity.mapInterstitialId);
                        openMapsActivity();
                    } else {
                        // Third path: load the home interstitial now, with a dialog that cannot be
                        // cancelled covering the wait.
                        ProgressDialog progressDialog = new ProgressDialog(this);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Please Wait...");
                        // The dialog is shown only when an ad could actually be shown, that is
                        // when the interval has passed or the count is under the cap. Otherwise
                        // the load still runs but ends in navigation without an ad.
                        if (SystemClock.elapsedRealtime() - AppUtils.lastResetTime >= AppUtils.resetInterval || AppUtils.interstitialCount < AppUtils.maxInterstitials) {
                            progressDialog.show();
                        }
                        InterstitialAd.load(this, SplashActivity.homeInterstitialId, AdRequestProvider.create(this), new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {

                                // The isShowing check guards the dismiss, since the dialog may
                                // never have been shown.
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                InterstitialHelper.loadInterstitial(getApplicationContext(), SplashActivity.mapInterstitialId);
                                openMapsActivity();
                            }

                            @Override
                            public void onAdLoaded(InterstitialAd ad) {


                                // Same callbacks as the preloaded path, except that
                                // onAdShowedFullScreenContent clears nothing, because this ad was
                                // never stored in InterstitialHelper.
                                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        MyApplication.isShowingAd = false;
                                        AppUtils.interstitialCount++;
                                        InterstitialHelper.loadInterstitial(getApplicationContext(), SplashActivity.mapInterstitialId);
                                        openMapsActivity();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        MyApplication.isShowingAd = false;
                                        InterstitialHelper.loadInterstitial(getApplicationContext(), SplashActivity.mapInterstitialId);
                                        openMapsActivity();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                    }
                                });
                                MyApplication.isShowingAd = true;

                                // Same cap check as the preloaded path, applied once the load
                                // completes.
                                if (SystemClock.elapsedRealtime() - AppUtils.lastResetTime < AppUtils.resetInterval) {
                                    if (AppUtils.interstitialCount >= AppUtils.maxInterstitials) {
                                        InterstitialHelper.loadInterstitial(getApplicationContext(), SplashActivity.mapInterstitialId);
                                        MyApplication.isShowingAd = false;
                                        openMapsActivity();

                                    } else {
                                        ad.show(StartActivity.this);
                                    }

                                } else {
                                    AppUtils.interstitialCount = 0;
                                    AppUtils.lastResetTime = SystemClock.elapsedRealtime();
                                    ad.show(StartActivity.this);
                                }
                                // The dialog is dismissed after the cap check in every outcome,
                                // after show is called when an ad is shown.
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                            }
                        });
                    }
                }

            } catch (Exception e) {
                // Any exception in the branches above falls back to a background reload and
                // navigation.
                InterstitialHelper.loadInterstitial(getApplicationContext(), SplashActivity.mapInterstitialId);
                openMapsActivity();
            }
        } else {
            openMapsActivity();
        }
        // Incremented at the end of every call, whichever path ran.
        adShowCount++;
    }

    public void openMapsActivity() {
        Intent intent;
        // pendingAction 1 and 2 both open MapsActivity; 2 also adds the boolean extra "start" set
        // to true.
        if (pendingAction == 1) {
            intent = new Intent(this, MapsActivity.class);
        } else if (pendingAction == 2) {
            intent = new Intent(this, MapsActivity.class);
            intent.putExtra("start", true);
        } else {
            return;
        }
        // This screen is not finished here, so pressing back on the map screen returns to it.
        startActivity(intent);
    }
    @Override
    public void onBackPressed() {
        // On API 21 and up, every task of this app is finished and removed from recents. Older
        // versions instead call finishAffinity, which finishes this activity and those below it in
        // the task that share its affinity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            if (am != null){
                List<ActivityManager.AppTask> tasks = am.getAppTasks();
                if (tasks != null && tasks.size() > 0) {
                    for (ActivityManager.AppTask task : tasks) {
                        task.finishAndRemoveTask();
                    }
                }
            }
        } else {
            finishAffinity();
        }
    }

    /**
     * The rating chosen in the open dialog: -1 for none, 0 for one to three stars and 1 for four
     * or five.
     */
    private int selectedRating = -1;

    public void showRatingDialog() {

        // Reset on each open so a choice from an earlier dialog is not reused.
        selectedRating = -1;
        DialogRatingBinding dialogBinding = DialogRatingBinding.inflate(getLayoutInflater());

        final Dialog dialog = new Dialog(this);
        // The no-title feature is requested before setContentView, which must follow it.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogBinding.getRoot());
        // The transparent window background lets the dialog's own background view set its visible
        // shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Sizes here use AppUtils with the flag false, unlike the ScreenUtils calls for the screen
        // itself.
        AppUtils.init(this);
        AppUtils.setSize(dialogBinding.dialogBg, 902, 1060, false);
        AppUtils.setSize(dialogBinding.ivTop, 415, 329, false);
        AppUtils.setSize(dialogBinding.ivTitle, 680, 228, false);
        AppUtils.setSize(dialogBinding.star1, 100, 94, false);
        AppUtils.setSize(dialogBinding.star2, 100, 94, false);
        AppUtils.setSize(dialogBinding.star3, 100, 94, false);
        AppUtils.setSize(dialogBinding.star4, 100, 94, false);
        AppUtils.setSize(dialogBinding.star5, 100, 94, false);
        AppUtils.setSize(dialogBinding.btnCancel, 359, 118, false);
        AppUtils.setSize(dialogBinding.btnSubmit, 359, 118, false);


        dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Each star fills itself and every star to its left and empties the rest. Stars one to
        // three set 0 and stars four and five set 1.
        dialogBinding.star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRating = 0;
                dialogBinding.star1.setImageResource(R.drawable.star_fill_d);
                dialogBinding.star2.setImageResource(R.drawable.star_unfill_d);
                dialogBinding.star3.setImageResource(R.drawable.star_unfill_d);
                dialogBinding.star4.setImageResource(R.drawable.star_unfill_d);
                dialogBinding.star5.setImageResource(R.drawable.star_unfill_d);
            }
        });
        dialogBinding.star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRating = 0;
                dialogBinding.star1.setImageResource(R.drawable.star_fill_d);
                dialogBinding.star2.setImageResource(R.drawable.star_fill_d);
                dialogBinding.star3.setImageResource(R.drawable.star_unfill_d);
                dialogBinding.star4.setImageResource(R.drawable.star_unfill_d);
                dialogBinding.star5.setImageResource(R.drawable.star_unfill_d);
            }
        });
        dialogBinding.star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRating = 0;
                dialogBinding.star1.setImageResource(R.drawable.star_fill_d);
                dialogBinding.star2.setImageResource(R.drawable.star_fill_d);
                dialogBinding.star3.setImageResource(R.drawable.star_fill_d);
                dialogBinding.star4.setImageResource(R.drawable.star_unfill_d);
                dialogBinding.star5.setImageResource(R.drawable.star_unfill_d);
            }
        });
        dialogBinding.star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRating = 1;
                dialogBinding.star1.setImageResource(R.drawable.star_fill_d);
                dialogBinding.star2.setImageResource(R.drawable.star_fill_d);
                dialogBinding.star3.setImageResource(R.drawable.star_fill_d);
                dialogBinding.star4.setImageResource(R.drawable.star_fill_d);
                dialogBinding.star5.setImageResource(R.drawable.star_unfill_d);
            }
        });
        dialogBinding.star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRating = 1;
                dialogBinding.star1.setImageResource(R.drawable.star_fill_d);
                dialogBinding.star2.setImageResource(R.drawable.star_fill_d);
                dialogBinding.star3.setImageResource(R.drawable.star_fill_d);
                dialogBinding.star4.setImageResource(R.drawable.star_fill_d);
                dialogBinding.star5.setImageResource(R.drawable.star_fill_d);
            }
        });
        dialogBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A value of 0 opens a feedback mail addressed to the app's mail string, with the
                // chooser limited to one package by setPackage. If nothing can handle it, the
                // exception is swallowed and the dialog still closes.
                if (selectedRating == 0) {
                    String mailto = StartActivity.this.getResources().getString(R.string.mail);
                    String subject = "Response For the " + StartActivity.this.getResources().getString(R.string.app_name) + " Application";
                    String content = "Thank you For your Response. If you have Any Suggestion then You may type Here. \n";
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setType("text/plain");
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailto});
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent.putExtra(Intent.EXTRA_TEXT,
                            content);
                    intent.setPackage("com.google.android.gm");
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (ActivityNotFoundException e) {
                    }

                } else if (selectedRating == 1) {
                    // A value of 1 opens the app's store listing, built from this package name.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));

                } else {
                    // With no star chosen, a toast appears and the return skips dismiss, so the
                    // dialog stays open.
                    Toast.makeText(StartActivity.this, getResources().getString(R.string.toast_j), Toast.LENGTH_SHORT).show();
                    selectedRating = -1;
                    return;
                }
                dialog.dismiss();
            }
        });


        dialog.show();
    }
}
