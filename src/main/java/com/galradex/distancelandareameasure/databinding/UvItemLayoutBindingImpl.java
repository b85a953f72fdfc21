/*
 * Concrete binding for uv_item_layout that pushes an hour's UV value, icon and time into the
 * item's views and switches colours and background on the time flag. Setters store values and set
 * bits in mDirtyFlags; executeBindings later takes and clears those bits in one synchronized step
 * and refreshes only the view groups whose inputs changed. Bit 0x2 covers hour-derived content,
 * 0x4 covers the time-dependent styling, and 0x8, set by invalidateAll, forces both.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;

public class UvItemLayoutBindingImpl extends UvItemLayoutBinding {

    /**
     * Both are null, so mapBindings has no included layouts or id-only views to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public UvItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of binding slots: the root and four child views, matching indexes 0
        // to 4 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UvItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, so refreshes come through the
        // setters and invalidateAll rather than through field observation.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        this.dis.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts with only bit 0x8 set, so the first executeBindings passes both the 0xa and 0xc
        // masks and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits; 0x8 alone still satisfies
                // both masks checked in executeBindings.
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
        // Ids 11, 5 and 9 route to the unit, hour and time setters; any other id returns false,
        // telling the caller that this layout has no such variable.
        if (11 == variableId) {
            setUnit((com.galradex.distancelandareameasure.weather.model.Units) variable);
        }
        else if (5 == variableId) {
            setHour((com.galradex.distancelandareameasure.weather.model.Hour) variable);
        }
        else if (9 == variableId) {
            // Casting to boolean unboxes a Boolean, so passing null here throws a
            // NullPointerException.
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
    }
    @Override
    public void setHour(@Nullable com.galradex.distancelandareameasure.weather.model.Hour Hour) {
        this.mHour = Hour;
        synchronized(this) {
            // Marks hour-derived content as stale; the views change only when the scheduled rebind
            // runs executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setTime(boolean Time) {
        this.mTime = Time;
        synchronized(this) {
            // Bit 0x4 alone selects the colour and background updates and leaves the hour-derived
            // text and icon untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means setters called during this pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galradex.distancelandareameasure.weather.model.Hour hour = mHour;
        double safeUnboxUv = 0;
        java.lang.String weatherIcon = null;
        boolean time = mTime;
        java.lang.Double uv = null;
        java.lang.String hourTime = null;
        com.galradex.distancelandareameasure.weather.model.Condition condition = null;
        java.lang.String hourTimeMString = null;

        // 0xa is hour (0x2) or full invalidation (0x8); for example, after only setTime,
        // dirtyFlags is 0x4 and this block is skipped.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null hour, condition, time and uv stay null, so the icon receives null,
                // the time becomes the text "null", and safeUnbox turns the missing uv into 0.0.
                if (hour != null) {
                    // read hour.condition
                    condition = hour.getCondition();
                    // read hour.time
                    hourTime = hour.getTime();
                    // read hour.uv
                    uv = hour.getUv();
                }


                if (condition != null) {
                    // read hour.condition.icon
                    weatherIcon = condition.getIcon();
                }


                // read String.valueOf(hour.time)
                hourTimeMString = java.lang.String.valueOf(hourTime);


                // read safeUnbox(hour.uv)
                safeUnboxUv = androidx.databinding.ViewDataBinding.safeUnbox(uv);
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (time) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                if (time) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
        }

        int disTextColor = 0;
        int mboundView1TextColor = 0;
        android.graphics.drawable.Drawable mboundView0Background = null;
        int mboundView3TextColor = 0;

        // 0xc is time (0x4) or full invalidation; when time is true every text colour is white and
        // the background is the active drawable, otherwise black and the inactive drawable.
        if ((dirtyFlags & 0xcL) != 0) {



                    // read time ? @color/white : @color/black
                    disTextColor = ((time) ? (getColorFromResource(dis, R.color.white)) : (getColorFromResource(dis, R.color.black)));
                    // read time ? @color/white : @color/black
                    mboundView1TextColor = ((time) ? (getColorFromResource(mboundView1, R.color.white)) : (getColorFromResource(mboundView1, R.color.black)));
                    // read time ? @drawable/active_text_bg_210 : @drawable/inactive_text_bg_210
                    mboundView0Background = ((time) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.active_text_bg_210)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.inactive_text_bg_210)));
                    // read time ? @color/white : @color/black
                    mboundView3TextColor = ((time) ? (getColorFromResource(mboundView3, R.color.white)) : (getColorFromResource(mboundView3, R.color.black)));
        }


        if ((dirtyFlags & 0xaL) != 0) {

                com.galradex.distancelandareameasure.weather.utils.BindingText.setTextUVIndexDis(this.dis, safeUnboxUv);
                com.galradex.distancelandareameasure.weather.utils.BindingImage.loadImageIcon(this.icon, weatherIcon);
                // The two pattern strings are read from resources on each pass through this block
                // and passed to setDateTimeWith together with the hour's time text.
                com.galradex.distancelandareameasure.weather.utils.BindingText.setDateTimeWith(this.mboundView1, hourTimeMString, this.mboundView1.getResources().getString(R.string.mainPatternOne), this.mboundView1.getResources().getString(R.string.patternTwo));
                com.galradex.distancelandareameasure.weather.utils.BindingText.setTextUVIndexInfo(this.mboundView3, safeUnboxUv);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                this.dis.setTextColor(disTextColor);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
                this.mboundView1.setTextColor(mboundView1TextColor);
                this.mboundView3.setTextColor(mboundView3TextColor);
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
