/*
 * Declares the typed view fields of the weather screen layout and the static factories that create
 * or attach it through data binding. Every inflate and bind variant ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_main. Those calls return the
 * binding class registered for that layout. Forms without a component pass
 * DataBindingUtil.getDefaultComponent.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galradex.distancelandareameasure.R;

/**
 * Data-binding base for R.layout.activity_main, the weather screen: a header, a pager with one
 * page per saved city and the banner slot. The layout has no variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerRl;

  /**
   * A nested binding for the banner layout, not a view; its views are reached through its own
   * fields.
   */
  @NonNull
  public final BannerLayoutBinding mainbanner;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Subclasses find the views and pass them in; _localFieldCount is the number of observed fields.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerRl, BannerLayoutBinding mainbanner, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerRl = headerRl;
    this.mainbanner = mainbanner;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_main and returns the binding made for its root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the new root is left unattached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a activity_main layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
