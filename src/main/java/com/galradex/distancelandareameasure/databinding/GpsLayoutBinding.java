/*
 * Gives typed access to three views of the GPS layout and provides the static factories that
 * create them. The inflate methods turn the gps_layout resource into a view tree and return its
 * binding, and bind attaches a binding to a view tree that already exists. The overloads that take
 * no component pass DataBindingUtil's default component to the deprecated overloads that take one,
 * and those call into the data-binding runtime to build the concrete binding object.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;

public abstract class GpsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout gpsDone;

  @NonNull
  public final TextView gpsMeasureStartStop;

  @NonNull
  public final ImageView gpsMeasureStartStopIcon;

  /**
   * Keeps the views that the concrete binding has already located; _localFieldCount is the number
   * of observable fields that binding listens to.
   */
  protected GpsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout gpsDone, TextView gpsMeasureStartStop, ImageView gpsMeasureStartStopIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpsDone = gpsDone;
    this.gpsMeasureStartStop = gpsMeasureStartStop;
    this.gpsMeasureStartStopIcon = gpsMeasureStartStopIcon;
  }

  @NonNull
  public static GpsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that callers never need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given DataBindingComponent, passed as Object.
   */
  @NonNull
  @Deprecated
  public static GpsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GpsLayoutBinding>inflateInternal(inflater, R.layout.gps_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GpsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout unattached with the given DataBindingComponent, passed as Object.
   */
  @NonNull
  @Deprecated
  public static GpsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a view tree that is attached to no parent, and
    // that the caller must add itself.
    return ViewDataBinding.<GpsLayoutBinding>inflateInternal(inflater, R.layout.gps_layout, null, false, component);
  }

  public static GpsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view with the given DataBindingComponent, passed as Object.
   */
  @Deprecated
  public static GpsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding class from the layout id, and the cast assumes it belongs to
    // gps_layout.
    return (GpsLayoutBinding)bind(component, view, R.layout.gps_layout);
  }
}
