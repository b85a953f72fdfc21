/*
 * Both public entry points share loadAndShow and differ only in whether a blocking progress dialog
 * covers the wait. The interstitial preloaded in AdsPreloadUtils' static field is taken first and
 * the field cleared, so each preloaded ad is shown at most once. Otherwise a fresh load runs. show
 * attaches the full-screen callback, sets MyApplication.needToShow while the ad is on screen and
 * then shows the ad.
 */
package com.galradex.distancelandareameasure.gps.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import com.galradex.distancelandareameasure.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Shows one interstitial ad: the one preloaded in AdsPreloadUtils if there is one, else one loaded
 * now. The caller hears the outcome through FullscreenAds: loadToFail when no ad is shown
 * (offline, id null or "11", load failure), nextActivity once a shown ad closes or fails to show.
 */
public class AdsLoadUtil {
    Context context;
    /**
     * Built in the constructor and reused by every call on this instance. setCancelable(false)
     * keeps back presses from closing it while the ad loads.
     */
    ProgressDialog progressDialog;

    public AdsLoadUtil(Context context) {
        this.context = context;
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Showing Ads...");
    }

    public void callAdMobAds(String adsId, Activity activity, FullscreenAds fullscreenAds) {
        loadAndShow(adsId, activity, fullscreenAds, true);
    }

    /**
     * The same for the splash screen, which has its own loader, so no progress dialog is shown.
     */
    public void callAdMobAdsSplash(String adsId, Activity activity, FullscreenAds fullscreenAds) {
        loadAndShow(adsId, activity, fullscreenAds, false);
    }

    private void loadAndShow(String adsId, Activity activity, FullscreenAds fullscreenAds, boolean withDialog) {
        if (!isNetworkAvailable() || adsId == null || adsId.equalsIgnoreCase("11")) {
            fullscreenAds.loadToFail();
            return;
        }
        if (AdsPreloadUtils.interstitialAdmob != null) {
            InterstitialAd ad = AdsPreloadUtils.interstitialAdmob;
            // Cleared before showing, so a second call cannot show the same ad object again and
            // loads a new one instead.
            AdsPreloadUtils.interstitialAdmob = null;
            show(ad, activity, fullscreenAds);
            return;
        }
        if (withDialog) {
            // A failure to show the dialog is ignored, so the ad load still starts.
            try {
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
            } catch (Exception e) {
            }
        }
        InterstitialAd.load(activity, adsId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The dialog is dismissed before the ad is shown, so it is not left over the
                // activity afterwards.
                dismissDialog();
                show(interstitialAd, activity, fullscreenAds);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                dismissDialog();
                // No ad was shown, so the caller gets loadToFail rather than nextActivity.
                fullscreenAds.loadToFail();
            }
        });
    }

    private void show(InterstitialAd interstitialAd, Activity activity, FullscreenAds fullscreenAds) {
        // The callback is set before show so that both dismissal and show failure reach it. Either
        // path clears the flag and continues with nextActivity.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                MyApplication.needToShow = false;
                fullscreenAds.nextActivity();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                MyApplication.needToShow = false;
                fullscreenAds.nextActivity();
            }
        });
        // No app open ad on top of the interstitial.
        MyApplication.needToShow = true;
        interstitialAd.show(activity);
    }

    private void dismissDialog() {
        // Dismissing after the activity's window is gone can throw; the exception is ignored.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public interface FullscreenAds {
        void loadToFail();

        void nextActivity();
    }
}
