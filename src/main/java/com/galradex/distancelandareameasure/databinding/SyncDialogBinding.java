/*
 * Holds typed references to the views of the sync_dialog layout: a RelativeLayout root with a
 * Lottie animation view and a LinearLayout. Either inflate overload inflates the layout and hands
 * the root to bind, which looks up each child by id and builds the instance; callers then use the
 * public fields and getRoot.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galradex.distancelandareameasure.R;

public final class SyncDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final LinearLayout mainRl;

  private SyncDialogBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView loading,
      @NonNull LinearLayout mainRl) {
    this.rootView = rootView;
    this.loading = loading;
    this.mainRl = mainRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with attaching done by hand afterwards, so here
    // the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.sync_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mainRl;
      LinearLayout mainRl = ViewBindings.findChildViewById(rootView, id);
      if (mainRl == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new SyncDialogBinding((RelativeLayout) rootView, loading, mainRl);
    }
    // Lookups run in field order, so if both views are absent the reported id is loading, the
    // first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
