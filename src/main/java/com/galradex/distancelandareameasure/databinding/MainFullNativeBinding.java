/*
 * Binds the main_full_native layout: a RelativeLayout, a nested native ad view and a
 * ShimmerFrameLayout under a ConstraintLayout root, with the root also exposed as mainBigNative.
 * inflate loads the layout and hands its root to bind, which resolves the children in order. The
 * nativeView1 child is wrapped by NativeAdmobFullBinding.bind. Unlike the big and small variants,
 * it has no native_ad_layout child.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galradex.distancelandareameasure.R;

public final class MainFullNativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout constraintAds;

  /**
   * The same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout mainBigNative;

  @NonNull
  public final NativeAdmobFullBinding nativeView1;

  @NonNull
  public final ShimmerFrameLayout shimmerEffect;

  private MainFullNativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout constraintAds, @NonNull ConstraintLayout mainBigNative,
      @NonNull NativeAdmobFullBinding nativeView1, @NonNull ShimmerFrameLayout shimmerEffect) {
    this.rootView = rootView;
    this.constraintAds = constraintAds;
    this.mainBigNative = mainBigNative;
    this.nativeView1 = nativeView1;
    this.shimmerEffect = shimmerEffect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFullNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFullNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.main_full_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFullNativeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.constraintAds;
      RelativeLayout constraintAds = ViewBindings.findChildViewById(rootView, id);
      if (constraintAds == null) {
        break missingId;
      }

      // The root is a ConstraintLayout here, so this step needs no lookup, cannot fail and leaves
      // id unchanged.
      ConstraintLayout mainBigNative = (ConstraintLayout) rootView;

      id = R.id.nativeView1;
      View nativeView1 = ViewBindings.findChildViewById(rootView, id);
      if (nativeView1 == null) {
        break missingId;
      }
      // The nested layout is bound before shimmerEffect is searched for, so it is bound even when
      // shimmerEffect turns out to be missing.
      NativeAdmobFullBinding binding_nativeView1 = NativeAdmobFullBinding.bind(nativeView1);

      id = R.id.shimmerEffect;
      ShimmerFrameLayout shimmerEffect = ViewBindings.findChildViewById(rootView, id);
      if (shimmerEffect == null) {
        break missingId;
      }

      // The casts require a ConstraintLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new MainFullNativeBinding((ConstraintLayout) rootView, constraintAds, mainBigNative,
          binding_nativeView1, shimmerEffect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If constraintAds is absent, id still holds R.id.constraintAds, so the message names it and
    // neither nativeView1 nor shimmerEffect is looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
