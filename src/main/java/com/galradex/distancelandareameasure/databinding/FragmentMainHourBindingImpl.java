/*
 * Binds fragment_main_hour and wires one expression: the date TextView shows weather.getDate().
 * setWeather and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock, and updates the text only if one of them is set. Bit
 * 0x1 stands for weather and bit 0x2 for a full refresh.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMainHourBindingImpl extends FragmentMainHourBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots in the bindings array. Slot 0 is the root and slot 1 is date, which has
        // no id entry here, so mapBindings gets eight slots for six ids.
        sViewsWithIds.put(com.galradex.distancelandareameasure.R.id.header, 2);
        sViewsWithIds.put(com.galradex.distancelandareameasure.R.id.previous, 3);
        sViewsWithIds.put(com.galradex.distancelandareameasure.R.id.dateBg, 4);
        sViewsWithIds.put(com.galradex.distancelandareameasure.R.id.next, 5);
        sViewsWithIds.put(com.galradex.distancelandareameasure.R.id.recyclerView, 6);
        sViewsWithIds.put(com.galradex.distancelandareameasure.R.id.more, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMainHourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMainHourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // date and the root have their tags reset after mapping. setRootTag then records this
        // binding on the root.
        this.date.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2, so the first pass sets the date text to null even though
        // weather has not been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 14 is the property id this binding accepts for weather, and setWeather passes the same
        // id to notifyPropertyChanged. Any other id returns false, meaning it was not handled.
        if (14 == variableId) {
            setWeather((com.galradex.distancelandareameasure.weather.model.Forecastday) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeather(@Nullable com.galradex.distancelandareameasure.weather.model.Forecastday Weather) {
        // The field is written before the flag is set, so executeBindings, which reads mWeather
        // after taking the flags, sees the new value.
        this.mWeather = Weather;
        synchronized(this) {
            // ORs the bit in so that a pending full-refresh bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 14, then schedules executeBindings.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setWeather that arrives during the update
        // sets fresh bits for the next pass. Without it, that change could be wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String weatherDate = null;
        com.galradex.distancelandareameasure.weather.model.Forecastday weather = mWeather;

        // Mask 0x3 covers both the weather bit and the full-refresh bit. For example, dirtyFlags
        // 0x1 after setWeather or 0x2 after invalidateAll both pass, while 0 skips the update.
        if ((dirtyFlags & 0x3L) != 0) {

                // When weather is null, weatherDate stays null and the date text is set to null.
                if (weather != null) {
                    // read weather.date
                    weatherDate = weather.getDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, weatherDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weather
        flag 1 (0x2L): null
    flag mapping end*/
}
