/*
 * Declares the view fields of the edit_dialog layout for the data-binding framework. Every inflate
 * and bind factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id. A subclass fills the fields through the protected constructor. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;

public abstract class EditDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout editForm;

  @NonNull
  public final RelativeLayout editInfo;

  @NonNull
  public final ConstraintLayout editMeasuementDialogBg;

  @NonNull
  public final TextView editMeasurementTx;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * Protected, so only subclasses construct it. _localFieldCount goes to ViewDataBinding as the
   * number of local fields it tracks, and the views arrive already resolved.
   */
  protected EditDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout editForm, RelativeLayout editInfo, ConstraintLayout editMeasuementDialogBg,
      TextView editMeasurementTx, TextView textOne, TextView textTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editForm = editForm;
    this.editInfo = editInfo;
    this.editMeasuementDialogBg = editMeasuementDialogBg;
    this.editMeasurementTx = editMeasurementTx;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @NonNull
  public static EditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both ViewGroup overloads end here, and the layout id R.layout.edit_dialog is what ties the
    // result to this class.
    return ViewDataBinding.<EditDialogBinding>inflateInternal(inflater, R.layout.edit_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static EditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the view is created detached and the caller must add
    // getRoot() to a container.
    return ViewDataBinding.<EditDialogBinding>inflateInternal(inflater, R.layout.edit_dialog, null, false, component);
  }

  @NonNull
  public static EditDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from edit_dialog, because ViewDataBinding.bind
    // picks the binding class by the layout id passed here.
    return (EditDialogBinding)bind(component, view, R.layout.edit_dialog);
  }
}
