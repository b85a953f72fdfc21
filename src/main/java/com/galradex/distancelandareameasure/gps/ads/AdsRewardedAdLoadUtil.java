/*
 * Loads a rewarded ad, shows it as soon as it arrives, and reports the outcome through a
 * FullscreenAds callback. callAdMobAds checks for a connection and a usable id, shows a
 * non-cancelable progress dialog, then requests the ad. Every early exit and every load failure
 * calls loadToFail. Once an ad is loaded, nextActivity follows when it is closed or cannot be
 * shown. The progress dialog and the rewardedAd field are shared by the nested callbacks: the
 * dialog is dismissed on whichever of those events comes first, and the ad reference is cleared
 * when the ad ends.
 */
package com.galradex.distancelandareameasure.gps.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdsRewardedAdLoadUtil {
    Context context;
    ProgressDialog progressDialog;
    private RewardedAd rewardedAd;

    /**
     * The dialog is built once, here, and reused by every callAdMobAds call on this instance; the
     * stored context is also what isNetworkAvailable queries.
     */
    public AdsRewardedAdLoadUtil(Context context) {
        this.context = context;
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Showing Ads...");
    }

    public void callAdMobAds(String adsId, Activity activity, FullscreenAds fullscreenAds) {

        if (isNetworkAvailable()) {

            // A null id or the value "11" skips the request entirely; with the defaults in
            // AdsVariable this branch reports loadToFail without contacting the ad service.
            if (adsId != null && !adsId.equalsIgnoreCase("11")) {
                try {
                    // The isShowing check stops a second show on repeated calls, and the empty
                    // catch keeps a dialog error from blocking the ad request below.
                    if (progressDialog != null && !progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                } catch (Exception e) {
                }
                // The ad is not cached for later: it is displayed inside onAdLoaded, so the caller
                // waits behind the dialog for the whole load.
                RewardedAd.load(activity, adsId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        try {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                        }
                        fullscreenAds.loadToFail();
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        // Kept in the field so the full-screen callbacks can drop the reference
                        // once the ad is finished.
                        rewardedAd = ad;
                        if (rewardedAd != null) {
                            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    Log.d("TAG", "Ad was clicked.");
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.d("TAG", "Ad dismissed fullscreen content.");
                                    rewardedAd = null;
                                    fullscreenAds.nextActivity();

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    Log.e("TAG", "Ad failed to show fullscreen content.");
                                    // The dialog may still be up here because
                                    // onAdShowedFullScreenContent never ran, so it is dismissed
                                    // before handing control on.
                                    rewardedAd = null;
                                    try {
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    } catch (Exception e) {
                                    }
                                    fullscreenAds.nextActivity();
                                }

                                @Override
                                public void onAdImpression() {
                                    Log.d("TAG", "Ad recorded an impression.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // The dialog stays visible until this point, covering the gap
                                    // between load and the ad actually appearing.
                                    Log.d("TAG", "Ad showed fullscreen content.");
                                    try {
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            });
                            rewardedAd.show(activity,  new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(RewardItem rewardItem) {
                                    int rewardAmount = rewardItem.getAmount();
                                    String rewardType = rewardItem.getType();
                                }
                            });
                        } else {
                            // A null ad is handled like a load error: dismiss the dialog, then
                            // loadToFail.
                            try {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            } catch (Exception e) {
                            }
                            fullscreenAds.loadToFail();
                        }
                    }
                });
            } else {
                fullscreenAds.loadToFail();
            }
        } else {
            fullscreenAds.loadToFail();
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns true only when an active network exists and reports itself connected; no active
        // network gives false.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * loadToFail means no ad was displayed; nextActivity means an ad was loaded and its display
     * has ended, either closed or failed to show.
     */
    public interface FullscreenAds {
        void loadToFail();

        void nextActivity();

    }
}
