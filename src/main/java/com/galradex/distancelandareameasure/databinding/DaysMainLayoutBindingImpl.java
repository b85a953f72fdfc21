/*
 * Fills one day row from a Units and a Forecastday: the condition icon, a weekday text and a day
 * text taken from the forecast date, and the max and min temperatures. The setters set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits, then updates the
 * date and icon views only when the data changed. It updates the temperature views on any change.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DaysMainLayoutBindingImpl extends DaysMainLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The LinearLayout has an id but no binding expression, so it gets slot 6, after the bound
        // views in slots 0 to 5.
        sViewsWithIds.put(com.galradex.distancelandareameasure.R.id.linearLayout, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a changed unit, 0x2 changed data and 0x4 a full refresh. The starting value -1
     * lasts until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @SuppressWarnings("deprecation")
    public DaysMainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 covers slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DaysMainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field names do not follow slot order: textView is slot 3, textView2 slot 4,
        // textView3 slot 1 and textView4 slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);
        // The first pass fills every view, using null inputs if no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both masks in executeBindings, so it replaces the flags instead
                // of being ORed in.
                mDirtyFlags = 0x4L;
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
        // Accepts ids 11 and 2; the data here uses id 2, while the pager binding uses id 4 for its
        // forecast.
        if (11 == variableId) {
            setUnit((com.galradex.distancelandareameasure.weather.model.Units) variable);
        }
        else if (2 == variableId) {
            setData((com.galradex.distancelandareameasure.weather.model.Forecastday) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnit(@Nullable com.galradex.distancelandareameasure.weather.model.Units Unit) {
        // Stores the value, sets its bit under the lock, notifies listeners of the id, then
        // schedules a rebind.
        this.mUnit = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.galradex.distancelandareameasure.weather.model.Forecastday Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together, so a setter that races this pass keeps its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDate = null;
        com.galradex.distancelandareameasure.weather.model.Units unit = mUnit;
        com.galradex.distancelandareameasure.weather.model.Forecastday data = mData;
        java.lang.String conditionIcon = null;
        java.lang.String unitTemp = null;
        com.galradex.distancelandareameasure.weather.model.DayCondition dayCondition = null;
        com.galradex.distancelandareameasure.weather.model.Day day = null;

        // Any bit computes unitTemp and day, because the min and max views need both.
        if ((dirtyFlags & 0x7L) != 0) {



                if (unit != null) {
                    // read unit.temperature
                    unitTemp = unit.getTemperature();
                }
                if (data != null) {
                    // read data.day
                    day = data.getDay();
                }


                // Only a data change or a full refresh (0x6) reads the condition icon; a null day
                // or condition leaves the icon null.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (day != null) {
                            // read data.day.condition
                            dayCondition = day.getCondition();
                        }


                        if (dayCondition != null) {
                            // read data.day.condition.icon
                            conditionIcon = dayCondition.getIcon();
                        }
                }


                // String.valueOf turns a null date into the four-letter text "null", so the date
                // helpers never receive null.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (data != null) {
                            // read data.date
                            dataDate = data.getDate();
                        }


                        // read String.valueOf(data.date)
                        dataDate = java.lang.String.valueOf(dataDate);
                }
        }
        // After a change to the unit alone (0x1) the icon and date views keep their previous
        // content.
        if ((dirtyFlags & 0x6L) != 0) {

            com.galradex.distancelandareameasure.weather.utils.BindingImage.loadImageIcon(this.imageView, conditionIcon);
            // The weekday view and the day view get the same date string; each helper formats it
            // in its own way.
            com.galradex.distancelandareameasure.weather.utils.BindingText.setTextWeekDay(this.textView, dataDate);
            com.galradex.distancelandareameasure.weather.utils.BindingText.setTextDay(this.textView3, dataDate);
        }
        // With a null unit or a null day, minMax still runs and receives those nulls.
        if ((dirtyFlags & 0x7L) != 0) {

            com.galradex.distancelandareameasure.weather.utils.BindingText.minMax(this.textView2, unitTemp, day, this.textView2.getResources().getString(com.galradex.distancelandareameasure.R.string.max));
            com.galradex.distancelandareameasure.weather.utils.BindingText.minMax(this.textView4, unitTemp, day, this.textView4.getResources().getString(com.galradex.distancelandareameasure.R.string.min));
        }
    }
}
