/*
 * Abstract binding for day_item_layout. It holds nine layout and image views as public final
 * fields, plus the Units and Forecastday variables that a subclass applies. The static inflate and
 * bind methods resolve to R.layout.day_item_layout and cast the result to this type. The overloads
 * without a component argument pass DataBindingUtil's default component. The setters are abstract,
 * so recording dirty bits and scheduling a rebind is left to the concrete class, while the getters
 * just return the stored fields.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.weather.model.Forecastday;
import com.galradex.distancelandareameasure.weather.model.Units;

public abstract class DayItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout day;
    @NonNull
    public final LinearLayout iconBgDay;
    @NonNull
    public final LinearLayout iconBgNight;
    @NonNull
    public final ImageView imageViewDay;
    @NonNull
    public final ImageView imageViewNight;
    @NonNull
    public final LinearLayout llOne;
    @NonNull
    public final LinearLayout llTwo;
    @NonNull
    public final LinearLayout night;
    @NonNull
    public final LinearLayout typeTwo;
    /**
     * Subclass setters write these fields, and the getters below return them unchanged; both are
     * null until set.
     */
    @Bindable
    protected Units mUnit;
    @Bindable
    protected Forecastday mForecast;

    /**
     * The views are stored in parameter order, so a subclass must pass them in exactly this order.
     * _localFieldCount must equal the number of observable fields that the subclass tracks.
     */
    protected DayItemLayoutBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , @NonNull LinearLayout day
            , @NonNull LinearLayout iconBgDay
            , @NonNull LinearLayout iconBgNight
            , @NonNull ImageView imageViewDay
            , @NonNull ImageView imageViewNight
            , @NonNull LinearLayout llOne
            , @NonNull LinearLayout llTwo
            , @NonNull LinearLayout night
            , @NonNull LinearLayout typeTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.day = day;
        this.iconBgDay = iconBgDay;
        this.iconBgNight = iconBgNight;
        this.imageViewDay = imageViewDay;
        this.imageViewNight = imageViewNight;
        this.llOne = llOne;
        this.llTwo = llTwo;
        this.night = night;
        this.typeTwo = typeTwo;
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
    public static DayItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DayItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DayItemLayoutBinding>inflateInternal(inflater, R.layout.day_item_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DayItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DayItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned binding's root view is detached.
        return ViewDataBinding.<DayItemLayoutBinding>inflateInternal(inflater, R.layout.day_item_layout, null, false, bindingComponent);
    }

    @NonNull
    public static DayItemLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DayItemLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from day_item_layout, because the lookup uses that layout id and the
        // result is cast to this type.
        return (DayItemLayoutBinding) bind(bindingComponent, view, R.layout.day_item_layout);
    }
}
