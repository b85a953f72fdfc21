/*
 * Abstract binding for hour_weather_view_pager. It exposes one icon ImageView, a full-screen
 * RelativeLayout and ten RelativeLayouts rl1 to rl10, and holds two bindable values, a Units and
 * an Hour. The constructor only stores the views it is given. A subclass implements setUnit and
 * setHour to store a value and schedule a rebind, and getUnit and getHour read the stored fields.
 * All static inflate and bind overloads resolve to R.layout.hour_weather_view_pager, and the
 * shorter ones fill in DataBindingUtil's default component.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.weather.model.Hour;
import com.galradex.distancelandareameasure.weather.model.Units;

public abstract class HourWeatherViewPagerBinding extends ViewDataBinding {
  /**
   * Of the public views, this is the only one the implementation writes data into; it receives the
   * hour's condition icon.
   */
  @NonNull
  public final ImageView imageViewTwo;

  @NonNull
  public final RelativeLayout relativeLayoutFullScreen;

  /**
   * rl1 to rl10 are located by view id rather than binding tag and receive no bound values.
   */
  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl10;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rl5;

  @NonNull
  public final RelativeLayout rl6;

  @NonNull
  public final RelativeLayout rl7;

  @NonNull
  public final RelativeLayout rl8;

  @NonNull
  public final RelativeLayout rl9;

  /**
   * Supplies the unit strings that are paired with the Hour when texts are formatted; null until
   * set.
   */
  @Bindable
  protected Units mUnit;

  /**
   * Source of every per-hour value on the page; null until set.
   */
  @Bindable
  protected Hour mHour;

  /**
   * The parameter order puts rl10 directly after rl1 and then rl2 to rl9, so callers must pass the
   * views in exactly this order.
   */
  protected HourWeatherViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewTwo, RelativeLayout relativeLayoutFullScreen, RelativeLayout rl1,
      RelativeLayout rl10, RelativeLayout rl2, RelativeLayout rl3, RelativeLayout rl4,
      RelativeLayout rl5, RelativeLayout rl6, RelativeLayout rl7, RelativeLayout rl8,
      RelativeLayout rl9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewTwo = imageViewTwo;
    this.relativeLayoutFullScreen = relativeLayoutFullScreen;
    this.rl1 = rl1;
    this.rl10 = rl10;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rl5 = rl5;
    this.rl6 = rl6;
    this.rl7 = rl7;
    this.rl8 = rl8;
    this.rl9 = rl9;
  }

  /**
   * Implementations must mark the unit as changed so every text that depends on a unit is redrawn.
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
  public static HourWeatherViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HourWeatherViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view joins root or only takes layout parameters
    // from it.
    return ViewDataBinding.<HourWeatherViewPagerBinding>inflateInternal(inflater, R.layout.hour_weather_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static HourWeatherViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HourWeatherViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent.
    return ViewDataBinding.<HourWeatherViewPagerBinding>inflateInternal(inflater, R.layout.hour_weather_view_pager, null, false, component);
  }

  public static HourWeatherViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HourWeatherViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated hour_weather_view_pager.
    return (HourWeatherViewPagerBinding)bind(component, view, R.layout.hour_weather_view_pager);
  }
}
