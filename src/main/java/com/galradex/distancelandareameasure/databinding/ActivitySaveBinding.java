/*
 * Gives callers typed access to the views of the save screen layout through two kinds of factory:
 * inflate builds a new view tree from R.layout.activity_save, and bind wraps a tree that already
 * exists. Every factory ends in a ViewDataBinding helper that takes the layout id, and that helper
 * creates the concrete subclass. The subclass finds the views and passes them to the constructor,
 * which sets each field once. The overloads without a component pass DataBindingUtil's default
 * component, so the deprecated forms only differ when a caller supplies its own.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.R;

/**
 * Data-binding base for R.layout.activity_save: the top bar, the name and description fields, the
 * group picker and the photo buttons. The layout has no variables.
 */
public abstract class ActivitySaveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addGroupIcon;

  @NonNull
  public final ImageView backSave;

  @NonNull
  public final RelativeLayout camera;

  @NonNull
  public final ImageView cancelMeasureDesc;

  @NonNull
  public final ImageView cancelMeasureName;

  @NonNull
  public final ImageView doneSave;

  @NonNull
  public final RelativeLayout gallery;

  @NonNull
  public final ImageView groupDropdownArrow;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final AppCompatSpinner groupSpin;

  @NonNull
  public final RelativeLayout groupSpinLayout;

  @NonNull
  public final RecyclerView imageRecycle;

  @NonNull
  public final RelativeLayout mainRl;

  @NonNull
  public final EditText measureDesc;

  @NonNull
  public final EditText measureName;

  @NonNull
  public final ImageView preicon;

  @NonNull
  public final ImageView preicon2;

  @NonNull
  public final ConstraintLayout topBarSave;

  /**
   * Views arrive in field declaration order, which is alphabetical by name (addGroupIcon first,
   * topBarSave last), not layout order. Several parameters share a type, so a subclass that passes
   * them in another order still compiles but binds the wrong view to a field.
   */
  protected ActivitySaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addGroupIcon, ImageView backSave, RelativeLayout camera,
      ImageView cancelMeasureDesc, ImageView cancelMeasureName, ImageView doneSave,
      RelativeLayout gallery, ImageView groupDropdownArrow, TextView groupName,
      AppCompatSpinner groupSpin, RelativeLayout groupSpinLayout, RecyclerView imageRecycle,
      RelativeLayout mainRl, EditText measureDesc, EditText measureName, ImageView preicon,
      ImageView preicon2, ConstraintLayout topBarSave) {
    // _localFieldCount is how many observable objects the base class must track. The subclass
    // passes zero because the layout declares no variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.addGroupIcon = addGroupIcon;
    this.backSave = backSave;
    this.camera = camera;
    this.cancelMeasureDesc = cancelMeasureDesc;
    this.cancelMeasureName = cancelMeasureName;
    this.doneSave = doneSave;
    this.gallery = gallery;
    this.groupDropdownArrow = groupDropdownArrow;
    this.groupName = groupName;
    this.groupSpin = groupSpin;
    this.groupSpinLayout = groupSpinLayout;
    this.imageRecycle = imageRecycle;
    this.mainRl = mainRl;
    this.measureDesc = measureDesc;
    this.measureName = measureName;
    this.preicon = preicon;
    this.preicon2 = preicon2;
    this.topBarSave = topBarSave;
  }

  /**
   * Inflates under root so that root supplies layout parameters for the new tree. With
   * attachToRoot true the tree is also added to root. The binding returned always wraps the
   * inflated layout, not root.
   */
  @NonNull
  public static ActivitySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding, so the returned object is the
    // concrete subclass.
    return ViewDataBinding.<ActivitySaveBinding>inflateInternal(inflater, R.layout.activity_save, root, attachToRoot, component);
  }

  /**
   * With no parent, the tree is neither attached nor given parent layout parameters, so the caller
   * places getRoot() itself.
   */
  @NonNull
  public static ActivitySaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, the same as the no-parent overload but with a caller-chosen
    // component.
    return ViewDataBinding.<ActivitySaveBinding>inflateInternal(inflater, R.layout.activity_save, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_save. The lookup of the binding class
   * goes by the layout id, not by the view's type.
   */
  public static ActivitySaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a activity_save layout.
    return (ActivitySaveBinding)bind(component, view, R.layout.activity_save);
  }
}
