/*
 * Both the preloaded path and the fresh-load path end in populate, which finds the NativeAdView
 * above the given container and binds each asset view it finds. callAdMobNative runs the
 * connectivity and id checks, then uses AdsPreloadUtils' bigNativeAdmob and clears it so it is
 * used once. Without a preloaded ad it falls back to loadNative, whose listener drops ads that
 * arrive after the activity has started finishing. getRoundRectForBg separately builds a rounded
 * background in the configured colour.
 */
package com.galradex.distancelandareameasure.gps.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galradex.distancelandareameasure.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Shows a big native ad in the native_admob_big view around flNativeAds: the one preloaded in
 * the given AdsPreloadUtils if there is one, else one loaded now. nextActivity once it is shown,
 * loadToFail when offline, the id is null or "11", or the load fails. Colours come from
 * AdsVariable.
 */
public class AdsNativeBigUtils {
    /**
     * Used for display density and the connectivity check; ad loading uses the activity.
     */
    Context context;

    public AdsNativeBigUtils(Context context) {
        this.context = context;
    }

    public GradientDrawable getRoundRectForBg() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // 10 dp in pixels: at density 3 the radius is 30 px.
        drawable.setCornerRadius(30 * context.getResources().getDisplayMetrics().density / 3);
        // Color.parseColor throws IllegalArgumentException if the configured string is not a valid
        // colour.
        drawable.setColor(Color.parseColor(AdsVariable.native_bg_color));
        return drawable;
    }

    public void callAdMobNative(AdsPreloadUtils adsPreloadUtils, FrameLayout flNativeAds, String adsId, Activity activity, AdsInterface adsInterface) {
        if (!isNetworkAvailable() || adsId == null || adsId.equalsIgnoreCase("11")) {
            adsInterface.loadToFail();
            return;
        }
        if (adsPreloadUtils != null && adsPreloadUtils.bigNativeAdmob != null) {
            // The ad is bound before the field is cleared, so it is not bound into two views.
            populate(adsPreloadUtils.bigNativeAdmob, flNativeAds);
            adsPreloadUtils.bigNativeAdmob = null;
            // The preloaded path reports success at once, with no load delay.
            adsInterface.nextActivity();
            return;
        }
        loadNative(activity, adsId, new NativeAdOptions.Builder().build(), flNativeAds, adsInterface);
    }

    /**
     * Static and independent of the instance, so it makes no connectivity check; callAdMobNative
     * makes that check first.
     */
    static void loadNative(Activity activity, String adsId, NativeAdOptions options, FrameLayout flNativeAds, AdsInterface adsInterface) {
        AdLoader adLoader = new AdLoader.Builder(activity, adsId).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                adsInterface.loadToFail();
            }
        }).withNativeAdOptions(options).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                // An ad that arrives after the user has left is destroyed to release it, and
                // neither callback is made.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    nativeAd.destroy();
                    return;
                }
                populate(nativeAd, flNativeAds);
                adsInterface.nextActivity();
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills the NativeAdView that holds flNativeAds (the root of the native_admob_* layouts) with
     * the ad's texts, icon, rating and media, in AdsVariable's colours.
     */
    static void populate(NativeAd nativeAd, FrameLayout flNativeAds) {
        // Climbs from flNativeAds through its ancestors until it reaches a NativeAdView or runs
        // out of View parents. In the native_admob_* layouts, that NativeAdView is the root.
        ViewParent parent = flNativeAds.getParent();
        View root = flNativeAds;
        while (!(root instanceof NativeAdView) && parent instanceof View) {
            root = (View) parent;
            parent = root.getParent();
        }
        if (!(root instanceof NativeAdView)) {
            // Without a NativeAdView above the container, nothing is bound and the ad is attached
            // to no view.
            return;
        }
        NativeAdView adView = (NativeAdView) root;
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        ImageView icon = adView.findViewById(R.id.ad_icon);
        RatingBar stars = adView.findViewById(R.id.ad_stars);
        TextView advertiser = adView.findViewById(R.id.ad_advertiser);
        MediaView media = adView.findViewById(R.id.ad_media);

        // Each asset view is optional: one missing from the layout is skipped, so a layout without
        // media or stars still binds.
        if (headline != null) {
            headline.setText(nativeAd.getHeadline());
            headline.setTextColor(Color.parseColor(AdsVariable.native_text_color_title));
            adView.setHeadlineView(headline);
        }
        if (body != null) {
            body.setText(nativeAd.getBody());
            body.setTextColor(Color.parseColor(AdsVariable.native_text_color_body));
            // INVISIBLE keeps the body's space, so the layout does not shift when an ad has no
            // body text.
            body.setVisibility(nativeAd.getBody() == null ? View.INVISIBLE : View.VISIBLE);
            adView.setBodyView(body);
        }
        if (callToAction != null) {
            callToAction.setText(nativeAd.getCallToAction());
            callToAction.setTextColor(Color.parseColor(AdsVariable.native_button_text_color));
            callToAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdsVariable.native_button_color)));
            callToAction.setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
            adView.setCallToActionView(callToAction);
        }
        if (icon != null) {
            // Icon and stars use GONE instead, which frees their space when the ad has none.
            if (nativeAd.getIcon() == null) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setImageDrawable(nativeAd.getIcon().getDrawable());
                icon.setVisibility(View.VISIBLE);
            }
            adView.setIconView(icon);
        }
        if (stars != null) {
            if (nativeAd.getStarRating() == null) {
                stars.setVisibility(View.GONE);
            } else {
                // The ad holds the rating as a Double, while RatingBar takes a float.
                stars.setRating(nativeAd.getStarRating().floatValue());
                stars.setVisibility(View.VISIBLE);
            }
            adView.setStarRatingView(stars);
        }
        if (advertiser != null) {
            advertiser.setText(nativeAd.getAdvertiser());
            advertiser.setVisibility(nativeAd.getAdvertiser() == null ? View.GONE : View.VISIBLE);
            adView.setAdvertiserView(advertiser);
        }
        if (media != null) {
            // The MediaView gets its content from the ad when setNativeAd runs below.
            adView.setMediaView(media);
        }
        // Called last, once every asset view is registered, so the ad is tied to the views just
        // filled.
        adView.setNativeAd(nativeAd);
    }

    boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // An active network that is connected is required; anything else counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public interface AdsInterface {
        void nextActivity();

        void loadToFail();
    }
}
