/*
 * Describes the binding for the hour_main_layout view: it holds one image view and two text views
 * found when the layout is bound, plus the bindable unit and hour values. A subclass supplies the
 * setters that push those values into the views. Every static inflate and bind overload ends in
 * the library's inflateInternal or bind with the hour_main_layout id, using DataBindingUtil's
 * default component when none is given.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HourMainLayoutBinding extends ViewDataBinding {
    // variables
    @androidx.databinding.Bindable
    protected com.galradex.distancelandareameasure.weather.model.Units mUnit;
    /**
     * The getters return these values as last stored, which is null until a setter has run.
     */
    @androidx.databinding.Bindable
    protected com.galradex.distancelandareameasure.weather.model.Hour mHour;

    // views
    public final android.widget.ImageView imageView;
    public final android.widget.TextView textView;
    public final android.widget.TextView textView2;
    /**
     * @param _bindingComponent
     *            The binding component to use.
     * @param _root
     *            The root of the hierarchy being bound.
     * @param _localFieldCount
     *            Number of observed local fields.
     */
    protected HourMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.TextView textView
        , android.widget.TextView textView2
        ) {
        // The base constructor receives the component, root and observed field count before the
        // view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
        this.textView2 = textView2;
    }

    // getters
    public com.galradex.distancelandareameasure.weather.model.Units getUnit() {
        return mUnit;
    }
    public com.galradex.distancelandareameasure.weather.model.Hour getHour() {
        return mHour;
    }
    /**
     * setters
     */
    public abstract void setUnit(com.galradex.distancelandareameasure.weather.model.Units unit);
    /**
     * Implementations are expected to store the value and schedule a rebind, as the item binding's
     * setters do.
     */
    public abstract void setHour(com.galradex.distancelandareameasure.weather.model.Hour hour);

    @NonNull
    public static HourMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HourMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the inflated view is not added to any
        // container and takes no layout params from one.
        return inflate(inflater, (ViewGroup) null, false, component);
    }

    @NonNull
    public static HourMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HourMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Every inflate overload ends here. The component is passed on as given; the overloads
        // without one pass DataBindingUtil.getDefaultComponent().
        return ((HourMainLayoutBinding)androidx.databinding.ViewDataBinding.<HourMainLayoutBinding>inflateInternal(inflater, com.galradex.distancelandareameasure.R.layout.hour_main_layout, root, attachToRoot, component));
    }

    @NonNull
    public static HourMainLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HourMainLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds a view already inflated from hour_main_layout. The cast expects the binding found
        // for that layout to be of this type.
        return (HourMainLayoutBinding)bind(component, view, com.galradex.distancelandareameasure.R.layout.hour_main_layout);
    }
}
