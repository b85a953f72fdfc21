/*
 * Shows the full-screen native ad in a given frame by one of three paths. It reports failure at
 * once when there is no network or the id is null or "11". It shows a preloaded ad if one is
 * waiting, and otherwise starts a fresh load with portrait media.
 */
package com.galradex.distancelandareameasure.gps.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * The full-screen native ad of the intro pages, like AdsNativeBigUtils but with the preloaded
 * full native ad and portrait media.
 */
public class AdsNativeFullUtils extends AdsNativeBigUtils {

    public AdsNativeFullUtils(Context context) {
        super(context);
    }

    public void callAdMobNative(AdsPreloadUtils adsPreloadUtils, FrameLayout flNativeAds, String adsId, Activity activity, AdsInterface adsInterface) {
        if (!isNetworkAvailable() || adsId == null || adsId.equalsIgnoreCase("11")) {
            adsInterface.loadToFail();
            return;
        }
        if (adsPreloadUtils != null && adsPreloadUtils.fullNativeAdmob != null) {
            AdsNativeBigUtils.populate(adsPreloadUtils.fullNativeAdmob, flNativeAds);
            // Clearing the preload after showing it means the next call loads a new ad instead of
            // showing this one again.
            adsPreloadUtils.fullNativeAdmob = null;
            adsInterface.nextActivity();
            return;
        }
        NativeAdOptions options = new NativeAdOptions.Builder().setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT).build();
        AdsNativeBigUtils.loadNative(activity, adsId, options, flNativeAds, adsInterface);
    }

    public interface AdsInterface extends AdsNativeBigUtils.AdsInterface {
    }
}
