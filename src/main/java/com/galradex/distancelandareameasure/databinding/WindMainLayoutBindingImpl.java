/*
 * Binds the wind header, writing the date of a Forecastday into a single text view. setForcast
 * stores the value, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings
 * reruns the date update when either bit is set (mask 0x3).
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WindMainLayoutBindingImpl extends WindMainLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public WindMainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 2 slots: 0 the root RelativeLayout and 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WindMainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, which mask 0x3 matches, so the date is rewritten
                // even when forcast never changed.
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
        boolean variableSet = true;
        if (3 == variableId) {
            setForcast((com.galradex.distancelandareameasure.weather.model.Forecastday) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForcast(@Nullable com.galradex.distancelandareameasure.weather.model.Forecastday Forcast) {
        // Stored before the bit is set so the next pass reads the new value; 3 is the same id
        // setVariable accepts.
        this.mForcast = Forcast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.galradex.distancelandareameasure.weather.model.Forecastday forcast = mForcast;
        java.lang.String forcastDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (forcast != null) {
                    // read forcast.date
                    forcastDate = forcast.getDate();
                }
        }
        // Same mask as the read above, so forcastDate has always been read in this pass before it
        // is written.
        if ((dirtyFlags & 0x3L) != 0) {

            com.galradex.distancelandareameasure.weather.utils.BindingText.setDateTimeTwo(this.textView, forcastDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
