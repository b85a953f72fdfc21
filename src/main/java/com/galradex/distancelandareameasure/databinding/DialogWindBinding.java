/*
 * Holds typed references to the views of the dialog_wind layout. inflate builds the view tree and
 * passes it to bind. bind looks up each required child by id and builds the binding only when all
 * of them are present. The root RelativeLayout is exposed twice, through getRoot and as mainRl.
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

public final class DialogWindBinding implements ViewBinding {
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

  /**
   * Private, so the only way to get an instance is bind, and bind has already null-checked every
   * argument.
   */
  private DialogWindBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cardView,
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
  public static DialogWindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params from a container are not applied and the caller must
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is always the inflated layout and never the parent;
    // attaching is left to addView below. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_wind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWindBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view that
    // was not found. For example, a layout without footer passes the cardView check and breaks at
    // the second step with id equal to R.id.footer.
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

      // mainRl is not looked up by id; it is the root itself. The cast throws ClassCastException
      // if rootView is not a RelativeLayout.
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

      return new DialogWindBinding((RelativeLayout) rootView, cardView, footer, mainRl, one, rlOne,
          rlTwo, two);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
