/*
 * Abstract binding for humidity_item_layout with two text views, tvOne and tvTwo, and three
 * bindable values: a Units, an Hour and a boolean time flag. Subclasses implement the three
 * setters, which store the value and schedule a rebind, while the getters return the stored
 * fields. Every static inflate and bind overload resolves to R.layout.humidity_item_layout, and
 * those without a component use DataBindingUtil's default component.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.weather.model.Hour;
import com.galradex.distancelandareameasure.weather.model.Units;

public abstract class HumidityItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  /**
   * Null until setUnit is called.
   */
  @Bindable
  protected Units mUnit;

  /**
   * Null until setHour is called.
   */
  @Bindable
  protected Hour mHour;

  /**
   * A primitive, so unlike mUnit and mHour it cannot be null and reads false until setTime is
   * called.
   */
  @Bindable
  protected boolean mTime;

  /**
   * Views arrive as tvOne then tvTwo, and _localFieldCount passes straight through to
   * ViewDataBinding.
   */
  protected HumidityItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOne, TextView tvTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
  }

  public abstract void setUnit(@Nullable Units unit);

  @Nullable
  public Units getUnit() {
    return mUnit;
  }

  public abstract void setHour(@Nullable Hour hour);

  @Nullable
  public Hour getHour() {
    return mHour;
  }

  /**
   * Implementations must store the flag and schedule a rebind for the texts to reflect it.
   */
  public abstract void setTime(boolean time);

  /**
   * Returns false when setTime has never been called.
   */
  public boolean getTime() {
    return mTime;
  }

  @NonNull
  public static HumidityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HumidityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the view joins root or only takes layout parameters from it.
    return ViewDataBinding.<HumidityItemLayoutBinding>inflateInternal(inflater, R.layout.humidity_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HumidityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HumidityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent supplies layout parameters.
    return ViewDataBinding.<HumidityItemLayoutBinding>inflateInternal(inflater, R.layout.humidity_item_layout, null, false, component);
  }

  public static HumidityItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HumidityItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated humidity_item_layout.
    return (HumidityItemLayoutBinding)bind(component, view, R.layout.humidity_item_layout);
  }
}
