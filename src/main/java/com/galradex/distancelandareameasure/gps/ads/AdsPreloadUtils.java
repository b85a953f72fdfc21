/*
 * Preloads Google Mobile Ads so they are ready before they are shown: one interstitial kept in a
 * static field and three native ads (small, big, full) kept per instance. Each preload call skips
 * work when its id is "11" or when its ad is already held. The loaded ads are left in the public
 * fields. The interstitial also needs an active network and uses isRunning so that one instance
 * starts only one load at a time. A failed interstitial load is retried once. A native ad is
 * stored only when its loader reports that loading has finished.
 */
package com.galradex.distancelandareameasure.gps.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdsPreloadUtils {
    /**
     * Static, so one loaded interstitial is shared by every instance; a non-null value makes
     * callPreloadInterstitial load nothing.
     */
    public static InterstitialAd interstitialAdmob;
    /**
     * Each stays null until its loader delivers an ad; while it is non-null, the matching preload
     * call does nothing, and this class never clears it.
     */
    public NativeAd smallNativeAdmob, bigNativeAdmob, fullNativeAdmob;
    /**
     * True when no interstitial load from this instance is in progress.
     */
    public boolean isRunning = true;
    Activity context;
    public AdLoader smallNativeAdLoader, bigNativeAdLoader, fullNativeAdLoader;

    public AdsPreloadUtils(Activity context) {
        this.context = context;
    }

    public void callPreloadInterstitial(String adsPref) {
        // adsPref is also the ad unit id passed to the load.
        if (isNetworkAvailable() && !adsPref.equalsIgnoreCase("11")) {
            if (isRunning) {
                // Cleared before the asynchronous load, so calls made while the request runs
                // return without starting another.
                isRunning = false;
                if (interstitialAdmob == null) {
                    InterstitialAd.load(context, adsPref, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd minterstitialAd) {
                            interstitialAdmob = minterstitialAd;
                            isRunning = true;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // On the first failure the cached ad is cleared and one more load is
                            // made with a fresh request; isRunning stays false across this retry.
                            interstitialAdmob = null;
                            // Retry once before giving up
                            InterstitialAd.load(context, adsPref, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd minterstitialAd) {
                                    interstitialAdmob = minterstitialAd;
                                    isRunning = true;
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    // The second failure is logged and loading stops; isRunning is
                                    // reset so a later call can try again.
                                    Log.e("TAG", "onAdFailedToLoad: " + loadAdError);
                                    interstitialAdmob = null;
                                    isRunning = true;
                                }
                            });
                        }
                    });
                } else {
                    // An interstitial is already cached, so the guard set above is reopened
                    // without loading.
                    isRunning = true;
                }
            }
        }

    }


    public void callPreloadSmallNative(String adsId) {
        // An id of "11" skips preloading; each native preload has the same check.
        if (!adsId.equals("11")) {
            if(smallNativeAdmob == null) {
                // Video in the small native ad starts with sound on.
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
                // The loader is kept in a field so the loaded callback can ask it whether loading
                // has finished.
                smallNativeAdLoader = new AdLoader.Builder(context, adsId).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Failure is passed to the base listener only; smallNativeAdmob stays
                        // null, so the next call builds a new loader.
                        super.onAdFailedToLoad(loadAdError);
                    }
                }).withNativeAdOptions(adOptions).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        // The ad is stored only when the loader reports no loading in progress; an
                        // ad delivered while it still counts as loading is dropped.
                        if (!smallNativeAdLoader.isLoading()) {
                            smallNativeAdmob = nativeAd;
                        }
                    }
                }).build();
                AdRequest adRequest = new AdRequest.Builder().build();
                smallNativeAdLoader.loadAd(adRequest);
            }
        }
    }

    public void callPreloadBigNative(String adsId) {
        // Same flow as the small native ad, storing into bigNativeAdmob.
        if (!adsId.equals("11")) {
            if(bigNativeAdmob == null) {
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
                bigNativeAdLoader = new AdLoader.Builder(context, adsId).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                    }
                }).withNativeAdOptions(adOptions).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        if (!bigNativeAdLoader.isLoading()) {
                            bigNativeAdmob = nativeAd;
                        }
                    }
                }).build();
                AdRequest adRequest = new AdRequest.Builder().build();
                bigNativeAdLoader.loadAd(adRequest);
            }

        }
    }

    public void callPreloadFullNative(String adsId) {
        if (!adsId.equals("11")) {
            if(fullNativeAdmob == null){
                // Asks for portrait media and sets no video options, unlike the other two native
                // loaders.
                NativeAdOptions adOptions = new NativeAdOptions.Builder().setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT).build();
                fullNativeAdLoader = new AdLoader.Builder(context, adsId).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Failure is only logged; fullNativeAdmob stays null, so the next call
                        // tries again.
                        Log.d("TAG", "callPreloadFullNative: 1 "+loadAdError.toString());
                    }
                }).withNativeAdOptions(adOptions).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        Log.d("TAG", "callPreloadFullNative: 2 load Ads ");
                        if (!fullNativeAdLoader.isLoading()) {
                            Log.d("TAG", "callPreloadFullNative: 3 load Ads ");
                            fullNativeAdmob = nativeAd;
                        }
                    }
                }).build();
                AdRequest adRequest = new AdRequest.Builder().build();
                fullNativeAdLoader.loadAd(adRequest);
            }

        }
    }

    /**
     * A null active network, or one that is not connected, gives false; this check runs before the
     * interstitial's id is tested.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager ConnectionManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

}
