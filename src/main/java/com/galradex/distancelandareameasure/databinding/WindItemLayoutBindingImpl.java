/*
 * Binds the wind row: a Units value, an Hour value and a time flag drive the wind text, the
 * wind-direction text, a sun or moon image, and the time label with its background. Setters store
 * a value, set bit 0x1 (unit), 0x2 (hour) or 0x4 (time) and request a rebind; invalidateAll uses
 * 0x8. executeBindings snapshots those bits, computes values per mask and writes the views. It
 * also sets higher bits in its local copy to record branches, so the image is picked first by
 * hour.isDay (bits 0x100 and 0x200) and then by the time flag.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;

public class WindItemLayoutBindingImpl extends WindItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public WindItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 5 slots: 0 the root LinearLayout, 1 the time text, 2 the image, and
        // 3 and 4 the other two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WindItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing each tag drops the binding marker the view was found by; setRootTag then links
        // this binding to the root.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Starts from the full-refresh bit so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x8, which every mask below (0xb, 0xa, 0xe, 0xc)
                // contains.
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
        if (11 == variableId) {
            setUnit((com.galradex.distancelandareameasure.weather.model.Units) variable);
        }
        else if (5 == variableId) {
            setHour((com.galradex.distancelandareameasure.weather.model.Hour) variable);
        }
        else if (9 == variableId) {
            setTime((Boolean) variable);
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
        // The snapshot and reset share one lock so a concurrent setter's bit lands in the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.galradex.distancelandareameasure.weather.model.Units unit = mUnit;
        com.galradex.distancelandareameasure.weather.model.Hour hour = mHour;
        boolean time = mTime;
        java.lang.String unitWindTwo = null;
        java.lang.String intsTime = null;
        java.lang.String hourWindDir = null;
        java.lang.String hourTime = null;
        java.lang.Integer hourIsDay = null;
        int timeViewTextColorTimeTimeviewTextColorBlackTimeTime = 0;
        int mboundView4AndroidColorBlackMboundView4AndroidColorWhite = 0;
        android.graphics.drawable.Drawable timeTextViewBackgroundTimeActiveHTimeTimeviewTimeInactiveH = null;
        android.graphics.drawable.Drawable mboundView0AndroidDrawableActiveHOneMboundView0AndroidDrawableInactiveHOne = null;
        int mboundView3AndroidColorWhiteMboundView3AndroidColorBlack = 0;
        android.graphics.drawable.Drawable hourIsDayImageViewAndroidDrawableActiveMoonHourIsDayImageViewAndroidDrawableInactiveMoon = null;
        android.graphics.drawable.Drawable hourIsDayImageViewAndroidDrawableActiveMoonHourIsDayNullNullImageViewAndroidDrawableInactiveSunHourIsDayImageViewAndroidDrawableInactiveMoonImageViewAndroidDrawableActiveSun = null;
        android.graphics.drawable.Drawable imageViewAndroidDrawableActiveSunImageViewAndroidDrawableInactiveSun = null;
        boolean hourIsDayNull = false;

        // A null unit passes a null wind string to windTwo.
        if ((dirtyFlags & 0xbL) != 0) {



                if (unit != null) {
                    // read unit.wind
                    unitWindTwo = unit.getWind();
                }
        }
        // A null hour leaves the direction null and turns the time into the text "null" through
        // String.valueOf.
        if ((dirtyFlags & 0xaL) != 0) {



                if (hour != null) {
                    // read hour.windDir
                    hourWindDir = hour.getWindDir();
                    // read hour.time
                    hourTime = hour.getTime();
                }

                // read String.valueOf(hour.time)
                intsTime = java.lang.String.valueOf(hourTime);
        }
        // Reads isDay and records the branch: 0x200 when it unboxes to 0, 0x100 otherwise.
        // safeUnbox turns a null isDay into 0, so a missing value picks the moon. This runs before
        // the 0xc group so the branch checks there see these bits.
        if ((dirtyFlags & 0xeL) != 0) {

                if (hour != null) {
                    // read hour.isDay
                    hourIsDay = hour.getIsDay();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(ViewDataBinding.safeUnbox(hourIsDay) == 0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read ViewDataBinding.safeUnbox(hour.isDay) == 0
                hourIsDayNull = ViewDataBinding.safeUnbox(hourIsDay) == 0;
        }
        // The time label text is black when time is true and white otherwise, while the fourth
        // text view and the third are the reverse; the time label and row backgrounds switch
        // between active and inactive drawables.
        if ((dirtyFlags & 0xcL) != 0) {


                // read time ? @android:color/black : @android:color/white
                timeViewTextColorTimeTimeviewTextColorBlackTimeTime = time ? getColorFromResource(timeText, R.color.black) : getColorFromResource(timeText, R.color.white);
                // read time ? @android:color/white : @android:color/black
                mboundView4AndroidColorBlackMboundView4AndroidColorWhite = time ? getColorFromResource(mboundView4, R.color.white) : getColorFromResource(mboundView4, R.color.black);
            if((dirtyFlags & 0xcL) != 0) {
                if(time) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x200L) != 0) {
                if(time) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x100L) != 0) {
                if(time) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read time ? @drawable/time_active_h : @drawable/time_inactive_h
                timeTextViewBackgroundTimeActiveHTimeTimeviewTimeInactiveH = time ? androidx.appcompat.content.res.AppCompatResources.getDrawable(timeText.getContext(), R.drawable.time_active_h) : androidx.appcompat.content.res.AppCompatResources.getDrawable(timeText.getContext(), R.drawable.time_inactive_h);
                // read time ? @drawable/active_h_one : @drawable/inactive_h_one
                mboundView0AndroidDrawableActiveHOneMboundView0AndroidDrawableInactiveHOne = time ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.active_h_one) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.inactive_h_one);
                // read time ? @android:color/white : @android:color/black
                mboundView3AndroidColorWhiteMboundView3AndroidColorBlack = time ? getColorFromResource(mboundView3, R.color.white) : getColorFromResource(mboundView3, R.color.black);
        }
        // Moon branch: active_moon when time is true, inactive_moon otherwise.
        if ((dirtyFlags & 0x200L) != 0) {


                // read time ? @drawable/active_moon : @drawable/inactive_moon
                hourIsDayImageViewAndroidDrawableActiveMoonHourIsDayImageViewAndroidDrawableInactiveMoon = time ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.active_moon) : androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.inactive_moon);
        }
        // Sun branch: active_sun or inactive_sun by the same time flag.
        if ((dirtyFlags & 0x100L) != 0) {


                // read time ? @drawable/active_sun : @drawable/inactive_sun
                imageViewAndroidDrawableActiveSunImageViewAndroidDrawableInactiveSun = time ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.active_sun) : androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.inactive_sun);
        }

        // Only one branch bit is set per pass, so only one drawable was loaded and the other stays
        // null unused. Example: isDay 1 with time false sets 0x100, loads inactive_sun and shows
        // it.
        if ((dirtyFlags & 0x300L) != 0) {

            // moon when hour.isDay == 0, sun otherwise
            if(hourIsDayNull) {
                hourIsDayImageViewAndroidDrawableActiveMoonHourIsDayNullNullImageViewAndroidDrawableInactiveSunHourIsDayImageViewAndroidDrawableInactiveMoonImageViewAndroidDrawableActiveSun = hourIsDayImageViewAndroidDrawableActiveMoonHourIsDayImageViewAndroidDrawableInactiveMoon;
            }
            else {
                hourIsDayImageViewAndroidDrawableActiveMoonHourIsDayNullNullImageViewAndroidDrawableInactiveSunHourIsDayImageViewAndroidDrawableInactiveMoonImageViewAndroidDrawableActiveSun = imageViewAndroidDrawableActiveSunImageViewAndroidDrawableInactiveSun;
            }
        }
        // Runs on hour, time or full refresh, the same cases that set a branch bit, so the image
        // set here is always the one just chosen.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, hourIsDayImageViewAndroidDrawableActiveMoonHourIsDayNullNullImageViewAndroidDrawableInactiveSunHourIsDayImageViewAndroidDrawableInactiveMoonImageViewAndroidDrawableActiveSun);
        }
        // Applies the colours and backgrounds under the same 0xc mask that computed them.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0AndroidDrawableActiveHOneMboundView0AndroidDrawableInactiveHOne);
            this.mboundView3.setTextColor(mboundView3AndroidColorWhiteMboundView3AndroidColorBlack);
            this.mboundView4.setTextColor(mboundView4AndroidColorBlackMboundView4AndroidColorWhite);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.timeText, timeTextViewBackgroundTimeActiveHTimeTimeviewTimeInactiveH);
            this.timeText.setTextColor(timeViewTextColorTimeTimeviewTextColorBlackTimeTime);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // windTwo gets both the unit string and the whole Hour, so either change reruns it.
            com.galradex.distancelandareameasure.weather.utils.BindingText.windTwo(this.mboundView3, unitWindTwo, hour);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The direction text goes in as is; the time label is formatted with two pattern
            // strings read from its resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, hourWindDir);
            com.galradex.distancelandareameasure.weather.utils.BindingText.setDateTimeWith(this.timeText, intsTime, this.timeText.getResources().getString(R.string.mainPatternOne), this.timeText.getResources().getString(R.string.patternTwo));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
