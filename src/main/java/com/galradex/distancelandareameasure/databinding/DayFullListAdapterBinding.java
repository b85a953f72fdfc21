/*
 * Holds day_full_list_adapter's card, image and main row as final fields, along with two bindable
 * values, unit and forecast. The setters are abstract and left to a subclass, while the getters
 * read the protected fields that those setters must fill. The static inflate and bind methods go
 * through ViewDataBinding with the default DataBindingComponent unless one is passed.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.weather.model.Forecastday;
import com.galradex.distancelandareameasure.weather.model.Units;

/**
 * Binding for day_full_list_adapter with two variables, unit and forecast. The subclass implements
 * the setters so that each change marks the views for rebinding.
 */
public abstract class DayFullListAdapterBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageViewTwo;

  @NonNull
  public final LinearLayout mainLl;

  @Bindable
  protected Units mUnit;

  @Bindable
  protected Forecastday mForecast;

  protected DayFullListAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageViewTwo, LinearLayout mainLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageViewTwo = imageViewTwo;
    this.mainLl = mainLl;
  }

  /**
   * An implementation must store the value in mUnit, or getUnit returns the old value.
   */
  public abstract void setUnit(@Nullable Units unit);

  @Nullable
  public Units getUnit() {
    // This returns null until setUnit has been called.
    return mUnit;
  }

  /**
   * An implementation must store the value in mForecast for getForecast to see it.
   */
  public abstract void setForecast(@Nullable Forecastday forecast);

  @Nullable
  public Forecastday getForecast() {
    return mForecast;
  }

  @NonNull
  public static DayFullListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is filled in, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DayFullListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding registered for it.
    return ViewDataBinding.<DayFullListAdapterBinding>inflateInternal(inflater, R.layout.day_full_list_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static DayFullListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DayFullListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false means the row gets no layout params until a container
    // adds it.
    return ViewDataBinding.<DayFullListAdapterBinding>inflateInternal(inflater, R.layout.day_full_list_adapter, null, false, component);
  }

  public static DayFullListAdapterBinding bind(@NonNull View view) {
    // This binds an existing row view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DayFullListAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a day_full_list_adapter layout.
    return (DayFullListAdapterBinding)bind(component, view, R.layout.day_full_list_adapter);
  }
}
