/*
 * Gives typed access to the views of the fragment_weather_data layout and holds two bindable
 * values, a WeatherModel and a Units, that the layout's expressions read. Callers get an instance
 * from one of the static inflate or bind methods, which resolve the layout resource and return the
 * concrete subclass; the constructor then stores each view reference once. After that, code sets
 * the weather and units through the abstract setters, whose subclass implementation stores them in
 * the protected fields read back by the getters.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.weather.model.Units;
import com.galradex.distancelandareameasure.weather.model.WeatherModel;

/**
 * The class is abstract because setWeather and setUnits have no body here, so every instance comes
 * from a subclass that implements them and calls this constructor.
 */
public abstract class FragmentWeatherDataBinding extends ViewDataBinding {
  /**
   * Each public final view field is assigned exactly once, in the constructor, and marked NonNull,
   * so callers can use it directly without null checks once a binding exists.
   */
  @NonNull
  public final ImageView airInfo;

  @NonNull
  public final LinearLayout airQualityCv;

  @NonNull
  public final TextView airTitle;

  @NonNull
  public final ImageView airicon;

  @NonNull
  public final ImageView backSave;

  @NonNull
  public final ImageView compass;

  @NonNull
  public final ImageView compassArrow;

  @NonNull
  public final LinearLayout dataLl;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dayMore;

  @NonNull
  public final RecyclerView dayRecyclerView;

  @NonNull
  public final ImageView di1;

  @NonNull
  public final ImageView di2;

  @NonNull
  public final ImageView earthIcon;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RelativeLayout headerRl;

  @NonNull
  public final TextView hourMore;

  @NonNull
  public final RecyclerView hourRecyclerView;

  @NonNull
  public final ImageView humidityInfo;

  @NonNull
  public final RelativeLayout humidityRl;

  @NonNull
  public final ImageView humidityicon;

  @NonNull
  public final LinearLayout llDetailsOne;

  @NonNull
  public final RelativeLayout llFive;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final RelativeLayout locationRl;

  @NonNull
  public final LinearLayout moonArcRl;

  @NonNull
  public final LinearLayout moonRl;

  @NonNull
  public final ImageView moonicon;

  @NonNull
  public final TextView pcpInfo;

  @NonNull
  public final RelativeLayout pcpRl;

  @NonNull
  public final TextView pcpTxt;

  @NonNull
  public final ImageView pcpicon;

  @NonNull
  public final RelativeLayout pressureFooter;

  @NonNull
  public final LinearLayout pressureLl;

  @NonNull
  public final RelativeLayout pressureSeekRl;

  @NonNull
  public final ImageView pressureicon;

  @NonNull
  public final SwipeRefreshLayout refreshSl;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final SeekBar seekAir;

  @NonNull
  public final ImageView seekAirImage;

  @NonNull
  public final SeekBar seekPressure;

  @NonNull
  public final ImageView settingButton;

  @NonNull
  public final TextView sunRiseRl;

  @NonNull
  public final LinearLayout sunRl;

  @NonNull
  public final TextView sunSetRl;

  @NonNull
  public final ImageView sunicon;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView uvInfo;

  @NonNull
  public final TextView uvName;

  @NonNull
  public final RelativeLayout uvRl;

  @NonNull
  public final ImageView uvicon;

  @NonNull
  public final TextView visiName;

  @NonNull
  public final ImageView visibilityInfo;

  @NonNull
  public final RelativeLayout visibilityRl;

  @NonNull
  public final ImageView visibilityicon;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final ImageView windInfo;

  @NonNull
  public final LinearLayout windRl;

  @NonNull
  public final ImageView windicon;

  /**
   * Read by getWeather and stays null until setWeather stores a value; the Bindable annotation
   * exposes it to data binding as the weather property.
   */
  @Bindable
  protected WeatherModel mWeather;

  /**
   * Read by getUnits and, like mWeather, stays null until a subclass setter stores a value.
   */
  @Bindable
  protected Units mUnits;

