/*
 * Declares the views of the import_dialog data binding and the static ways to create it. The
 * layout has no variables, so callers use only the view fields, mainly the two import rows and
 * their labels. Creation goes through inflateInternal or bind, which return the generated
 * subclass.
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

/**
 * Data-binding base for R.layout.import_dialog, which offers a KML or a KMZ import. The layout has
 * no variables.
 */
public abstract class ImportDialogBinding extends ViewDataBinding {
  /**
   * Inner background container of the dialog. The root above it is a card held only by the
   * subclass.
   */
  @NonNull
  public final ConstraintLayout importMeasuementDialogBg;

  /**
   * Row for the KML import choice; kmzImp is the KMZ one.
   */
  @NonNull
  public final RelativeLayout kmlImp;

  @NonNull
  public final RelativeLayout kmzImp;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * Only the subclass constructor calls this, passing views already cast from its slot array.
   */
  protected ImportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout importMeasuementDialogBg, RelativeLayout kmlImp, RelativeLayout kmzImp,
      TextView textOne, TextView textTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.importMeasuementDialogBg = importMeasuementDialogBg;
    this.kmlImp = kmlImp;
    this.kmzImp = kmzImp;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @NonNull
  public static ImportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImportDialogBinding>inflateInternal(inflater, R.layout.import_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ImportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<ImportDialogBinding>inflateInternal(inflater, R.layout.import_dialog, null, false, component);
  }

  public static ImportDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImportDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a import_dialog layout.
    return (ImportDialogBinding)bind(component, view, R.layout.import_dialog);
  }
}
