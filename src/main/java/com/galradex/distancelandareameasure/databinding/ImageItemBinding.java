/*
 * Declares the views and the imageItem variable of the image_item data binding, plus the static
 * ways to create it. The layout-specific work, such as loading the photo, happens in the generated
 * subclass that inflateInternal and bind return. The subclass constructor fills delete from the
 * layout.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.gps.database.ImageModel;

/**
 * Data-binding base for R.layout.image_item, one photo of a measurement with its delete button.
 * The subclass loads the photo of imageItem.
 */
public abstract class ImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delete;

  /**
   * Written through setImageItem, which also marks the binding dirty; getImageItem only reads it
   * back.
   */
  @Bindable
  protected ImageModel mImageItem;

  protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView delete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
  }

  /**
   * Implementations store the model and schedule a rebind, so the view updates on the next binding
   * pass rather than at once.
   */
  public abstract void setImageItem(@Nullable ImageModel imageItem);

  @Nullable
  public ImageModel getImageItem() {
    return mImageItem;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.image_item and returns the binding created for its root.
    // It attaches to root only when attachToRoot is true.
    return ViewDataBinding.<ImageItemBinding>inflateInternal(inflater, R.layout.image_item, root, attachToRoot, component);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImageItemBinding>inflateInternal(inflater, R.layout.image_item, null, false, component);
  }

  public static ImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a image_item layout.
    return (ImageItemBinding)bind(component, view, R.layout.image_item);
  }
}
