/*
 * Binds the views of the dialog_city_option layout to typed final fields, so callers reach them
 * without their own lookups. inflate builds the view tree and passes its root to bind, which looks
 * up each required child by id and hands them all to the private constructor. If any lookup fails,
 * bind throws with the resource name of that id instead of returning a partial binding. getRoot
 * returns the root RelativeLayout, which mainRl also holds.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

public final class DialogCityOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout llOne;

  @NonNull
  public final ConstraintLayout llTwo;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ConstraintLayout mainCl;

  /**
   * Same object as rootView: bind takes the root and stores it in both fields rather than
   * searching for it.
   */
  @NonNull
  public final RelativeLayout mainRl;

  @NonNull
  public final ImageView notificationIcon;

  private DialogCityOptionBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout llOne,
      @NonNull ConstraintLayout llTwo, @NonNull ImageView locationIcon,
      @NonNull ConstraintLayout mainCl, @NonNull RelativeLayout mainRl,
      @NonNull ImageView notificationIcon) {
    this.rootView = rootView;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.locationIcon = locationIcon;
    this.mainCl = mainCl;
    this.mainRl = mainRl;
    this.notificationIcon = notificationIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCityOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since parent is dereferenced to add the
   * view.
   */
  @NonNull
  public static DialogCityOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // the view bind needs; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_city_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result breaks out of this block to the throw below, with id left at the id that was
    // not found.
    missingId: {
      id = R.id.llOne;
      ConstraintLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.llTwo;
      ConstraintLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.mainCl;
      ConstraintLayout mainCl = ViewBindings.findChildViewById(rootView, id);
      if (mainCl == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root itself is cast; a root of
      // another type throws ClassCastException here.
      RelativeLayout mainRl = (RelativeLayout) rootView;

      id = R.id.notificationIcon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      return new DialogCityOptionBinding((RelativeLayout) rootView, llOne, llTwo, locationIcon,
          mainCl, mainRl, notificationIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
