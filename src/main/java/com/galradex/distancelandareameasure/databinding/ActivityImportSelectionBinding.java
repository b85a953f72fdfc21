/*
 * Declares the abstract data-binding type for the activity_import_selection layout, holding seven
 * required views, among them a MaterialButton and a RecyclerView. The static factories build
 * nothing themselves: inflateInternal and the inherited bind create the concrete binding for that
 * layout and return it cast to this type. The current overloads only insert
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take an
 * explicit component.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.R;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityImportSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backSave;

  @NonNull
  public final ImageView doneSave;

  @NonNull
  public final MaterialButton importSelected;

  @NonNull
  public final RelativeLayout logog;

  @NonNull
  public final TextView saveTx;

  @NonNull
  public final RecyclerView selectionRecycle;

  @NonNull
  public final ConstraintLayout topBarSave;

  /**
   * Invoked by the concrete subclass, which passes the root and each view found in the layout.
   * _localFieldCount is forwarded so the base class can size its tracking of observable variables.
   */
  protected ActivityImportSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backSave, ImageView doneSave, MaterialButton importSelected,
      RelativeLayout logog, TextView saveTx, RecyclerView selectionRecycle,
      ConstraintLayout topBarSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backSave = backSave;
    this.doneSave = doneSave;
    this.importSelected = importSelected;
    this.logog = logog;
    this.saveTx = saveTx;
    this.selectionRecycle = selectionRecycle;
    this.topBarSave = topBarSave;
  }

  @NonNull
  public static ActivityImportSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was registered globally with DataBindingUtil, possibly null, so
    // callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ActivityImportSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching to root is left to the library when attachToRoot is true, rather than done by an
    // explicit addView in this class.
    return ViewDataBinding.<ActivityImportSelectionBinding>inflateInternal(inflater, R.layout.activity_import_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImportSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ActivityImportSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned binding's root is detached and must be added by the
    // caller.
    return ViewDataBinding.<ActivityImportSelectionBinding>inflateInternal(inflater, R.layout.activity_import_selection, null, false, component);
  }

  /**
   * Not marked NonNull, unlike the inflate factories; it returns whatever the library's bind
   * yields for this view.
   */
  public static ActivityImportSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityImportSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the library which binding class to build, and the cast assumes that
    // class extends this one.
    return (ActivityImportSelectionBinding)bind(component, view, R.layout.activity_import_selection);
  }
}
