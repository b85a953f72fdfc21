/*
 * Declares the binding contract for visibility_item_layout with the same shape as the UV item: a
 * dis TextView, an icon ImageView, and bindable unit, hour and time variables. Subclasses
 * implement the setters so they can schedule view refreshes, and the getters return the stored
 * fields. The static methods resolve the layout by resource id through ViewDataBinding and fall
 * back to DataBindingUtil's default component when none is passed.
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

public abstract class VisibilityItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView dis;

  @NonNull
  public final ImageView icon;

  @Bindable
  protected Units mUnit;

  @Bindable
  protected Hour mHour;

  @Bindable
  protected boolean mTime;

  /**
   * Only subclasses can construct it; the two views are stored as given and the other arguments
   * pass straight to ViewDataBinding.
   */
  protected VisibilityItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * Declared abstract, leaving it to the concrete class to store the value and decide whether the
   * views refresh.
   */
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
  public static VisibilityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VisibilityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the two-argument variant with the same layout id, so every
    // instance comes from visibility_item_layout.
    return ViewDataBinding.<VisibilityItemLayoutBinding>inflateInternal(inflater, R.layout.visibility_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VisibilityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VisibilityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VisibilityItemLayoutBinding>inflateInternal(inflater, R.layout.visibility_item_layout, null, false, component);
  }

  public static VisibilityItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VisibilityItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the inherited static bind, which is keyed by this layout's id.
    return (VisibilityItemLayoutBinding)bind(component, view, R.layout.visibility_item_layout);
  }
}
