/*
 * Declares the bindable surface of the wind header layout: one text view, a Forecastday variable
 * named forcast, and static helpers that inflate or bind R.layout.wind_main_layout. setForcast is
 * abstract so the subclass handles dirty tracking; getForcast only returns the stored field.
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
import com.galradex.distancelandareameasure.weather.model.Forecastday;

public abstract class WindMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected Forecastday mForcast;

  /**
   * The subclass passes in the text view it found in the inflated layout.
   */
  protected WindMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setForcast(@Nullable Forecastday forcast);

  @Nullable
  public Forecastday getForcast() {
    return mForcast;
  }

  @NonNull
  public static WindMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use the library's default component; every inflate path ends
    // in inflateInternal with this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindMainLayoutBinding>inflateInternal(inflater, R.layout.wind_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WindMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot false, so the returned root stands alone until a caller
    // adds it.
    return ViewDataBinding.<WindMainLayoutBinding>inflateInternal(inflater, R.layout.wind_main_layout, null, false, component);
  }

  public static WindMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout id and casts the library's result to this
    // type.
    return (WindMainLayoutBinding)bind(component, view, R.layout.wind_main_layout);
  }
}
