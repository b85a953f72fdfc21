/*
 * Exposes the manage-location screen's views through a data-binding base class instead of a plain
 * view binding. Instances therefore come from ViewDataBinding's inflateInternal and bind helpers,
 * keyed by R.layout.activity_manage_location. The class is abstract, so the object returned is
 * always a subclass typed as this class. The overloads without a component forward to the
 * deprecated ones, passing DataBindingUtil's default component.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.R;

public abstract class ActivityManageLocationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backSave;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView map;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText search;

  @NonNull
  public final RelativeLayout searchBar;

  /**
   * The first three arguments go to the ViewDataBinding constructor. The six view fields are
   * stored once and never reassigned.
   */
  protected ActivityManageLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView backSave, @NonNull ConstraintLayout header, @NonNull ImageView map,
      @NonNull RecyclerView recyclerView, @NonNull EditText search,
      @NonNull RelativeLayout searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backSave = backSave;
    this.header = header;
    this.map = map;
    this.recyclerView = recyclerView;
    this.search = search;
    this.searchBar = searchBar;
  }

  @NonNull
  public static ActivityManageLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManageLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching it to root only when attachToRoot is true, and returns the
    // binding that is tied to that layout.
    return ViewDataBinding.<ActivityManageLocationBinding>inflateInternal(inflater, R.layout.activity_manage_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManageLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManageLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated tree detached, so its root gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivityManageLocationBinding>inflateInternal(inflater, R.layout.activity_manage_location, null, false, component);
  }

  public static ActivityManageLocationBinding bind(@NonNull View view) {
    // Delegates with the default component, which can be null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManageLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_manage_location tree; the cast relies on the binding
    // produced for that layout being this type.
    return (ActivityManageLocationBinding)bind(component, view, R.layout.activity_manage_location);
  }
}
