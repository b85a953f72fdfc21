/*
 * Binds one hourly weather entry to a row of views, showing one of two alternative blocks by a
 * type number and switching the row between an active and an inactive look by a boolean. Each
 * setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object lock, then refreshes only the view groups
 * whose mask overlaps them. Bits 0x1, 0x2, 0x4 and 0x8 stand for unit, type, hour and time, and
 * 0x10 marks a full refresh. Text formatting and icon loading are handed to BindingText and
 * BindingImage.
 */
package com.galradex.distancelandareameasure.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.weather.model.Condition;
import com.galradex.distancelandareameasure.weather.model.Hour;
import com.galradex.distancelandareameasure.weather.model.Units;
import com.galradex.distancelandareameasure.weather.utils.BindingImage;
import com.galradex.distancelandareameasure.weather.utils.BindingText;

/**
 * Views declared in the base class come from slots of the mapped array. The eight TextViews
 * declared here sit in the odd slots 9 to 23 and are held only by this class.
 */
public class HourItemLayoutBindingImpl extends HourItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No other layout's binding is nested in this one, so there are no included layouts to
        // describe.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the view with id mphOne is found by its id. It goes to slot 24, the last of the 25
        // slots passed to mapBindings, and is the LinearLayout that the base constructor receives
        // from bindings[24].
        sViewsWithIds.put(R.id.mphOne, 24);
    }
    // views
    @NonNull
    private final android.widget.TextView windDirTwoView;
    /**
     * These TextViews are kept here rather than in the base class, so only this class sets their
     * text and colours.
     */
    @NonNull
    private final android.widget.TextView conditionTwoView;
    @NonNull
    private final android.widget.TextView tempTwoView;
    @NonNull
    private final android.widget.TextView precipTwoView;
    @NonNull
    private final android.widget.TextView humidityTwoView;
    @NonNull
    private final android.widget.TextView windTwoView;
    @NonNull
    private final android.widget.TextView dewTwoView;
    @NonNull
    private final android.widget.TextView timeTwoView;

    public HourItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated hierarchy into a 25-slot array, one slot per view index 0 to 24,
        // before the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private HourItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; none are tracked, which is why
        // onFieldChange returns false. The casts must match the view types at each slot index, or
        // a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[6]
            );
        this.dateTwo.setTag(null);
        this.dewImage.setTag(null);
        this.disOne.setTag(null);
        this.humidityImage.setTag(null);
        this.imageView.setTag(null);
        this.imageViewTwo.setTag(null);
        this.windDirTwoView = (android.widget.TextView) bindings[11];
        this.windDirTwoView.setTag(null);
        this.conditionTwoView = (android.widget.TextView) bindings[13];
        this.conditionTwoView.setTag(null);
        this.tempTwoView = (android.widget.TextView) bindings[15];
        this.tempTwoView.setTag(null);
        this.precipTwoView = (android.widget.TextView) bindings[17];
        this.precipTwoView.setTag(null);
        this.humidityTwoView = (android.widget.TextView) bindings[19];
        this.humidityTwoView.setTag(null);
        this.windTwoView = (android.widget.TextView) bindings[21];
        this.windTwoView.setTag(null);
        this.dewTwoView = (android.widget.TextView) bindings[23];
        this.dewTwoView.setTag(null);
        this.timeTwoView = (android.widget.TextView) bindings[9];
        this.timeTwoView.setTag(null);
        this.precipImage.setTag(null);
        // rootId comes from slot 0, the outermost LinearLayout, and setRootTag then tags root with
        // this binding so it can be looked up from the root view.
        this.rootId.setTag(null);
        this.tempIcon.setTag(null);
        this.tempOne.setTag(null);
        this.timeText.setTag(null);
        this.typeOne.setTag(null);
        this.typeTwo.setTag(null);
        this.windDirOne.setTag(null);
        this.windImage.setTag(null);
        this.windOne.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting value of mDirtyFlags with 0x10 and
        // schedules the first pass, so every view group is filled once with whatever values the
        // variables hold, even before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough: 0x10 alone is included in every mask
                // executeBindings tests (0x15, 0x14, 0x12, 0x18), so any pending bits are covered.
                mDirtyFlags = 0x10L;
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
        else if (10 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setHour((com.galradex.distancelandareameasure.weather.model.Hour) variable);
        }
        else if (9 == variableId) {
            setTime((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnit(@Nullable com.galradex.distancelandareameasure.weather.model.Units Unit) {
        // Each setter writes its field first and then sets its bit under the lock, so the value is
        // stored before a pass can see the bit. Unit's bit 0x1 falls only under mask 0x15, so
        // changing units rewrites the six unit-dependent texts but not times, icons or conditions.
        this.mUnit = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // requestRebind schedules executeBindings rather than running it now, so several setters
        // called in a row are usually applied in one pass.
        super.requestRebind();
    }
    @Override
    public void setType(int Type) {
        // Bit 0x2 is tested only by the 0x12 visibility step.
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setHour(@Nullable com.galradex.distancelandareameasure.weather.model.Hour Hour) {
        // Bit 0x4 reaches both the 0x14 hour-text step and the 0x15 unit-and-hour step.
        this.mHour = Hour;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setTime(boolean Time) {
        // Bit 0x8 is tested only by the 0x18 colour and drawable step.
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the clear happen together under the lock, so a setter that runs during this
        // pass sets its bit on the cleared field and gets a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read into locals once, outside the lock, so every step of this pass works
        // from the same values.
        Units unit = mUnit;
        int type = mType;
        Hour hour = mHour;
        boolean time = mTime;

        String unitTemperature = null;
        String unitWind = null;
        String unitPrecipitation = null;
        String hourWindDir = null;
        String hourConditionText = null;
        String hourConditionIcon = null;
        String hourTimeText = null;
        int hourHumidity = 0;

        if ((dirtyFlags & 0x15L) != 0) {

            // Unit strings stay null when unit is null and are still passed on to BindingText in
            // the 0x15 step.
            if (unit != null) {
                // read unit.wind
                unitWind = unit.getWind();
                // read unit.precipitation
                unitPrecipitation = unit.getPrecipitation();
                // read unit.temperature
                unitTemperature = unit.getTemperature();
            }

            // Hour fields are read only when hour or a full refresh is dirty. On a unit-only pass
            // they keep their defaults, and this is harmless because the 0x14 writes that use them
            // are skipped on that pass.
            if ((dirtyFlags & 0x14L) != 0) {
                Integer hourHumidityValue = null;
                Condition hourCondition = null;
                String hourTime = null;

                // With a null hour every read stays null. safeUnbox then yields humidity 0, and
                // String.valueOf on a null time yields the text "null", which is what the time
                // views receive.
                if (hour != null) {
                    // read hour.humidity
                    hourHumidityValue = hour.getHumidity();
                    // read hour.windDir
                    hourWindDir = hour.getWindDir();
                    // read hour.condition
                    hourCondition = hour.getCondition();
                    // read hour.time
                    hourTime = hour.getTime();
                }

                // read (hour.humidity)
                hourHumidity = ViewDataBinding.safeUnbox(hourHumidityValue);
                // read String.valueOf(hour.time)
                hourTimeText = String.valueOf(hourTime);

                // Icon and condition text stay null when the hour has no condition.
                if (hourCondition != null) {
                    // read hour.condition.icon
                    hourConditionIcon = hourCondition.getIcon();
                    // read hour.condition.text
                    hourConditionText = hourCondition.getText();
                }
            }
        }

        int typeOneVisibility = 0;
        int typeTwoVisibility = 0;

        // A type of 1 shows typeOne and a type of 2 shows typeTwo. Any other value, such as 0 or
        // 3, hides both with GONE, so the two blocks are never visible together.
        if ((dirtyFlags & 0x12L) != 0) {

                // read type == 2
                boolean typeIsTwo = type == 2;
                // read type == 1
                boolean typeIsOne = type == 1;
            // mark the branch taken by each type expression
            if((dirtyFlags & 0x12L) != 0) {
                // These high branch bits are set only in the local copy for this pass and are not
                // written back to mDirtyFlags.
                if(typeIsTwo) {
                        dirtyFlags |= 0x10000000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(typeIsOne) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }

                // read type == 2 ? View.VISIBLE : View.GONE
                typeTwoVisibility = ((typeIsTwo) ? (View.VISIBLE) : (View.GONE));
                // read type == 1 ? View.VISIBLE : View.GONE
                typeOneVisibility = ((typeIsOne) ? (View.VISIBLE) : (View.GONE));
        }

        int tempOneTextColor = 0;
        int windDirOneTextColor = 0;
        int tempTwoTextColor = 0;
        int windTwoTextColor = 0;
        int precipTwoTextColor = 0;
        int timeTwoTextColor = 0;
        int timeTextTextColor = 0;
        int disOneTextColor = 0;
        int humidityTwoTextColor = 0;
        int windDirTwoTextColor = 0;
        int windOneTextColor = 0;
        int dewTwoTextColor = 0;
        int conditionTwoTextColor = 0;
        int dateTwoTextColor = 0;
        Drawable precipImageDrawable = null;
        Drawable timeTextBackground = null;
        Drawable dewImageDrawable = null;
        Drawable tempIconDrawable = null;
        Drawable dateTwoBackground = null;
        Drawable windImageDrawable = null;
        Drawable typeOneBackground = null;
        Drawable typeTwoBackground = null;
        Drawable humidityImageDrawable = null;

        // When time is true the row takes the active look: active icons and backgrounds, white
        // text, and black text on timeText and dateTwo. When false, each of these flips to its
        // inactive counterpart.
        if ((dirtyFlags & 0x18L) != 0) {

                // mark the branch taken by each time expression
                if((dirtyFlags & 0x18L) != 0) {
                    if(time) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags |= 0x10000000000L;
                            dirtyFlags |= 0x40000000000L;
                            dirtyFlags |= 0x100000000000L;
                            dirtyFlags |= 0x400000000000L;
                            dirtyFlags |= 0x1000000000000L;
                            dirtyFlags |= 0x4000000000000L;
                            dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x2000000000L;
                            dirtyFlags |= 0x8000000000L;
                            dirtyFlags |= 0x20000000000L;
                            dirtyFlags |= 0x80000000000L;
                            dirtyFlags |= 0x200000000000L;
                            dirtyFlags |= 0x800000000000L;
                            dirtyFlags |= 0x2000000000000L;
                            dirtyFlags |= 0x20000000000000L;
                    }
                }

                // Colours are resolved through the context of the view they are set on.
                tempOneTextColor = ((time) ? (getColorFromResource(tempOne, R.color.white)) : (getColorFromResource(tempOne, R.color.black)));

                precipImageDrawable = ((time) ? (AppCompatResources.getDrawable(precipImage.getContext(), R.drawable.precipitation_active_icon)) : (AppCompatResources.getDrawable(precipImage.getContext(), R.drawable.precipitation_inactive_icon)));

                timeTextBackground = AppCompatResources.getDrawable(timeText.getContext(), (time) ? R.drawable.time_active_h : R.drawable.time_inactive_h);

                dewImageDrawable = ((time) ? (AppCompatResources.getDrawable(dewImage.getContext(), R.drawable.dew_point_active_icon)) : (AppCompatResources.getDrawable(dewImage.getContext(), R.drawable.dew_point_inactive_icon)));

                windDirOneTextColor = getColorFromResource(windDirOne, (time) ? R.color.white : R.color.black);

                tempIconDrawable = ((time) ? (AppCompatResources.getDrawable(tempIcon.getContext(), R.drawable.temperature_active_icon)) : (AppCompatResources.getDrawable(tempIcon.getContext(), R.drawable.temperature_inactive_icon)));

                tempTwoTextColor = ((time) ? (getColorFromResource(tempTwoView, R.color.white)) : (getColorFromResource(tempTwoView, R.color.black)));

                dateTwoBackground = ((time) ? (AppCompatResources.getDrawable(dateTwo.getContext(), R.drawable.date_active_bg_two)) : (AppCompatResources.getDrawable(dateTwo.getContext(), R.drawable.date_inactive_bg_two)));

                windTwoTextColor = ((time) ? (getColorFromResource(windTwoView, R.color.white)) : (getColorFromResource(windTwoView, R.color.black)));

                windImageDrawable = ((time) ? (AppCompatResources.getDrawable(windImage.getContext(), R.drawable.wind_active_icon)) : (AppCompatResources.getDrawable(windImage.getContext(), R.drawable.wind_inactive_icon)));

                precipTwoTextColor = ((time) ? (getColorFromResource(precipTwoView, R.color.white)) : (getColorFromResource(precipTwoView, R.color.black)));

                timeTwoTextColor = ((time) ? (getColorFromResource(timeTwoView, R.color.white)) : (getColorFromResource(timeTwoView, R.color.black)));

                // the time label is inverted: black when active, white otherwise
                timeTextTextColor = ((time) ? (getColorFromResource(timeText, R.color.black)) : (getColorFromResource(timeText, R.color.white)));

                disOneTextColor = getColorFromResource(disOne, (time) ? R.color.white : R.color.black);

                // typeOne and typeTwo each have their own blue (active) and white (inactive)
                // background, so whichever block the type shows matches the row's state.
                typeOneBackground = ((time) ? (AppCompatResources.getDrawable(typeOne.getContext(), R.drawable.effect_activ_hour_blue)) : (AppCompatResources.getDrawable(typeOne.getContext(), R.drawable.effect_activ_hour_white)));

                humidityTwoTextColor = ((time) ? (getColorFromResource(humidityTwoView, R.color.white)) : (getColorFromResource(humidityTwoView, R.color.black)));

                windDirTwoTextColor = ((time) ? (getColorFromResource(windDirTwoView, R.color.white)) : (getColorFromResource(windDirTwoView, R.color.black)));

                windOneTextColor = ((time) ? (getColorFromResource(windOne, R.color.white)) : (getColorFromResource(windOne, R.color.black)));

                typeTwoBackground = ((time) ? (AppCompatResources.getDrawable(typeTwo.getContext(), R.drawable.effect_activ_hour_blue_two)) : (AppCompatResources.getDrawable(typeTwo.getContext(), R.drawable.effect_activ_hour_white_two)));

                humidityImageDrawable = ((time) ? (AppCompatResources.getDrawable(humidityImage.getContext(), R.drawable.humidity__active_icon)) : (AppCompatResources.getDrawable(humidityImage.getContext(), R.drawable.humidity__inactive_icon)));

                dewTwoTextColor = ((time) ? (getColorFromResource(dewTwoView, R.color.white)) : (getColorFromResource(dewTwoView, R.color.black)));

                conditionTwoTextColor = ((time) ? (getColorFromResource(conditionTwoView, R.color.white)) : (getColorFromResource(conditionTwoView, R.color.black)));

                // the date label is inverted: black when active, white otherwise
                dateTwoTextColor = ((time) ? (getColorFromResource(dateTwo, R.color.black)) : (getColorFromResource(dateTwo, R.color.white)));
        }
        // The mask here must stay equal to the one that computed these values (0x18). Otherwise
        // the default null drawables and zero colours would be written onto the views.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapter.setBackground(this.dateTwo, dateTwoBackground);
            this.dateTwo.setTextColor(dateTwoTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.dewImage, dewImageDrawable);
            this.disOne.setTextColor(disOneTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.humidityImage, humidityImageDrawable);
            this.windDirTwoView.setTextColor(windDirTwoTextColor);
            this.conditionTwoView.setTextColor(conditionTwoTextColor);
            this.tempTwoView.setTextColor(tempTwoTextColor);
            this.precipTwoView.setTextColor(precipTwoTextColor);
            this.humidityTwoView.setTextColor(humidityTwoTextColor);
            this.windTwoView.setTextColor(windTwoTextColor);
            this.dewTwoView.setTextColor(dewTwoTextColor);
            this.timeTwoView.setTextColor(timeTwoTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.precipImage, precipImageDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.tempIcon, tempIconDrawable);
            this.tempOne.setTextColor(tempOneTextColor);
            ViewBindingAdapter.setBackground(this.timeText, timeTextBackground);
            this.timeText.setTextColor(timeTextTextColor);
            ViewBindingAdapter.setBackground(this.typeOne, typeOneBackground);
            ViewBindingAdapter.setBackground(this.typeTwo, typeTwoBackground);
            this.windDirOne.setTextColor(windDirOneTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.windImage, windImageDrawable);
            this.windOne.setTextColor(windOneTextColor);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // dateTwo and timeTwoView receive the same time text and the same mainPatternOne
            // string; they differ only in patternOne versus patternTwo.
            BindingText.setDateTimeWith(this.dateTwo, hourTimeText, this.dateTwo.getResources().getString(R.string.mainPatternOne), this.dateTwo.getResources().getString(R.string.patternOne));
            TextViewBindingAdapter.setText(this.disOne, hourConditionText);
            // Both image views load the same condition icon, which may be null when the condition
            // is missing.
            BindingImage.loadImageIcon(this.imageView, hourConditionIcon);
            BindingImage.loadImageIcon(this.imageViewTwo, hourConditionIcon);
            TextViewBindingAdapter.setText(this.windDirTwoView, hourWindDir);
            TextViewBindingAdapter.setText(this.conditionTwoView, hourConditionText);
            // Humidity is passed as the unboxed int, so a missing value arrives as 0.
            BindingText.setTextHumidity(this.humidityTwoView, hourHumidity);
            BindingText.setDateTimeWith(this.timeTwoView, hourTimeText, this.timeTwoView.getResources().getString(R.string.mainPatternOne), this.timeTwoView.getResources().getString(R.string.patternTwo));
            BindingText.setTextTimeHour(this.timeText, hourTimeText);
            TextViewBindingAdapter.setText(this.windDirOne, hourWindDir);
        }
        // These helpers take the whole hour plus a unit string, so they rerun when either unit or
        // hour changes. With a null hour or null units they are still called, with nulls.
        if ((dirtyFlags & 0x15L) != 0) {
            BindingText.setTextHour(this.tempTwoView, unitTemperature, hour);
            BindingText.precipitationHour(this.precipTwoView, unitPrecipitation, hour);
            BindingText.windTwo(this.windTwoView, unitWind, hour);
            BindingText.setTextHourDew(this.dewTwoView, unitTemperature, hour);
            BindingText.setTextHour(this.tempOne, unitTemperature, hour);
            BindingText.windTwo(this.windOne, unitWind, hour);
        }
        // Visibility is written only when type is dirty or a full refresh is pending, so later
        // changes to time or hour leave the chosen block as it was.
        if ((dirtyFlags & 0x12L) != 0) {
            this.typeOne.setVisibility(typeOneVisibility);
            this.typeTwo.setVisibility(typeTwoVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
