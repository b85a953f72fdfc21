/*
 * Declares the views of fragment_main_hour plus one bindable variable, weather, of type
 * Forecastday. Subclasses implement setWeather, and getWeather returns whatever is stored in
 * mWeather. The inflate and bind factories go through ViewDataBinding with the fragment_main_hour
 * layout id. When no component is given, they use DataBindingUtil.getDefaultComponent().
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.weather.model.Forecastday;

public abstract class FragmentMainHourBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout dateBg;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until set. getWeather returns whatever was last stored here, so it can return null.
   */
  @Bindable
  protected Forecastday mWeather;

  protected FragmentMainHourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, RelativeLayout dateBg, LinearLayout header, ImageView more, ImageView next,
      ImageView previous, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.dateBg = dateBg;
    this.header = header;
    this.more = more;
    this.next = next;
    this.previous = previous;
    this.recyclerView = recyclerView;
  }

  /**
   * getWeather only reads mWeather, so an implementation must store the value there for the getter
   * to see it. It must also schedule a rebind for the date text to change.
   */
  public abstract void setWeather(@Nullable Forecastday weather);

  @Nullable
  public Forecastday getWeather() {
    return mWeather;
  }

  @NonNull
  public static FragmentMainHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All overloads that take a parent end here, and the layout id decides which binding class the
    // framework builds.
    return ViewDataBinding.<FragmentMainHourBinding>inflateInternal(inflater, R.layout.fragment_main_hour, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view detached from any parent, so the caller adds getRoot() to a container.
    return ViewDataBinding.<FragmentMainHourBinding>inflateInternal(inflater, R.layout.fragment_main_hour, null, false, component);
  }

  @NonNull
  public static FragmentMainHourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainHourBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_main_hour.
    return (FragmentMainHourBinding)bind(component, view, R.layout.fragment_main_hour);
  }
}