  /**
   * Takes the root view plus one argument per field, in the same order as the field declarations,
   * so a subclass must pass the views in exactly this order or references will land in the wrong
   * fields.
   */
  protected FragmentWeatherDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView airInfo, LinearLayout airQualityCv, TextView airTitle, ImageView airicon,
      ImageView backSave, ImageView compass, ImageView compassArrow, LinearLayout dataLl,
      TextView date, TextView dayMore, RecyclerView dayRecyclerView, ImageView di1, ImageView di2,
      ImageView earthIcon, ConstraintLayout header, RelativeLayout headerRl, TextView hourMore,
      RecyclerView hourRecyclerView, ImageView humidityInfo, RelativeLayout humidityRl,
      ImageView humidityicon, LinearLayout llDetailsOne, RelativeLayout llFive,
      ImageView locationIcon, RelativeLayout locationRl, LinearLayout moonArcRl,
      LinearLayout moonRl, ImageView moonicon, TextView pcpInfo, RelativeLayout pcpRl,
      TextView pcpTxt, ImageView pcpicon, RelativeLayout pressureFooter, LinearLayout pressureLl,
      RelativeLayout pressureSeekRl, ImageView pressureicon, SwipeRefreshLayout refreshSl,
      RelativeLayout rl1, SeekBar seekAir, ImageView seekAirImage, SeekBar seekPressure,
      ImageView settingButton, TextView sunRiseRl, LinearLayout sunRl, TextView sunSetRl,
      ImageView sunicon, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7, TextView textView8, TextView textView9, TextView title,
      ImageView uvInfo, TextView uvName, RelativeLayout uvRl, ImageView uvicon, TextView visiName,
      ImageView visibilityInfo, RelativeLayout visibilityRl, ImageView visibilityicon,
      ImageView weatherIcon, ImageView windInfo, LinearLayout windRl, ImageView windicon) {
    // The superclass must receive the component, root and local field count before any field is
    // filled, because ViewDataBinding keeps these for its own binding work.
    super(_bindingComponent, _root, _localFieldCount);
    this.airInfo = airInfo;
    this.airQualityCv = airQualityCv;
    this.airTitle = airTitle;
    this.airicon = airicon;
    this.backSave = backSave;
    this.compass = compass;
    this.compassArrow = compassArrow;
    this.dataLl = dataLl;
    this.date = date;
    this.dayMore = dayMore;
    this.dayRecyclerView = dayRecyclerView;
    this.di1 = di1;
    this.di2 = di2;
    this.earthIcon = earthIcon;
    this.header = header;
    this.headerRl = headerRl;
    this.hourMore = hourMore;
    this.hourRecyclerView = hourRecyclerView;
    this.humidityInfo = humidityInfo;
    this.humidityRl = humidityRl;
    this.humidityicon = humidityicon;
    this.llDetailsOne = llDetailsOne;
    this.llFive = llFive;
    this.locationIcon = locationIcon;
    this.locationRl = locationRl;
    this.moonArcRl = moonArcRl;
    this.moonRl = moonRl;
    this.moonicon = moonicon;
    this.pcpInfo = pcpInfo;
    this.pcpRl = pcpRl;
    this.pcpTxt = pcpTxt;
    this.pcpicon = pcpicon;
    this.pressureFooter = pressureFooter;
    this.pressureLl = pressureLl;
    this.pressureSeekRl = pressureSeekRl;
    this.pressureicon = pressureicon;
    this.refreshSl = refreshSl;
    this.rl1 = rl1;
    this.seekAir = seekAir;
    this.seekAirImage = seekAirImage;
    this.seekPressure = seekPressure;
    this.settingButton = settingButton;
    this.sunRiseRl = sunRiseRl;
    this.sunRl = sunRl;
    this.sunSetRl = sunSetRl;
    this.sunicon = sunicon;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.title = title;
    this.uvInfo = uvInfo;
    this.uvName = uvName;
    this.uvRl = uvRl;
    this.uvicon = uvicon;
    this.visiName = visiName;
    this.visibilityInfo = visibilityInfo;
    this.visibilityRl = visibilityRl;
    this.visibilityicon = visibilityicon;
    this.weatherIcon = weatherIcon;
    this.windInfo = windInfo;
    this.windRl = windRl;
    this.windicon = windicon;
  }

  /**
   * Abstract so the subclass decides how the new value is stored and refreshed; getWeather only
   * reflects it if the implementation writes mWeather.
   */
  public abstract void setWeather(@Nullable WeatherModel weather);

  @Nullable
  public WeatherModel getWeather() {
    // Returns whatever the last setWeather stored, or null if it was never called or was called
    // with null.
    return mWeather;
  }

  /**
   * Same contract as setWeather, but for the Units value held in mUnits.
   */
  public abstract void setUnits(@Nullable Units units);

  @Nullable
  public Units getUnits() {
    return mUnits;
  }

  /**
   * Main inflation entry point; root and attachToRoot follow the usual LayoutInflater rules, so a
   * non-null root supplies layout params and attachToRoot decides whether the new view is added to
   * it.
   */
  @NonNull
  public static FragmentWeatherDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Older overload that lets the caller pass an explicit binding component; both inflate paths
   * with a parent end here.
   */
  @NonNull
  @Deprecated
  public static FragmentWeatherDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_weather_data and returns it typed as this class, which avoids a
    // cast at each call site.
    return ViewDataBinding.<FragmentWeatherDataBinding>inflateInternal(inflater, R.layout.fragment_weather_data, root, attachToRoot, component);
  }

  /**
   * Convenience form for when no parent is known, for example a fragment that attaches its view
   * itself.
   */
  @NonNull
  public static FragmentWeatherDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, which inflates with a
    // null root and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false the view is created detached, and the root element's
    // layout params from the XML are not turned into real params because there is no parent to
    // generate them.
    return ViewDataBinding.<FragmentWeatherDataBinding>inflateInternal(inflater, R.layout.fragment_weather_data, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, again using the default
   * component.
   */
  public static FragmentWeatherDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeatherDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fixed layout id so the binding is looked up for fragment_weather_data; the cast
    // is needed because the superclass method returns a plain ViewDataBinding.
    return (FragmentWeatherDataBinding)bind(component, view, R.layout.fragment_weather_data);
  }
}
