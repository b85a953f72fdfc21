/*
 * Declares the data-binding holder for the hour_item_layout layout. It exposes seventeen view
 * references, covering text, images and the containers typeOne, typeTwo and rootId, plus four
 * bindable variables: a Units, an Hour, an int type and a boolean time. Every setter is abstract,
 * so a subclass decides how each value reaches the views, while the getters return the protected
 * fields. Each inflate and bind overload routes to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The overloads without a component use
 * DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.weather.model.Hour;
import com.galradex.distancelandareameasure.weather.model.Units;

public abstract class HourItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTwo;

  @NonNull
  public final ImageView dewImage;

  @NonNull
  public final TextView disOne;

  @NonNull
  public final ImageView humidityImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewTwo;

  @NonNull
  public final LinearLayout mphOne;

  @NonNull
  public final ImageView precipImage;

  @NonNull
  public final LinearLayout rootId;

  @NonNull
  public final ImageView tempIcon;

  @NonNull
  public final TextView tempOne;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ConstraintLayout typeOne;

  @NonNull
  public final LinearLayout typeTwo;

  @NonNull
  public final TextView windDirOne;

  @NonNull
  public final ImageView windImage;

  @NonNull
  public final TextView windOne;

  /**
   * May be null; read by the subclass whenever bindings execute.
   */
  @Bindable
  protected Units mUnit;

  @Bindable
  protected Hour mHour;

  /**
   * A primitive, so it reads 0 until setType is called and can never be cleared to null.
   */
  @Bindable
  protected int mType;

  /**
   * A primitive that reads false until setTime is called.
   */
  @Bindable
  protected boolean mTime;

  /**
   * Views arrive in alphabetical order by field name, so a subclass must pass them in exactly this
   * order or the wrong view lands in a field of the same type.
   */
  protected HourItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTwo, ImageView dewImage, TextView disOne, ImageView humidityImage,
      ImageView imageView, ImageView imageViewTwo, LinearLayout mphOne, ImageView precipImage,
      LinearLayout rootId, ImageView tempIcon, TextView tempOne, TextView timeText,
      ConstraintLayout typeOne, LinearLayout typeTwo, TextView windDirOne, ImageView windImage,
      TextView windOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTwo = dateTwo;
    this.dewImage = dewImage;
    this.disOne = disOne;
    this.humidityImage = humidityImage;
    this.imageView = imageView;
    this.imageViewTwo = imageViewTwo;
    this.mphOne = mphOne;
    this.precipImage = precipImage;
    this.rootId = rootId;
    this.tempIcon = tempIcon;
    this.tempOne = tempOne;
    this.timeText = timeText;
    this.typeOne = typeOne;
    this.typeTwo = typeTwo;
    this.windDirOne = windDirOne;
    this.windImage = windImage;
    this.windOne = windOne;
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

  /**
   * Implementations store the value and schedule a rebind rather than updating views during this
   * call.
   */
  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  /**
   * Implementations store the flag and schedule a rebind; getTime returns whatever was last
   * stored.
   */
  public abstract void setTime(boolean time);

  public boolean getTime() {
    return mTime;
  }

  @NonNull
  public static HourItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, via the two-argument overload with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HourItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HourItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates hour_item_layout and returns its binding; with attachToRoot true the new view is
    // added to root.
    return ViewDataBinding.<HourItemLayoutBinding>inflateInternal(inflater, R.layout.hour_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HourItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HourItemLayoutBinding>inflateInternal(inflater, R.layout.hour_item_layout, null, false, component);
  }

  @NonNull
  public static HourItemLayoutBinding bind(@NonNull View view) {
    // Expects view to be the root of an already inflated hour_item_layout layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HourItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind for this layout id to this type.
    return (HourItemLayoutBinding)bind(component, view, R.layout.hour_item_layout);
  }
}
