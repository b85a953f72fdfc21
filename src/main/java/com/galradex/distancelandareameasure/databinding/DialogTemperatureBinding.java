/*
 * Maps the views of the dialog_temperature layout onto typed final fields, two of which are
 * RadioButton views. A binding comes either from inflate, which delegates to bind after creating
 * the tree, or from bind on an existing tree. bind queries children by id in a fixed order and
 * returns a binding only when none is absent; otherwise it throws a NullPointerException naming
 * the first missing id. The root RelativeLayout serves as both getRoot's result and mainRl.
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

public final class DialogTemperatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final LinearLayout footer;

  /**
   * Aliases the root view; bind stores the same cast root here and in rootView.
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

  private DialogTemperatureBinding(@NonNull RelativeLayout rootView,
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
  public static DialogTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's root rather than parent, as
    // bind requires.
    View root = inflater.inflate(R.layout.dialog_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTemperatureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On a null lookup, control leaves this block for the throw, and id still holds the failing
    // id.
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

      // Cast rather than found, since findChildViewById skips the root; a root of another class
      // throws ClassCastException.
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

      return new DialogTemperatureBinding((RelativeLayout) rootView, cardView, footer, mainRl, one,
          rlOne, rlTwo, two);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
