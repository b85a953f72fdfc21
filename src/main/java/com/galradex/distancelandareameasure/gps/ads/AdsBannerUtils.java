/*
 * Puts one adaptive banner into a container and reports the result through AdsInterface. It checks
 * connectivity and the id before any request. Otherwise it replaces the container's content with a
 * new AdView sized to the screen width and starts the load, whose listener reports the outcome
 * later.
 */
package com.galradex.distancelandareameasure.gps.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Loads an adaptive banner into the given container. nextActivity when it has loaded, loadToFail
 * when offline, the id is null or "11", or the load fails.
 */
public class AdsBannerUtils {
    /**
     * Used only for the connectivity check; the AdView itself is built from the activity.
     */
    Context context;

    public AdsBannerUtils(Context context) {
        this.context = context;
    }

    public void callAdMobBanner(FrameLayout adViewContainer, String adsId, Activity activity, AdsInterface adsInterface) {
        if (!isNetworkAvailable() || adsId == null || adsId.equalsIgnoreCase("11")) {
            adsInterface.loadToFail();
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adsId);
        float density = activity.getResources().getDisplayMetrics().density;
        // Width in dp, truncated by the cast: 1080 px at density 2.75 is 392.7, so 392.
        int adWidth = (int) (activity.getResources().getDisplayMetrics().widthPixels / density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth));
        // Clearing first keeps a single banner when this runs again for the same container.
        adViewContainer.removeAllViews();
        adViewContainer.addView(adView);
        // The listener is attached before loadAd so neither outcome is missed.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adsInterface.nextActivity();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                adsInterface.loadToFail();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or one that is not connected, counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public interface AdsInterface {
        void nextActivity();

        void loadToFail();
    }
}
