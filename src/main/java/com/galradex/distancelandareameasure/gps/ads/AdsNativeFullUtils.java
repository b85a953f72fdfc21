package com.galradex.distancelandareameasure.gps.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * The full-screen native ad of the intro pages, like AdsNativeBigUtils but with the preloaded
 * full native ad and portrait media.
 */
public class AdsNativeFullUtils {
    Context context;

    public AdsNativeFullUtils(Context context) {
        this.context = context;
    }

    public GradientDrawable getRoundRectForBg() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(30 * context.getResources().getDisplayMetrics().density / 3);
        drawable.setColor(Color.parseColor(AdsVariable.native_bg_color));
        return drawable;
    }

    public void callAdMobNative(AdsPreloadUtils adsPreloadUtils, FrameLayout flNativeAds, String adsId, Activity activity, AdsInterface adsInterface) {
        if (!isNetworkAvailable() || adsId == null || adsId.equalsIgnoreCase("11")) {
            adsInterface.loadToFail();
            return;
        }
        if (adsPreloadUtils != null && adsPreloadUtils.fullNativeAdmob != null) {
            AdsNativeBigUtils.populate(adsPreloadUtils.fullNativeAdmob, flNativeAds);
            adsPreloadUtils.fullNativeAdmob = null;
            adsInterface.nextActivity();
            return;
        }
        NativeAdOptions options = new NativeAdOptions.Builder().setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT).build();
        AdsNativeBigUtils.loadNative(activity, adsId, options, flNativeAds, adsInterface);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public interface AdsInterface extends AdsNativeBigUtils.AdsInterface {
    }
}
