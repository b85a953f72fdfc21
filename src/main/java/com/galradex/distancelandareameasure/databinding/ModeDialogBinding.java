/*
 * Declares typed view fields for R.layout.mode_dialog under the data binding library, and provides
 * inflate and bind entry points that all delegate to ViewDataBinding with that layout id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(), and the
 * deprecated ones forward a component supplied by the caller. The class is abstract;
 * ModeDialogBindingImpl below is a subclass that fills these fields from the mapped views.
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

public abstract class ModeDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout gpsModeLay;

  @NonNull
  public final RelativeLayout manualModeLay;

  @NonNull
  public final ConstraintLayout measuementOptionsDialogBg;

  @NonNull
  public final TextView measurementOptionsTx;

  @NonNull
  public final TextView one;

  @NonNull
  public final TextView two;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track, and the
   * subclass below passes 0. The six view references are stored exactly as given.
   */
  protected ModeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout gpsModeLay, RelativeLayout manualModeLay,
      ConstraintLayout measuementOptionsDialogBg, TextView measurementOptionsTx, TextView one,
      TextView two) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpsModeLay = gpsModeLay;
    this.manualModeLay = manualModeLay;
    this.measuementOptionsDialogBg = measuementOptionsDialogBg;
    this.measurementOptionsTx = measurementOptionsTx;
    this.one = one;
    this.two = two;
  }

  @NonNull
  public static ModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot true, the
    // view is also added to root.
    return ViewDataBinding.<ModeDialogBinding>inflateInternal(inflater, R.layout.mode_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the resulting view is left detached.
    return ViewDataBinding.<ModeDialogBinding>inflateInternal(inflater, R.layout.mode_dialog, null, false, component);
  }

  public static ModeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the view. The cast assumes the view was inflated
    // from mode_dialog.
    return (ModeDialogBinding)bind(component, view, R.layout.mode_dialog);
  }
}
