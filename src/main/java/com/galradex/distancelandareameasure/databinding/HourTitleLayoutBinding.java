/*
 * Abstract binding for hour_title_layout, holding the title TextView, its enclosing RelativeLayout
 * and a bindable Forecastday. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.hour_title_layout. The overloads without a
 * component pass DataBindingUtil's default component. A subclass supplies setForcast, which stores
 * the day and schedules a rebind; getForcast reads the stored field back.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.weather.model.Forecastday;

public abstract class HourTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout titleRl;

  /**
   * Written only through the subclass setter; it stays null until a day is set.
   */
  @Bindable
  protected Forecastday mForcast;

  /**
   * The two views come in as name then titleRl, and _localFieldCount is handed straight to
   * ViewDataBinding.
   */
  protected HourTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, RelativeLayout titleRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.titleRl = titleRl;
  }

  /**
   * Implementations must store the day and schedule a rebind so the title text follows it.
   */
  public abstract void setForcast(@Nullable Forecastday forcast);

  @Nullable
  public Forecastday getForcast() {
    return mForcast;
  }

  @NonNull
  public static HourTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HourTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<HourTitleLayoutBinding>inflateInternal(inflater, R.layout.hour_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HourTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HourTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the inflated view has no parent and receives no layout
    // parameters from one.
    return ViewDataBinding.<HourTitleLayoutBinding>inflateInternal(inflater, R.layout.hour_title_layout, null, false, component);
  }

  public static HourTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HourTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated hour_title_layout.
    return (HourTitleLayoutBinding)bind(component, view, R.layout.hour_title_layout);
  }
}
