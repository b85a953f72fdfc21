/*
 * Declares the abstract data-binding type for the activity_image_viewer layout: five public view
 * fields plus static factories that hand creation to the data binding library. The factories never
 * construct this class themselves; inflateInternal and the inherited bind produce the concrete
 * binding registered for that layout, and it is cast to this type. Each non-deprecated factory
 * only adds DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galradex.distancelandareameasure.R;

public abstract class ActivityImageViewerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backSave;

  @NonNull
  public final ImageView doneSave;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView saveTx;

  @NonNull
  public final ConstraintLayout topBarSave;

  /**
   * Called by the concrete subclass. _localFieldCount tells the base class how many observable
   * variables to track, and the view arguments are stored unchanged.
   */
  protected ActivityImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backSave, ImageView doneSave, ViewPager2 pager, TextView saveTx,
      ConstraintLayout topBarSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backSave = backSave;
    this.doneSave = doneSave;
    this.pager = pager;
    this.saveTx = saveTx;
    this.topBarSave = topBarSave;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set globally; the library then creates the
    // binding without a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, the parent and attach flag go straight to the library
    // instead of being handled by an explicit addView here.
    return ViewDataBinding.<ActivityImageViewerBinding>inflateInternal(inflater, R.layout.activity_image_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag leave the result's root detached and without parent
    // layout params.
    return ViewDataBinding.<ActivityImageViewerBinding>inflateInternal(inflater, R.layout.activity_image_viewer, null, false, component);
  }

  public static ActivityImageViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityImageViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library producing a binding for this layout ID, so the view passed in
    // must be the root of that layout.
    return (ActivityImageViewerBinding)bind(component, view, R.layout.activity_image_viewer);
  }
}
