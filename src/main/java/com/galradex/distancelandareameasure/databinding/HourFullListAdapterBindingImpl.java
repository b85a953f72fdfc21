/*
 * Implements the hour_full_list_adapter binding by pushing an Hour and Units into the row's views.
 * The constructor maps the layout's views into a six-slot array, clears their tags and calls
 * invalidateAll so the first pass binds everything. Each setter ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings snapshots and clears those bits under the lock, reads only
 * the values the bits require, and hands them to the BindingImage and BindingText helpers.
 */
package com.galradex.distancelandareameasure.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.weather.model.HourCondition;
import com.galradex.distancelandareameasure.weather.model.Hour;
import com.galradex.distancelandareameasure.weather.model.Units;
import com.galradex.distancelandareameasure.weather.utils.BindingImage;
import com.galradex.distancelandareameasure.weather.utils.BindingText;

public class HourFullListAdapterBindingImpl extends HourFullListAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no bound expression get fixed slots 4 and 5; slots 0 to 3 hold the
        // root, the two text views and the image that bindings write to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.main_ll, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public HourFullListAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, indices 0 through 5, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HourFullListAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears the tag each bound view carried for view mapping, once its reference is stored.
        this.imageViewTwo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone forces a full pass, since 0x4 & 0x7 and 0x4 & 0x6 are both
                // non-zero, so every block in executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some value changed since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller learns this layout has no such variable; a known
        // id with a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 11: unit, 5: hour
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
            // For example, setUnit on a clean binding leaves the flags at 0x1, which later runs
            // only the temperature text block.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that property 11 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setHour(@Nullable Hour Hour) {
        this.mHour = Hour;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never marks
        // anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs after this point sets bits for the
            // next pass instead of being wiped out.
            mDirtyFlags = 0;
        }
        java.lang.String unitTemp = null;
        Units unit = mUnit;
        java.lang.String hourConditionIcon = null;
        HourCondition hourCondition = null;
        java.lang.String hourTime = null;
        java.lang.String hourTimeText = null;
        Hour hour = mHour;

        // With flags 0x1 (only unit changed), unitTemp is read, but 0x1 & 0x6 is zero, so the hour
        // values below stay null and are not used.
        if ((dirtyFlags & 0x7L) != 0) {
                if (unit != null) {
                    // read unit.temperature
                    unitTemp = unit.getTemperature();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (hour != null) {
                        // read hour.condition and hour.time
                        hourCondition = hour.getCondition();
                        hourTime = hour.getTime();
                    }
                    if (hourCondition != null) {
                        // read hour.condition.icon
                        hourConditionIcon = hourCondition.getIcon();
                    }
                    // String.valueOf turns a null time into the text "null", so the helper never
                    // gets a null here.
                    hourTimeText = String.valueOf(hourTime);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs only when hour changed or on a full pass; a unit-only change leaves the icon
            // and time text untouched.
            BindingImage.loadImageIcon(this.imageViewTwo, hourConditionIcon);
            BindingText.setDateTimeWith(this.mboundView1, hourTimeText, this.mboundView1.getResources().getString(R.string.mainPatternOne), this.mboundView1.getResources().getString(R.string.patternTwo));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any dirty bit and passes mHour directly, which may be null, since the
            // temperature text depends on both unit and hour.
            BindingText.setTextHour(this.mboundView2, unitTemp, hour);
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
