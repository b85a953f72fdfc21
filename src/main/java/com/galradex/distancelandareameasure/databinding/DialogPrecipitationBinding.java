/*
 * Exposes the views of the dialog_precipitation layout, including two RadioButton fields, as typed
 * final fields. inflate creates the views from the layout and delegates to bind. bind resolves
 * each child by id in a fixed order and constructs the binding only when all are present. A
 * missing child produces a NullPointerException whose message carries that id's resource name. The
 * root RelativeLayout is reachable both through getRoot and as mainRl.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

public final class DialogPrecipitationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final LinearLayout footer;

  /**
   * Holds the root view, cast once in bind and also stored as rootView.
   */
  @NonNull
  public final RelativeLayout mainRl;

  @NonNull
  public final RadioButton one;

  @NonNull
  public final RelativeLayout rlOne;

  @NonNull
  public final RelativeLayout rlTwo;

  @NonNull
  public final RadioButton two;

  private DialogPrecipitationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull LinearLayout footer,
      @NonNull RelativeLayout mainRl, @NonNull RadioButton one, @NonNull RelativeLayout rlOne,
      @NonNull RelativeLayout rlTwo, @NonNull RadioButton two) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.footer = footer;
    this.mainRl = mainRl;
    this.one = one;
    this.rlOne = rlOne;
    this.rlTwo = rlTwo;
    this.two = two;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrecipitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrecipitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root; attaching happens by hand below
    // when requested.
    View root = inflater.inflate(R.layout.dialog_precipitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrecipitationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every null check breaks to the code after this block, where id still names the lookup that
    // failed.
    missingId: {
      id = R.id.cardView;
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The root is cast instead of searched, because findChildViewById looks only below it; a
      // root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout mainRl = (RelativeLayout) rootView;

      id = R.id.one;
      RadioButton one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.rlOne;
      RelativeLayout rlOne = ViewBindings.findChildViewById(rootView, id);
      if (rlOne == null) {
        break missingId;
      }

      id = R.id.rlTwo;
      RelativeLayout rlTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlTwo == null) {
        break missingId;
      }

      id = R.id.two;
      RadioButton two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      return new DialogPrecipitationBinding((RelativeLayout) rootView, cardView, footer, mainRl,
          one, rlOne, rlTwo, two);
    }
    // Turns the int id into a readable name of the form package:type/entry for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
