/*
 * Binds a visibility row: a Units value, an Hour value and a boolean time flag feed a LinearLayout
 * that holds an icon and three text views. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes the bits under the lock and
 * updates only the views whose inputs changed. Bit 0x1 is the unit, 0x2 the hour, 0x4 the time
 * flag and 0x8 a full refresh, so a mask such as 0xb (0x8|0x2|0x1) selects the work that depends
 * on unit or hour.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;

public class VisibilityItemLayoutBindingImpl extends VisibilityItemLayoutBinding {

    /**
     * Both tables are left null, so mapBindings gets no included layouts and no extra id-only
     * views to collect.
     */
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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings walks the inflated root and returns 5 view slots; the private constructor then
     * takes each view out by index.
     */
    public VisibilityItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VisibilityItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched; slot 4 is the dis text
        // view and slot 2 the icon image.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        // Clearing each tag drops the binding marker the view was found by.
        this.dis.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Links this binding to the root view so a later bind on that view finds it.
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills every view, whatever setters have been
        // called.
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
        synchronized(this) {
            // Reading and zeroing the flags under one lock means a setter that runs during this
            // pass sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.galradex.distancelandareameasure.weather.model.Units unit = mUnit;
        com.galradex.distancelandareameasure.weather.model.Hour hour = mHour;
        boolean time = mTime;
        java.lang.String unitVisibility = null;
        com.galradex.distancelandareameasure.weather.model.Condition__2 hourCondition = null;
        java.lang.String hourCondIcon = null;
        java.lang.String hourTime = null;
        java.lang.String intsTime = null;
        int timeViewTextColor = 0;
        android.graphics.drawable.Drawable mboundView0AndroidDrawableActiveTextBg210MboundView0AndroidDrawableInactiveTextBg210 = null;
        int mboundView1AndroidColorBlackMboundView1AndroidColorWhite = 0;
        int mboundView3AndroidColorBlackMboundView3AndroidColorWhite = 0;

        if ((dirtyFlags & 0xbL) != 0) {



                // A null unit leaves unitVisibility null, and the helpers below receive that null.
                if (unit != null) {
                    // read unit.visibility
                    unitVisibility = unit.getVisibility();
                }
            if ((dirtyFlags & 0xaL) != 0) {



                    // A null hour leaves the condition and time null, and a null condition leaves
                    // the icon null.
                    if (hour != null) {
                        // read hour.condition
                        hourCondition = hour.getCondition();
                        // read hour.time
                        hourTime = hour.getTime();
                    }


                    // String.valueOf on a null time yields the text "null", which is what
                    // setDateTimeWith then receives.
                    if (hourCondition != null) {
                        // read hour.condition.icon
                        hourCondIcon = hourCondition.getIcon();
                    }
                // read String.valueOf(hour.time)
                intsTime = java.lang.String.valueOf(hourTime);
            }
        }
        // Each colour is white when time is true and black otherwise, looked up per view; the
        // background switches between the active and inactive drawable the same way.
        if ((dirtyFlags & 0xcL) != 0) {


                // read time ? @android:color/white : @android:color/black
                timeViewTextColor = time ? getColorFromResource(dis, R.color.white) : getColorFromResource(dis, R.color.black);
                // read time ? @android:color/white : @android:color/black
                mboundView1AndroidColorBlackMboundView1AndroidColorWhite = time ? getColorFromResource(mboundView1, R.color.white) : getColorFromResource(mboundView1, R.color.black);
                // read time ? @android:color/white : @android:color/black
                mboundView3AndroidColorBlackMboundView3AndroidColorWhite = time ? getColorFromResource(mboundView3, R.color.white) : getColorFromResource(mboundView3, R.color.black);
            if((dirtyFlags & 0xcL) != 0) {
                if(time) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
                // read time ? @drawable/active_text_bg_210 : @drawable/inactive_text_bg_210
                mboundView0AndroidDrawableActiveTextBg210MboundView0AndroidDrawableInactiveTextBg210 = time ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.active_text_bg_210) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.inactive_text_bg_210);
        }
        // Uses the same 0xc mask as the reads above, so the colours and background written here
        // are always the ones just computed, not their defaults of 0 or null.
        if ((dirtyFlags & 0xcL) != 0) {

            this.dis.setTextColor(timeViewTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0AndroidDrawableActiveTextBg210MboundView0AndroidDrawableInactiveTextBg210);
            this.mboundView1.setTextColor(mboundView1AndroidColorBlackMboundView1AndroidColorWhite);
            this.mboundView3.setTextColor(mboundView3AndroidColorBlackMboundView3AndroidColorWhite);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Both helpers get the unit text and the whole Hour, so a change to either input
            // reruns them.
            com.galradex.distancelandareameasure.weather.utils.BindingText.visibilityDis(this.dis, unitVisibility, hour);
            com.galradex.distancelandareameasure.weather.utils.BindingText.visibility(this.mboundView3, unitVisibility, hour);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.galradex.distancelandareameasure.weather.utils.BindingImage.loadImageIcon(this.icon, hourCondIcon);
            // The two pattern strings are read from the view's resources on every hour update.
            com.galradex.distancelandareameasure.weather.utils.BindingText.setDateTimeWith(this.mboundView1, intsTime, this.mboundView1.getResources().getString(R.string.mainPatternOne), this.mboundView1.getResources().getString(R.string.patternTwo));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
