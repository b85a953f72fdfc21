/*
 * Abstract binding for the days_main_layout row. It exposes the row's image, layout and four text
 * views as public fields, plus a bindable Units and a bindable Forecastday. The static inflate and
 * bind methods create instances through the data binding library, which supplies the concrete
 * class for R.layout.days_main_layout. Subclasses must implement setUnit and setData; this class
 * only stores the values and returns them.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.weather.model.Forecastday;
import com.galradex.distancelandareameasure.weather.model.Units;

public abstract class DaysMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Written by the subclass setters; getUnit returns this same reference.
   */
  @Bindable
  protected Units mUnit;

  @Bindable
  protected Forecastday mData;

  protected DaysMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2,
      TextView textView3, TextView textView4) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  /**
   * Implementations store the value and schedule a rebind, so the views do not update inside this
   * call.
   */
  public abstract void setUnit(@Nullable Units unit);

  @Nullable
  public Units getUnit() {
    return mUnit;
  }

  public abstract void setData(@Nullable Forecastday data);

  @Nullable
  public Forecastday getData() {
    return mData;
  }

  @NonNull
  public static DaysMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the deprecated overload lets the caller
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DaysMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; the view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<DaysMainLayoutBinding>inflateInternal(inflater, R.layout.days_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DaysMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DaysMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return ViewDataBinding.<DaysMainLayoutBinding>inflateInternal(inflater, R.layout.days_main_layout, null, false, component);
  }

  /**
   * Expects a view that was inflated from R.layout.days_main_layout.
   */
  public static DaysMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DaysMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DaysMainLayoutBinding)bind(component, view, R.layout.days_main_layout);
  }
}
