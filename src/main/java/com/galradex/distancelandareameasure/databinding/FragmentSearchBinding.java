/*
 * Declares the views of the search layout that the binding exposes, and its two bindable inputs: a
 * MapViewModel and a list of Address results. It also provides the static ways to build a binding
 * from the fragment_search layout. Subclasses supply setModel and setAddressList, which store the
 * value and schedule a rebind.
 */
package com.galradex.distancelandareameasure.databinding;

import android.location.Address;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

public abstract class FragmentSearchBinding extends ViewDataBinding
{
    @NonNull
    public final ImageView back;
    @NonNull
    public final ListView list;
    @NonNull
    public final RelativeLayout noSearchResult;
    @NonNull
    public final MaterialCardView resultCard;
    @NonNull
    public final ImageView search;
    @NonNull
    public final MaterialCardView searchCard;
    @NonNull
    public final AppCompatEditText searchText;
    /**
     * Address rows to display; the subclass treats null and empty alike as no results.
     */
    @Bindable
    protected List<Address> mAddressList;
    @Bindable
    protected MapViewModel mModel;

    /**
     * localFieldCount is the number of observable fields the subclass may register; the views
     * arrive already resolved from the inflated layout.
     */
    protected FragmentSearchBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView back, final ListView list, final RelativeLayout noSearchResult, final MaterialCardView resultCard, final ImageView search, final MaterialCardView searchCard, final AppCompatEditText searchText) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.list = list;
        this.noSearchResult = noSearchResult;
        this.resultCard = resultCard;
        this.search = search;
        this.searchCard = searchCard;
        this.searchText = searchText;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil, which is null unless one was
     * set.
     */
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull final View view) {
        // The view must be the root of a fragment_search layout for the cast of the library's
        // binding to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // inflateInternal inflates R.layout.fragment_search and returns its binding, which is cast
        // here to the abstract type.
        return (FragmentSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSearchBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // Inflates without a parent and without attaching, so the caller adds the root view
        // itself.
        return (FragmentSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSearchBinding bind(@NonNull final View view, @Nullable final Object component) {
        return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
    }

    @Nullable
    public MapViewModel getModel() {
        return this.mModel;
    }

    /**
     * Implementations store the model and request a rebind; the views do not change until
     * executeBindings runs.
     */
    public abstract void setModel(@Nullable final MapViewModel model);

    @Nullable
    public List<Address> getAddressList() {
        return this.mAddressList;
    }

    public abstract void setAddressList(@Nullable final List<Address> addressList);
}
