/*
 * Gives the wind-info screen typed references to its views. Both inflate overloads build the tree
 * from activity_wind_info and end in bind. bind fetches five children by id and fails on the first
 * one absent; otherwise it wraps them with the root in a new instance. Its fields and lookup order
 * match the visibility-info binding, but it is tied to its own layout resource.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

/**
 * Instances are immutable: every field is final and set once in the private constructor.
 */
public final class ActivityWindInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backSave;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerView recycleViewTwo;

  @NonNull
  public final TextView title;

  private ActivityWindInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backSave,
      @NonNull ConstraintLayout header, @NonNull RecyclerView recycleView,
      @NonNull RecyclerView recycleViewTwo, @NonNull TextView title) {
    this.rootView = rootView;
    this.backSave = backSave;
    this.header = header;
    this.recycleView = recycleView;
    this.recycleViewTwo = recycleViewTwo;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWindInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without container layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWindInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wind_info, parent, false);
    // The inflater was told not to attach, so attaching happens here; a true flag with a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWindInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming that view. For example, a layout without
    // recycleViewTwo reaches the throw with id equal to R.id.recycleViewTwo.
    missingId: {
      id = R.id.back_save;
      ImageView backSave = ViewBindings.findChildViewById(rootView, id);
      if (backSave == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.recycleViewTwo;
      RecyclerView recycleViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewTwo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new ActivityWindInfoBinding((RelativeLayout) rootView, backSave, header, recycleView,
          recycleViewTwo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
