/*
 * Binds the option_export_dialog_layout views to typed fields over a RelativeLayout root.
 * Inflation goes through bind, which looks up six ids in turn and stops at the first one missing
 * by throwing with its resource name. mainRl is not looked up. It is the root itself, cast partway
 * through the sequence, so it and the private rootView refer to the same view.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

public final class OptionExportDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout centerRl;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RelativeLayout mainRl;

  @NonNull
  public final RelativeLayout premium;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout watchAds;

  /**
   * Private; bind is the only caller, and it passes the root twice, as rootView and as mainRl.
   */
  private OptionExportDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout centerRl, @NonNull ImageView close,
      @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout mainRl,
      @NonNull RelativeLayout premium, @NonNull TextView title, @NonNull RelativeLayout watchAds) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.close = close;
    this.linearLayout2 = linearLayout2;
    this.mainRl = mainRl;
    this.premium = premium;
    this.title = title;
    this.watchAds = watchAds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionExportDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionExportDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent is used only for layout params.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.option_export_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionExportDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.centerRl;
      ConstraintLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // findChildViewById does not search the root itself, so the root is cast here instead. This
      // happens before the last three lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, before premium, title or watchAds are checked.
      RelativeLayout mainRl = (RelativeLayout) rootView;

      id = R.id.premium;
      RelativeLayout premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watchAds;
      RelativeLayout watchAds = ViewBindings.findChildViewById(rootView, id);
      if (watchAds == null) {
        break missingId;
      }

      return new OptionExportDialogLayoutBinding((RelativeLayout) rootView, centerRl, close,
          linearLayout2, mainRl, premium, title, watchAds);
    }
    // Names the failed id. For example, a missing watchAds reports a name ending in id/watchAds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
