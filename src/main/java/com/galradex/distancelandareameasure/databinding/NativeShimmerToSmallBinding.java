/*
 * Wraps the native_shimmer_to_small layout, whose root is itself the ShimmerFrameLayout, so bind
 * does no child lookup and both fields refer to the same object.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galradex.distancelandareameasure.R;

public final class NativeShimmerToSmallBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerEffect;

  private NativeShimmerToSmallBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerEffect) {
    this.rootView = rootView;
    this.shimmerEffect = shimmerEffect;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeShimmerToSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeShimmerToSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_shimmer_to_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeShimmerToSmallBinding bind(@NonNull View rootView) {
    // With no child lookup, nothing else here rejects a null root, so this check throws a
    // NullPointerException before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // shimmerEffect is the root cast to ShimmerFrameLayout; a root of another type throws
    // ClassCastException here.
    ShimmerFrameLayout shimmerEffect = (ShimmerFrameLayout) rootView;

    return new NativeShimmerToSmallBinding((ShimmerFrameLayout) rootView, shimmerEffect);
  }
}
