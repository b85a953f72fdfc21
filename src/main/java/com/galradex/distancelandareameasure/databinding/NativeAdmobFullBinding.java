/*
 * Wraps the full-screen native ad layout so ad code gets its NativeAdView root and the flNativeAds
 * container as typed fields. inflate creates the layout unattached and optionally adds it to
 * parent. bind checks that the container exists and casts the root.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;

import com.galradex.distancelandareameasure.R;

/**
 * Holds the views of R.layout.native_admob_full, the full-screen native ad slot. The ad is placed
 * into flNativeAds.
 */
public final class NativeAdmobFullBinding implements ViewBinding {

    @NonNull
    private final NativeAdView rootView;

    @NonNull
    public final FrameLayout flNativeAds;

    private NativeAdmobFullBinding(
            @NonNull NativeAdView rootView,
            @NonNull FrameLayout flNativeAds) {
        this.rootView = rootView;
        this.flNativeAds = flNativeAds;
    }

    @NonNull
    @Override
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdmobFullBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdmobFullBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because attaching is done by addView below.
        View root = inflater.inflate(R.layout.native_admob_full, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdmobFullBinding bind(@NonNull View rootView) {
        int id = R.id.flNativeAds;
        // Searched among the root's descendants; a layout without this id ends in the exception
        // from missingId.
        FrameLayout flNativeAds = ViewBindings.findChildViewById(rootView, id);
        if (flNativeAds == null) {
            throw missingId(rootView, id);
        }

        // The root must be a NativeAdView, or this cast throws ClassCastException.
        return new NativeAdmobFullBinding((NativeAdView) rootView, flNativeAds);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String resName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resName);
    }
}
