/*
 * Binds the five views of the kkkkkk layout under a RelativeLayout root: three text views, a
 * button and an image. inflate creates the layout and hands its root to bind, which looks each
 * view up in a fixed order. bind then builds an immutable holder, or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

public final class KkkkkkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adLabel;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final Button callToActionView;

  @NonNull
  public final TextView headlineView;

  @NonNull
  public final ImageView iconView;

  private KkkkkkBinding(@NonNull RelativeLayout rootView, @NonNull TextView adLabel,
      @NonNull TextView bodyView, @NonNull Button callToActionView,
      @NonNull TextView headlineView, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.adLabel = adLabel;
    this.bodyView = bodyView;
    this.callToActionView = callToActionView;
    this.headlineView = headlineView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KkkkkkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and receives no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KkkkkkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.kkkkkk, parent, false);
    // Requires parent to be non-null; a null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KkkkkkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks to the throw below, skipping every later lookup.
    missingId: {
      id = R.id.ad_label;
      TextView adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.body_view;
      TextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.call_to_action_view;
      Button callToActionView = ViewBindings.findChildViewById(rootView, id);
      if (callToActionView == null) {
        break missingId;
      }

      id = R.id.headline_view;
      TextView headlineView = ViewBindings.findChildViewById(rootView, id);
      if (headlineView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a RelativeLayout or the cast
      // throws.
      return new KkkkkkBinding((RelativeLayout) rootView, adLabel, bodyView, callToActionView,
          headlineView, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if body_view is absent, id was last set to R.id.body_view, so the message names
    // it and headline_view and icon_view are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
