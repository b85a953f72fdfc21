/*
 * Declares the data-binding contract for the city_adapter_layout resource: three view fields, a
 * bindable LocationModel held in mData, and static inflate and bind factories. The inflate
 * overloads funnel into ViewDataBinding.inflateInternal, and bind into the inherited bind, using
 * the default component when none is given. setData is abstract, so the concrete subclass that
 * those factories return decides how a model reaches the views.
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
import com.galradex.distancelandareameasure.weather.model.LocationModel;

public abstract class CityAdapterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView3;

  /**
   * getData returns this field directly, so it reads null until something assigns it.
   */
  @Bindable
  protected LocationModel mData;

  protected CityAdapterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView delete, ImageView imageView, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.imageView = imageView;
    this.textView3 = textView3;
  }

  public abstract void setData(@Nullable LocationModel data);

  @Nullable
  public LocationModel getData() {
    return mData;
  }

  @NonNull
  public static CityAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CityAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CityAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CityAdapterLayoutBinding>inflateInternal(inflater, R.layout.city_adapter_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CityAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The one-argument inflate ends here with a null root and attachToRoot false, so the caller
    // must attach the returned root itself.
    return ViewDataBinding.<CityAdapterLayoutBinding>inflateInternal(inflater, R.layout.city_adapter_layout, null, false, component);
  }

  @NonNull
  public static CityAdapterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CityAdapterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was built from city_adapter_layout and fails with
    // ClassCastException otherwise.
    return (CityAdapterLayoutBinding)bind(component, view, R.layout.city_adapter_layout);
  }
}
