/*
 * Gives typed access to the views of the dialog_network layout, among them a LottieAnimationView,
 * through final fields set once in the private constructor. Callers either inflate the layout,
 * which then delegates to bind, or call bind on a view tree they already hold. bind checks every
 * required child and throws a NullPointerException naming the first id it cannot find, so a
 * returned binding always has all fields set.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galradex.distancelandareameasure.R;

public final class DialogNetworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout centerRl;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout closeRl;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainRl;

  @NonNull
  public final RelativeLayout restart;

  @NonNull
  public final LottieAnimationView switchGif;

  private DialogNetworkBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout centerRl,
      @NonNull ImageView close, @NonNull RelativeLayout closeRl, @NonNull RelativeLayout mainRl,
      @NonNull RelativeLayout restart, @NonNull LottieAnimationView switchGif) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.close = close;
    this.closeRl = closeRl;
    this.mainRl = mainRl;
    this.restart = restart;
    this.switchGif = switchGif;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, the addView call throws, so a parent is required
   * in that case.
   */
  @NonNull
  public static DialogNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the inflated root; adding it to parent
    // is done separately below.
    View root = inflater.inflate(R.layout.dialog_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first null ends the block, so only the first absent
    // view is reported.
    missingId: {
      id = R.id.centerRl;
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeRl;
      RelativeLayout closeRl = ViewBindings.findChildViewById(rootView, id);
      if (closeRl == null) {
        break missingId;
      }

      // Not looked up: findChildViewById skips the root, so the root is cast and shared with
      // rootView.
      RelativeLayout mainRl = (RelativeLayout) rootView;

      id = R.id.restart;
      RelativeLayout restart = ViewBindings.findChildViewById(rootView, id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.switchGif;
      LottieAnimationView switchGif = ViewBindings.findChildViewById(rootView, id);
      if (switchGif == null) {
        break missingId;
      }

      return new DialogNetworkBinding((RelativeLayout) rootView, centerRl, close, closeRl, mainRl,
          restart, switchGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
