/*
 * Abstract binding for the day_weather_view_pager layout. It keeps an image, a full-screen
 * relative layout, nine row layouts and a sun layout as public final fields, and holds the Units
 * and Forecastday variables for a subclass to apply. The inflate and bind factories resolve to
 * R.layout.day_weather_view_pager, and the shorter overloads supply DataBindingUtil's default
 * component. The setters are abstract, so storing a variable and scheduling the view update is
 * left to the concrete binding, while the getters only return the stored fields.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.weather.model.Forecastday;
import com.galradex.distancelandareameasure.weather.model.Units;

public abstract class DayWeatherViewPagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewTwo;
    @NonNull
    public final RelativeLayout relativeLayoutFullScreen;
    @NonNull
    public final LinearLayout rl1;
    @NonNull
    public final LinearLayout rl2;
    @NonNull
    public final LinearLayout rl3;
    @NonNull
    public final LinearLayout rl4;
    @NonNull
    public final LinearLayout rl5;
    @NonNull
    public final LinearLayout rl6;
    @NonNull
    public final LinearLayout rl7;
    @NonNull
    public final LinearLayout rl8;
    @NonNull
    public final LinearLayout rl9;
    @NonNull
    public final LinearLayout sunMoodLl;
    /**
     * These fields are null until a subclass setter runs, and getUnit and getForecast return them
     * as they are.
     */
    @Bindable
    protected Units mUnit;
    @Bindable
    protected Forecastday mForecast;

    /**
     * The views are stored in parameter order, so a subclass must pass them in the same order.
     * _localFieldCount must match the observable fields that the subclass tracks.
     */
    protected DayWeatherViewPagerBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , @NonNull ImageView imageViewTwo
            , @NonNull RelativeLayout relativeLayoutFullScreen
            , @NonNull LinearLayout rl1
            , @NonNull LinearLayout rl2
            , @NonNull LinearLayout rl3
            , @NonNull LinearLayout rl4
            , @NonNull LinearLayout rl5
            , @NonNull LinearLayout rl6
            , @NonNull LinearLayout rl7
            , @NonNull LinearLayout rl8
            , @NonNull LinearLayout rl9
            , @NonNull LinearLayout sunMoodLl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewTwo = imageViewTwo;
        this.relativeLayoutFullScreen = relativeLayoutFullScreen;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.rl3 = rl3;
        this.rl4 = rl4;
        this.rl5 = rl5;
        this.rl6 = rl6;
        this.rl7 = rl7;
        this.rl8 = rl8;
        this.rl9 = rl9;
        this.sunMoodLl = sunMoodLl;
    }

    public abstract void setUnit(@Nullable Units Unit);

    @Nullable
    public Units getUnit() {
        return mUnit;
    }

    public abstract void setForecast(@Nullable Forecastday Forecast);

    @Nullable
    public Forecastday getForecast() {
        return mForecast;
    }

    @NonNull
    public static DayWeatherViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root. With false and a non-null
        // root, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DayWeatherViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DayWeatherViewPagerBinding>inflateInternal(inflater, R.layout.day_weather_view_pager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DayWeatherViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Behaves like passing a null parent and false, so the root view comes back detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DayWeatherViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DayWeatherViewPagerBinding>inflateInternal(inflater, R.layout.day_weather_view_pager, null, false, bindingComponent);
    }

    @NonNull
    public static DayWeatherViewPagerBinding bind(@NonNull View view) {
        // The view must be the root of a day_weather_view_pager layout, since the binding is
        // looked up by that layout id and cast to this type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DayWeatherViewPagerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DayWeatherViewPagerBinding) bind(bindingComponent, view, R.layout.day_weather_view_pager);
    }
}
