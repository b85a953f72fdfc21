/*
 * Holds the five views of create_group_dialog as final fields that a subclass fills in through the
 * protected constructor. Every static inflate and bind goes through ViewDataBinding, using the
 * default DataBindingComponent unless one is passed. Callers therefore get the concrete binding
 * for this layout, typed as this abstract class.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.galradex.distancelandareameasure.R;

/**
 * Data-binding base for R.layout.create_group_dialog: a name field, a colour list and the OK and
 * cancel buttons. The layout has no variables.
 */
public abstract class CreateGroupDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView colorRecycle;

  @NonNull
  public final TextInputEditText groupName;

  @NonNull
  public final TextInputLayout groupNameLay;

  @NonNull
  public final TextView ok;

  /**
   * _localFieldCount is the number of observable fields the base class tracks. It is passed
   * straight to ViewDataBinding.
   */
  protected CreateGroupDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, RecyclerView colorRecycle, TextInputEditText groupName,
      TextInputLayout groupNameLay, TextView ok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.colorRecycle = colorRecycle;
    this.groupName = groupName;
    this.groupNameLay = groupNameLay;
    this.ok = ok;
  }

  @NonNull
  public static CreateGroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is filled in, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateGroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding registered for that
    // layout.
    return ViewDataBinding.<CreateGroupDialogBinding>inflateInternal(inflater, R.layout.create_group_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CreateGroupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root has no parent and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateGroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false means the view keeps no layout params from a container.
    return ViewDataBinding.<CreateGroupDialogBinding>inflateInternal(inflater, R.layout.create_group_dialog, null, false, component);
  }

  public static CreateGroupDialogBinding bind(@NonNull View view) {
    // This binds an existing view tree with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateGroupDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a create_group_dialog layout.
    return (CreateGroupDialogBinding)bind(component, view, R.layout.create_group_dialog);
  }
}
