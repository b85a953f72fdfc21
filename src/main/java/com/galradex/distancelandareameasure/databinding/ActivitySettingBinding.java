/*
 * Declares the settings screen's view references and the Units variable that its rows display. It
 * also offers factories that either inflate R.layout.activity_setting or bind an existing tree.
 * The concrete subclass implements setUnits, which stores the value into mUnits and schedules the
 * rows to redraw. getUnits only reads that field back. Every factory goes through a
 * ViewDataBinding helper with the layout id and either the default component or one the caller
 * supplies.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.weather.model.Units;

/**
 * Data-binding base for R.layout.activity_setting, the weather unit settings. Each row shows the
 * unit that units holds for it.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backSave;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final RelativeLayout preciRl;

  @NonNull
  public final RelativeLayout pressureRl;

  @NonNull
  public final RelativeLayout tempRl;

  @NonNull
  public final RelativeLayout visibilityRl;

  @NonNull
  public final RelativeLayout windRl;

  @Bindable
  protected Units mUnits;

  /**
   * Views arrive in alphabetical field order, and the subclass follows that order when it casts
   * its slots.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backSave, ConstraintLayout header, ImageView image1, ImageView image2,
      ImageView image3, ImageView image4, ImageView image5, RelativeLayout preciRl,
      RelativeLayout pressureRl, RelativeLayout tempRl, RelativeLayout visibilityRl,
      RelativeLayout windRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backSave = backSave;
    this.header = header;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.preciRl = preciRl;
    this.pressureRl = pressureRl;
    this.tempRl = tempRl;
    this.visibilityRl = visibilityRl;
    this.windRl = windRl;
  }

  /**
   * The concrete binding stores the value and schedules a rebind. Null is accepted and leaves
   * every row without text.
   */
  public abstract void setUnits(@Nullable Units units);

  @Nullable
  public Units getUnits() {
    return mUnits;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. With attachToRoot true the tree is added to root, but
    // the binding still wraps the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_setting. Its rows stay blank until setUnits is
   * called.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a activity_setting layout.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
