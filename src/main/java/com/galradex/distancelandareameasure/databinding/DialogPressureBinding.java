/*
 * Holds the views of the dialog_pressure layout in typed final fields, two of them RadioButton
 * views, so callers use them without findViewById. inflate turns the layout into a view tree and
 * passes its root to bind. bind fetches each child by id and calls the private constructor only
 * after every lookup succeeds. On the first missing child bind throws a NullPointerException
 * naming that id, so no partially filled binding is ever returned.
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

public final class DialogPressureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final LinearLayout footer;

  /**
   * Not a separate view: it is the root, identical to rootView.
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

  private DialogPressureBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cardView,
      @NonNull LinearLayout footer, @NonNull RelativeLayout mainRl, @NonNull RadioButton one,
      @NonNull RelativeLayout rlOne, @NonNull RelativeLayout rlTwo, @NonNull RadioButton two) {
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
  public static DialogPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; false leaves the returned root detached for the
   * caller to add.
   */
  @NonNull
  public static DialogPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the inflater returns the layout root and not parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.dialog_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPressureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return to the throw, leaving id set to the failing id.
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

      // findChildViewById skips the root itself, so the root is cast; a root of another type fails
      // with ClassCastException.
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

      // Reached only when all six lookups succeeded.
      return new DialogPressureBinding((RelativeLayout) rootView, cardView, footer, mainRl, one,
          rlOne, rlTwo, two);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
