/*
 * Binds one hourly forecast row: a condition icon, an hour label and a temperature text, driven by
 * two variables, a Units and an Hour. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * pushes values only into the views whose inputs changed. The constructor finds four views under
 * the root, clears their tags and calls invalidateAll so the first bind fills every view.
 */
package com.galradex.distancelandareameasure.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.weather.model.Condition__2;
import com.galradex.distancelandareameasure.weather.model.Hour;
import com.galradex.distancelandareameasure.weather.model.Units;
import com.galradex.distancelandareameasure.weather.utils.BindingImage;
import com.galradex.distancelandareameasure.weather.utils.BindingText;

public class HourMainLayoutBindingImpl extends HourMainLayoutBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because all four views are located by binding tag, so none needs an id lookup.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public HourMainLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array; the private constructor reads index 0 as the root
        // ConstraintLayout, 1 as textView, 2 as imageView and 3 as textView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HourMainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // The tags only served to locate the views inside mapBindings, so each bound view has its
        // tag cleared afterwards.
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "null" flag in the mapping below; it falls inside both masks 0x6 and
                // 0x7, so the next executeBindings runs every block even though neither unit nor
                // hour has been set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed, including the all-ones starting value of the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 routes to setUnit and id 5 to setHour; any other id returns false, telling the
        // caller this layout has no such variable.
        if (11 == variableId) {
            setUnit((Units) variable);
        }
        else if (5 == variableId) {
            setHour((Hour) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnit(@Nullable Units Unit) {
        this.mUnit = Unit;
        synchronized(this) {
            // Bit 0x1 matches only the 0x7 mask, so a unit change refreshes the temperature text
            // but leaves the icon and hour label alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setHour(@Nullable Hour Hour) {
        this.mHour = Hour;
        synchronized(this) {
            // Bit 0x2 lies inside both masks, so a new hour refreshes the icon, the hour label and
            // the temperature text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step, so a setter called while views are
        // being updated sets a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Units mUnit = this.mUnit;
        String unitTemperature = null;
        Hour mHour = this.mHour;
        String hourTimeString = null;
        Condition__2 hourCondition = null;
        String conditionIcon = null;
        String hourTime = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (mUnit != null) {
                    // read unit.temperature
                    unitTemperature = mUnit.getTemperature();
                }


        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With no hour, hourTime stays null and String.valueOf turns it into the text
                // "null", which is what setTextTimeHour then receives.
                if (mHour != null) {
                    // read hour.condition
                    hourCondition = mHour.getCondition();
                    // read hour.time
                    hourTime = mHour.getTime();
                }
                // read hour.time.toString()
                hourTimeString = String.valueOf(hourTime);


                // conditionIcon stays null when either the hour or its condition is missing, and
                // loadImageIcon is still called with that null.
                if (hourCondition != null) {
                    // read hour.condition.icon
                    conditionIcon = hourCondition.getIcon();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingImage.loadImageIcon(this.imageView, conditionIcon);
            BindingText.setTextTimeHour(this.textView, hourTimeString);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The temperature text needs both the unit string and the whole Hour. For example,
            // after only setUnit the flags are 0x1: 0x1 & 0x6 is 0, so the icon block is skipped,
            // while 0x1 & 0x7 is nonzero, so this call runs.
            BindingText.setTextHour(this.textView2, unitTemperature, mHour);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unit
        flag 1 (0x2L): hour
        flag 2 (0x4L): null
    flag mapping end*/
}
