/*
 * Exposes the views of the wind title layout as typed fields and holds a bindable Forecastday for
 * it. Every static inflate and bind method ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.wind_title_layout, and the overloads without a component pass DataBindingUtil's default
 * one. setForcast is abstract, so a subclass decides how a new forecast reaches the views, and
 * getForcast returns whatever that subclass last stored in mForcast.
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

public abstract class WindTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout titleRl;

  /**
   * Read back by getForcast. It is null until a forecast is set, and null is an allowed value.
   */
  @Bindable
  protected Forecastday mForcast;

  protected WindTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, RelativeLayout titleRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.titleRl = titleRl;
  }

  public abstract void setForcast(@Nullable Forecastday forcast);

  @Nullable
  public Forecastday getForcast() {
    return mForcast;
  }

  @NonNull
  public static WindTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindTitleLayoutBinding>inflateInternal(inflater, R.layout.wind_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WindTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached to anything.
    return ViewDataBinding.<WindTitleLayoutBinding>inflateInternal(inflater, R.layout.wind_title_layout, null, false, component);
  }

  public static WindTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up a binding for a view that has already been inflated from this layout and casts it
    // to this type.
    return (WindTitleLayoutBinding)bind(component, view, R.layout.wind_title_layout);
  }
}
