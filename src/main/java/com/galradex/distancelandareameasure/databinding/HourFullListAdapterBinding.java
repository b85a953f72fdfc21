/*
 * Declares the data-binding holder for the hour_full_list_adapter layout: three view references
 * plus two bindable variables, a Units and an Hour. The setters are abstract, so a subclass
 * decides how a new value reaches the views, while the getters just return the protected fields.
 * Each inflate and bind overload funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The overloads without a component pass
 * DataBindingUtil's default component.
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
import com.galradex.distancelandareameasure.weather.model.Hour;
import com.galradex.distancelandareameasure.weather.model.Units;

public abstract class HourFullListAdapterBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageViewTwo;

  @NonNull
  public final LinearLayout mainLl;

  /**
   * Written by the subclass's setUnit and read while bindings execute; null is allowed and simply
   * skips the values derived from it.
   */
  @Bindable
  protected Units mUnit;

  @Bindable
  protected Hour mHour;

  protected HourFullListAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageViewTwo, LinearLayout mainLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageViewTwo = imageViewTwo;
    this.mainLl = mainLl;
  }

  /**
   * Implementations store the value and schedule a rebind, so the views change only when pending
   * bindings execute, not during this call.
   */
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

  @NonNull
  public static HourFullListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HourFullListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HourFullListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates hour_full_list_adapter and returns its binding; with attachToRoot true the new row
    // is added to root.
    return ViewDataBinding.<HourFullListAdapterBinding>inflateInternal(inflater, R.layout.hour_full_list_adapter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HourFullListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the caller must add the
    // root view somewhere itself.
    return ViewDataBinding.<HourFullListAdapterBinding>inflateInternal(inflater, R.layout.hour_full_list_adapter, null, false, component);
  }

  @NonNull
  public static HourFullListAdapterBinding bind(@NonNull View view) {
    // Expects view to be the root of an already inflated hour_full_list_adapter layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HourFullListAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind for this layout id to this type.
    return (HourFullListAdapterBinding)bind(component, view, R.layout.hour_full_list_adapter);
  }
}
