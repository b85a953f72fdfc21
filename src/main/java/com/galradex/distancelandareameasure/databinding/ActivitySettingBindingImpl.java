/*
 * Connects a Units value to the five unit text rows of the settings screen. The constructor maps
 * the inflated tree into slots, keeps the root and the five text views privately, and calls
 * invalidateAll. setUnits, or setVariable with the units id, marks the units bit and requests a
 * rebind. executeBindings then reads mUnits once and writes its five strings. mDirtyFlags is the
 * shared state: each method that changes it does so under the object's lock, and a pass takes and
 * clears it before reading the variable.
 */
package com.galradex.distancelandareameasure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;

/**
 * Binds a Units value into the five rows of the weather unit settings. Dirty bits: 0x1 units,
 * 0x2 full refresh.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 are the bound unit texts, found by their binding tags. The views with ids
        // only take slots 6 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.back_save, 7);
        sViewsWithIds.put(R.id.tempRl, 8);
        sViewsWithIds.put(R.id.image1, 9);
        sViewsWithIds.put(R.id.preciRl, 10);
        sViewsWithIds.put(R.id.image2, 11);
        sViewsWithIds.put(R.id.windRl, 12);
        sViewsWithIds.put(R.id.image3, 13);
        sViewsWithIds.put(R.id.pressureRl, 14);
        sViewsWithIds.put(R.id.image4, 15);
        sViewsWithIds.put(R.id.visibilityRl, 16);
        sViewsWithIds.put(R.id.image5, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 18 slots, with the root at 0. This constructor is how the ViewDataBinding
        // helpers build the binding for the base class's factories.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with a base constructor parameter. For example, backSave takes
        // slot 7 and header slot 6, matching the table above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            );
        // Clears the layout's binding tag from the root and each bound text view once its slot has
        // been taken.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view, so a lookup on that root returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Under the 0x3 mask in executeBindings, 0x2 forces all five rows to be rewritten
                // even when units was never set.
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
        // 12 is the id of units.
        if (12 == variableId) {
            // A value of another type fails this cast with ClassCastException. Null passes the
            // cast and clears every row.
            setUnits((com.galradex.distancelandareameasure.weather.model.Units) variable);
        }
        else {
            // Returns false for any id other than units, and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnits(@Nullable com.galradex.distancelandareameasure.weather.model.Units Units) {
        // The field is written before the flag under the lock, so a pass that reads 0x1 also reads
        // this value.
        this.mUnits = Units;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that units changed, using the same id that
        // setVariable accepts.
        notifyPropertyChanged(12);
        // The bit stays set until a pass clears it, so several calls before the pass produce one
        // pass with the latest value.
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
            // Takes and zeroes the flags under the lock. A setUnits that arrives during the pass
            // then sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so that all five rows come from the same Units object.
        com.galradex.distancelandareameasure.weather.model.Units units = mUnits;
        java.lang.String unitsTemperature = null;
        java.lang.String unitsPrecipitation = null;
        java.lang.String unitsWind = null;
        java.lang.String unitsPressure = null;
        java.lang.String unitsVisibility = null;

        // A null units leaves every row with null text.
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, after setUnits(u) the flags are 0x1, and 0x1 & 0x3 is nonzero, so each
            // local gets u's getter value. After setUnits(null) the same path leaves all five
            // locals null.
            if (units != null) {
                // read units.temperature
                unitsTemperature = units.getTemperature();
                // read units.precipitation
                unitsPrecipitation = units.getPrecipitation();
                // read units.wind
                unitsWind = units.getWind();
                // read units.pressure
                unitsPressure = units.getPressure();
                // read units.visibility
                unitsVisibility = units.getVisibility();
            }
        }
        // Uses the same mask as the reads, so the rows are written only in a pass that had the
        // units bit or the full-refresh bit set. Rows 1 to 5 receive temperature, precipitation,
        // wind, pressure and visibility, in that order.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, unitsTemperature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, unitsPrecipitation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, unitsWind);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, unitsPressure);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, unitsVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): units
        flag 1 (0x2L): null
    flag mapping end*/
}
