/*
 * Collects the views of the dialog_visibility layout into typed final fields, with two RadioButton
 * views among them. inflate builds the tree from the layout and calls bind. bind looks up each
 * child by id and passes them to the private constructor only once all six are found. A missing
 * child makes bind throw a NullPointerException whose message names its resource id. getRoot
 * returns the root RelativeLayout, also exposed as mainRl.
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

public final class DialogVisibilityBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and identical to mainRl.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final LinearLayout footer;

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

  private DialogVisibilityBinding(@NonNull RelativeLayout rootView,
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
  public static DialogVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent can be null only with attachToParent false; otherwise addView below is called on null.
   */
  @NonNull
  public static DialogVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, not parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.dialog_visibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVisibilityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out skips the return and reaches the throw with id set to the lookup that returned
    // null.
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

      // The root is cast since findChildViewById searches only its children; a root that is not a
      // RelativeLayout throws ClassCastException.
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

      return new DialogVisibilityBinding((RelativeLayout) rootView, cardView, footer, mainRl, one,
          rlOne, rlTwo, two);
    }
    // getResourceName maps the int id to a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
