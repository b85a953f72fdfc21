/*
 * Binds the wind title layout by tracking pending work in a two-bit dirty mask and copying the
 * forecast's date into the name TextView when bindings run. The constructor maps the two views
 * from the root (index 0 is the RelativeLayout, index 1 the TextView), clears their tags and marks
 * everything dirty. setForcast, and setVariable with id 3, set bit 0x1 and request a rebind.
 * executeBindings takes and clears the mask under the lock, then hands the date to
 * BindingText.setDateTime.
 */
package com.galradex.distancelandareameasure.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.weather.model.Forecastday;
import com.galradex.distancelandareameasure.weather.utils.BindingText;

public class WindTitleLayoutBindingImpl extends WindTitleLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts all-ones, so hasPendingBindings is true even before invalidateAll runs. Bit 0x1 marks
     * a forecast change and bit 0x2 a full invalidate.
     */
    private long mDirtyFlags = -1L;
    public WindTitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views from the root. With sIncludes and sViewsWithIds null, no
        // included layouts or extra id lookups are involved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WindTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        this.name.setTag(null);
        this.titleRl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the mask. Bit 0x2 alone still passes the 0x3 test in
                // executeBindings, so the date is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 3 returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 3 is the generated binding id of the "forcast" variable
        if (3 == variableId) {
            // A value that is not a Forecastday throws ClassCastException here.
            setForcast((Forecastday) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForcast(@Nullable Forecastday Forcast) {
        this.mForcast = Forcast;
        synchronized(this) {
            // Setting the bit under the lock keeps a concurrent executeBindings from wiping this
            // change when it clears the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means any change arriving after this point sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String forcastDate = null;
        com.galradex.distancelandareameasure.weather.model.Forecastday forcast = mForcast;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null forecast leaves forcastDate null, and that null is still passed to
                // setDateTime below.
                if (forcast != null) {
                    // read forcast.date
                    forcastDate = forcast.getDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: mask 0x2 from invalidateAll with no forecast set passes the test and calls
            // setDateTime(name, null).
            BindingText.setDateTime(this.name, forcastDate);
        }
    }
    /* flag mapping
        flag 0 (0x1L): forcast
        flag 1 (0x2L): null
    flag mapping end*/
}
