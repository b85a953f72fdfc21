/*
 * Declares the nine views of fragment_saved and one bindable variable, model, of type
 * MapViewModel. Subclasses implement setModel, and getModel returns whatever is stored in mModel.
 * Every inflate and bind overload resolves to ViewDataBinding with the fragment_saved layout id.
 * When no component is given, they use DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;

public abstract class FragmentSavedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backSaved;

  @NonNull
  public final TextView gpsMapTxTopbar;

  @NonNull
  public final AppCompatSpinner groupSpinner;

  @NonNull
  public final ConstraintLayout groupSpinnerLayout;

  @NonNull
  public final RelativeLayout logog;

  @NonNull
  public final RecyclerView savedRecycle;

  @NonNull
  public final ConstraintLayout topBarSaved;

  @NonNull
  public final AppCompatSpinner typeSpinner;

  @NonNull
  public final ConstraintLayout typeSpinnerLayout;

  /**
   * Null until a value is stored. getModel returns whatever was last stored here and may return
   * null.
   */
  @Bindable
  protected MapViewModel mModel;

  /**
   * Protected, so instances come only from a subclass. The nine view arguments arrive already
   * resolved from the inflated fragment_saved tree, and _localFieldCount goes to ViewDataBinding.
   */
  protected FragmentSavedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backSaved, TextView gpsMapTxTopbar, AppCompatSpinner groupSpinner,
      ConstraintLayout groupSpinnerLayout, RelativeLayout logog, RecyclerView savedRecycle,
      ConstraintLayout topBarSaved, AppCompatSpinner typeSpinner,
      ConstraintLayout typeSpinnerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backSaved = backSaved;
    this.gpsMapTxTopbar = gpsMapTxTopbar;
    this.groupSpinner = groupSpinner;
    this.groupSpinnerLayout = groupSpinnerLayout;
    this.logog = logog;
    this.savedRecycle = savedRecycle;
    this.topBarSaved = topBarSaved;
    this.typeSpinner = typeSpinner;
    this.typeSpinnerLayout = typeSpinnerLayout;
  }

  /**
   * getModel only reads mModel, so an implementation must store the value there for the getter to
   * return it.
   */
  public abstract void setModel(@Nullable MapViewModel model);

  @Nullable
  public MapViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. The fragment_saved layout
    // id is what makes the result castable to this class.
    return ViewDataBinding.<FragmentSavedBinding>inflateInternal(inflater, R.layout.fragment_saved, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the view is detached and the caller attaches getRoot() to a
    // container.
    return ViewDataBinding.<FragmentSavedBinding>inflateInternal(inflater, R.layout.fragment_saved, null, false, component);
  }

  @NonNull
  public static FragmentSavedBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSavedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from fragment_saved.
    return (FragmentSavedBinding)bind(component, view, R.layout.fragment_saved);
  }
}
