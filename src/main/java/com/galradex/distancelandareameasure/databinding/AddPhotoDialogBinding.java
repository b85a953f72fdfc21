/*
 * Declares the data-binding type for the add_photo_dialog layout. Its fields expose two
 * RelativeLayouts, a ListView, two TextViews and the ConstraintLayout root. Its static methods
 * create or attach an instance through ViewDataBinding, and a concrete subclass supplies the field
 * values and binding logic. Every overload without a component argument forwards to one that takes
 * DataBindingUtil's default component.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;

public abstract class AddPhotoDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomCam;

  @NonNull
  public final RelativeLayout bottomGal;

  @NonNull
  public final ListView exportList;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 0.
   */
  protected AddPhotoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomCam, RelativeLayout bottomGal, ListView exportList,
      ConstraintLayout root, TextView textOne, TextView textTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCam = bottomCam;
    this.bottomGal = bottomGal;
    this.exportList = exportList;
    this.root = root;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  /**
   * Unlike the view-binding classes, attachToRoot is passed straight to the data binding library,
   * which handles attaching.
   */
  @NonNull
  public static AddPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.add_photo_dialog through the data binding machinery and
    // returns the binding created for that layout.
    return ViewDataBinding.<AddPhotoDialogBinding>inflateInternal(inflater, R.layout.add_photo_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AddPhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddPhotoDialogBinding>inflateInternal(inflater, R.layout.add_photo_dialog, null, false, component);
  }

  /**
   * Binds an already inflated view tree instead of inflating a new one, so the view must come from
   * add_photo_dialog.
   */
  public static AddPhotoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPhotoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for the given layout id, and its result is cast to this
    // type.
    return (AddPhotoDialogBinding)bind(component, view, R.layout.add_photo_dialog);
  }
}
