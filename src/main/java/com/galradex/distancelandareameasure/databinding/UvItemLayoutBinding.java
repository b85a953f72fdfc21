/*
 * Declares the data-binding contract for uv_item_layout: two views shared with subclasses, a
 * TextView dis and an ImageView icon, and three bindable variables, unit, hour and time. The
 * setters are abstract so that a concrete binding can mark the views for refresh, while the
 * getters simply return the stored fields. Static inflate and bind overloads route through
 * ViewDataBinding with this layout's resource id and use the default component when none is given.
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

public abstract class UvItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView dis;

  @NonNull
  public final ImageView icon;

  @Bindable
  protected Units mUnit;

  @Bindable
  protected Hour mHour;

  /**
   * Selects between two colour and background styles in the concrete binding; as a Java boolean
   * field it starts as false.
   */
  @Bindable
  protected boolean mTime;

  protected UvItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dis, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dis = dis;
    this.icon = icon;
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
  public static UvItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so the non-deprecated overloads need no
    // component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UvItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UvItemLayoutBinding>inflateInternal(inflater, R.layout.uv_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UvItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UvItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new root is left detached and gets no parent layout parameters.
    return ViewDataBinding.<UvItemLayoutBinding>inflateInternal(inflater, R.layout.uv_item_layout, null, false, component);
  }

  public static UvItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UvItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind inherited from ViewDataBinding returns a general binding, hence the cast to
    // this type.
    return (UvItemLayoutBinding)bind(component, view, R.layout.uv_item_layout);
  }
}
