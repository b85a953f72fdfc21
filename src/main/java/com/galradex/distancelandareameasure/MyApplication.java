/*
 * Keeps preferences ready and shows an app open ad when the whole app comes back to the
 * foreground. Per-activity callbacks keep the most recently started activity in currentActivity.
 * The process lifecycle's ON_START, sent when an activity starts after none were started, shows
 * the ad on that activity. AppOpenAdManager holds one cached ad with its load time and flags.
 * Showing the ad uses it up, and when the ad ends or fails to show, loading of the next one
 * begins.
 */
package com.galradex.distancelandareameasure;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.galradex.distancelandareameasure.gps.activities.SplashActivity;
import com.galradex.distancelandareameasure.gps.ads.AdsVariable;
import com.galradex.distancelandareameasure.gps.utils.SpManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The application: sets up SpManager and shows an app open ad when the app comes back to the
 * foreground. needToShow is set while the app itself sends the user away (e.g. to the system
 * settings) or shows another ad, so no app open ad is shown on the way back.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static, so any screen can set it without a reference to the application; while it is true,
     * onMoveToForeground shows nothing.
     */
    public static boolean needToShow = false;
    public AppOpenAdManager appOpenAdManager;
    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so screens can read SpManager
        // from their own onCreate.
        SpManager.initializePreference(this);
        registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner sends ON_START once per return to the foreground, not once per
        // activity, so moving between screens shows no ad.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // The splash shows its own app open ad.
        if (!needToShow && currentActivity != null && !(currentActivity instanceof SplashActivity)) {
            // Nothing has to run after this ad, so the listener is empty.
            appOpenAdManager.showAdIfAvailable(currentActivity, () -> {
            });
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onMoveToBackground() {
    }

    public void showAdIfAvailable(@NonNull Activity activity, @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // An activity showing an ad keeps its place as the current one.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clearing the reference keeps a destroyed activity from being held here or later passed
        // to show().
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /**
     * Loads and shows app open ads with the id in AdsVariable.appOpen ("11" = off). A loaded ad is
     * kept for 4 hours; isFaildLoadingAd tells the splash that the last load failed.
     */
    public class AppOpenAdManager {
        /**
         * Set by onAdLoaded and cleared after the ad is shown or fails to show, so one ad is never
         * shown twice.
         */
        private AppOpenAd appOpenAd = null;
        private boolean isLoadingAd = false;
        public boolean isShowingAd = false;
        public boolean isFaildLoadingAd = false;
        private long loadTime = 0;

        public void loadAd(Context context) {
            // Skips a second request while one is in flight, and keeps a fresh ad. An ad past its
            // 4 hours counts as unavailable, so a new load replaces it.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }
            if (AdsVariable.appOpen.equalsIgnoreCase("11")) {
                isFaildLoadingAd = true;
                return;
            }
            isLoadingAd = true;
            isFaildLoadingAd = false;
            AppOpenAd.load(context, AdsVariable.appOpen, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                    isLoadingAd = false;
                    loadTime = System.currentTimeMillis();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    isLoadingAd = false;
                    isFaildLoadingAd = true;
                }
            });
        }

        public boolean isFaildLoadingAd() {
            return isFaildLoadingAd;
        }

        public boolean isAdAvailable() {
            // 4 * 3600 * 1000L is 14,400,000 ms. An ad loaded at t = 0 is still available at t =
            // 14,399,999 and expired at t = 14,400,000.
            return appOpenAd != null && System.currentTimeMillis() - loadTime < 4 * 3600 * 1000L;
        }

        public void showAdIfAvailable(@NonNull Activity activity, @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
            if (isShowingAd) {
                // A second call while an ad is on screen returns without ever calling its
                // listener.
                return;
            }
            if (!isAdAvailable()) {
                // With no usable ad the listener runs at once, so the caller is not left waiting,
                // and a load starts for next time.
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
                return;
            }
            // Both outcomes clean up the same way: drop the used ad, clear the flag, notify the
            // caller, then preload the next ad.
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    appOpenAd = null;
                    isShowingAd = false;
                    onShowAdCompleteListener.onShowAdComplete();
                    loadAd(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    appOpenAd = null;
                    isShowingAd = false;
                    onShowAdCompleteListener.onShowAdComplete();
                    loadAd(activity);
                }
            });
            // Set before show() so that an activity the ad opens does not replace currentActivity
            // when it starts.
            isShowingAd = true;
            appOpenAd.show(activity);
        }
    }
}
