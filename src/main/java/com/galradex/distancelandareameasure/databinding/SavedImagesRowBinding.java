/*
 * Abstract data-binding class for the saved_images_row layout, exposing its single
 * ShapeableImageView as thumb. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and both bind overloads go through ViewDataBinding.bind. The overloads without a
 * component argument supply DataBindingUtil's default component. The data binding library builds
 * the concrete subclass from the layout id, so callers only deal with this type.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class SavedImagesRowBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView thumb;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; it is
   * passed up unchanged along with the thumb view the subclass found.
   */
  protected SavedImagesRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView thumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumb = thumb;
  }

  @NonNull
  public static SavedImagesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SavedImagesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through, so the library attaches the row to root only when
    // attachToRoot is true.
    return ViewDataBinding.<SavedImagesRowBinding>inflateInternal(inflater, R.layout.saved_images_row, root, attachToRoot, component);
  }

  @NonNull
  public static SavedImagesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SavedImagesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SavedImagesRowBinding>inflateInternal(inflater, R.layout.saved_images_row, null, false, component);
  }

  public static SavedImagesRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SavedImagesRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from saved_images_row; the layout id lets the
    // library build the matching binding.
    return (SavedImagesRowBinding)bind(component, view, R.layout.saved_images_row);
  }
}
