/*
 * Declares the bindable surface of the wind row layout: the image and time views, the unit, hour
 * and time-flag variables, and static helpers that inflate or bind R.layout.wind_item_layout. The
 * setters are abstract, so a subclass supplies dirty tracking, while the getters here only return
 * the stored protected fields.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.weather.model.Hour;
import com.galradex.distancelandareameasure.weather.model.Units;

public abstract class WindItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView timeText;

  @Bindable
  protected Units mUnit;

  @Bindable
  protected Hour mHour;

  @Bindable
  protected boolean mTime;

  /**
   * The views arrive already located by the subclass; _localFieldCount tells the base class how
   * many observable fields to watch.
   */
  protected WindItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.timeText = timeText;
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

  public abstract void setTime(boolean time);

  public boolean getTime() {
    return mTime;
  }

  @NonNull
  public static WindItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to the library's default binding component; all
    // inflate paths end in inflateInternal with this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindItemLayoutBinding>inflateInternal(inflater, R.layout.wind_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WindItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not attached to any
    // container.
    return ViewDataBinding.<WindItemLayoutBinding>inflateInternal(inflater, R.layout.wind_item_layout, null, false, component);
  }

  public static WindItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout id and casts the library's result to this
    // type.
    return (WindItemLayoutBinding)bind(component, view, R.layout.wind_item_layout);
  }
}
