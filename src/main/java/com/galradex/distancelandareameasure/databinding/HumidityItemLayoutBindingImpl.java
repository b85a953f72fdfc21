package com.galradex.distancelandareameasure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;

/**
 * Binds an Hour into humidity_item_layout: tvOne shows the hour's time and tvTwo its humidity in
 * percent. The time flag switches the text colors and the background. Dirty bits: 0x1 unit,
 * 0x2 hour, 0x4 time, 0x8 full refresh. Humidity has no unit, so unit is kept but not read.
 */
public class HumidityItemLayoutBindingImpl extends HumidityItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HumidityItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slot 1 tvOne and slot 2 tvTwo, all found by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HumidityItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOne.setTag(null);
        this.tvTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 11, 5 and 9 are the ids of unit, hour and time.
        if (11 == variableId) {
            setUnit((com.galradex.distancelandareameasure.weather.model.Units) variable);
        }
        else if (5 == variableId) {
            setHour((com.galradex.distancelandareameasure.weather.model.Hour) variable);
        }
        else if (9 == variableId) {
            setTime((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnit(@Nullable com.galradex.distancelandareameasure.weather.model.Units Unit) {
        this.mUnit = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setHour(@Nullable com.galradex.distancelandareameasure.weather.model.Hour Hour) {
        this.mHour = Hour;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setTime(boolean Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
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
        com.galradex.distancelandareameasure.weather.model.Hour hour = mHour;
        boolean time = mTime;
        java.lang.String hourTime = null;
        java.lang.Integer hourHumidity = null;
        java.lang.String hourTimeString = null;
        int safeUnboxHourHumidity = 0;
        int tvOneTextColor = 0;
        int tvTwoTextColor = 0;
        android.graphics.drawable.Drawable mboundView0Background = null;

        // 0xa is the hour bit 0x2 plus the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
                if (hour != null) {
                    // read hour.time
                    hourTime = hour.getTime();
                    // read hour.humidity
                    hourHumidity = hour.getHumidity();
                }
                // read String.valueOf(hour.time)
                hourTimeString = java.lang.String.valueOf(hourTime);
                // read safeUnbox(hour.humidity)
                safeUnboxHourHumidity = androidx.databinding.ViewDataBinding.safeUnbox(hourHumidity);
        }
        // 0xc is the time bit 0x4 plus the full-refresh bit 0x8. The current hour gets white text
        // on the active background, the others black text on the inactive one.
        if ((dirtyFlags & 0xcL) != 0) {
                // read time ? @color/white : @color/black
                tvOneTextColor = ((time) ? (getColorFromResource(tvOne, R.color.white)) : (getColorFromResource(tvOne, R.color.black)));
                // read time ? @color/white : @color/black
                tvTwoTextColor = ((time) ? (getColorFromResource(tvTwo, R.color.white)) : (getColorFromResource(tvTwo, R.color.black)));
                // read time ? @drawable/active_text_bg_210 : @drawable/inactive_text_bg_210
                mboundView0Background = ((time) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.active_text_bg_210)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.inactive_text_bg_210)));
        }
        if ((dirtyFlags & 0xaL) != 0) {
                com.galradex.distancelandareameasure.weather.utils.BindingText.setDateTimeWith(this.tvOne, hourTimeString, this.tvOne.getResources().getString(R.string.mainPatternOne), this.tvOne.getResources().getString(R.string.patternTwo));
                com.galradex.distancelandareameasure.weather.utils.BindingText.setTextHumidity(this.tvTwo, safeUnboxHourHumidity);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
                this.tvOne.setTextColor(tvOneTextColor);
                this.tvTwo.setTextColor(tvTwoTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unit
        flag 1 (0x2L): hour
        flag 2 (0x4L): time
        flag 3 (0x8L): null
    flag mapping end*/
}
