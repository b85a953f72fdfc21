/*
 * Binds a Forecastday and a Units object onto a day row: a condition icon, a formatted date text
 * and an average temperature text. setUnit, setForecast and setVariable each store a value, set a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the object's lock, then updates only the views that the set bits affect. The constructor fills a
 * six-slot view array, clears the view tags and calls invalidateAll so that the first pass sets
 * every view.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;

public class DayFullListAdapterBindingImpl extends DayFullListAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that are reached only by id to slots in the bindings array: the card
     * view goes to slot 4 and the main layout to slot 5. The private constructor reads those two
     * slots back.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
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
    // 0x1: unit, 0x2: forecast, 0x4: invalidate all
    private long mDirtyFlags = -1L;

    public DayFullListAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 entries. Slots 0 to 3 hold the root, the two text views and the image,
        // and slots 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DayFullListAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
        );
        // Each view that receives data has its tag cleared, and setRootTag then ties this binding
        // to the root view.
        this.imageViewTwo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the 0x4 bit, so the first executeBindings pass runs both the 0x7 and the 0x6
        // branches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned, not ORed. Any pending unit or forecast bits are replaced by
            // 0x4, which still passes both masks, so no update is skipped.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than the two handled, so the caller can tell that this
        // layout has no such variable.
        boolean variableSet = true;
        // 11: unit, 4: forecast
        if (11 == variableId) {
            setUnit((com.galradex.distancelandareameasure.weather.model.Units) variable);
        } else if (4 == variableId) {
            setForecast((com.galradex.distancelandareameasure.weather.model.Forecastday) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUnit(@Nullable com.galradex.distancelandareameasure.weather.model.Units Unit) {
        // Setting 0x1 re-runs only the temperature text. The icon and date change only on 0x2 or
        // 0x4.
        this.mUnit = Unit;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setForecast(@Nullable com.galradex.distancelandareameasure.weather.model.Forecastday Forecast) {
        // The 0x2 bit passes both masks, because the temperature text also reads forecast.day.
        this.mForecast = Forecast;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed together under the lock, so a setter that runs during
        // this pass marks fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galradex.distancelandareameasure.weather.model.Units unit = mUnit;
        com.galradex.distancelandareameasure.weather.model.Forecastday forecast = mForecast;
        com.galradex.distancelandareameasure.weather.model.Day forecastDay = null;
        java.lang.String forecastDate = null;
        java.lang.String unitTemperature = null;
        java.lang.String forecastForecastDayConditionIcon = null;

        // Example: flags of 0x1 (unit only) pass this test but fail the 0x6 test. Only
        // unitTemperature and forecastDay are read, and only the temperature text is reset.
        if ((dirtyFlags & 0x7L) != 0) {
            // read unit.temperature
            unitTemperature = ((unit) != null) ? unit.getTemperature() : null;
            // read forecast.day
            forecastDay = ((forecast) != null) ? forecast.getDay() : null;
            if ((dirtyFlags & 0x6L) != 0) {
                // read forecast.day.condition
                com.galradex.distancelandareameasure.weather.model.Condition__1 forecastDayCondition =
                        ((forecastDay) != null) ? forecastDay.getCondition() : null;
                // read forecast.day.condition.icon
                forecastForecastDayConditionIcon = ((forecastDayCondition) != null) ? forecastDayCondition.getIcon() : null;
                // read String.valueOf(forecast.date)
                forecastDate = String.valueOf(((forecast) != null) ? forecast.getDate() : null);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The icon and date views are touched only when the forecast changed or everything was
            // invalidated. A unit-only change leaves them as they were.
            com.galradex.distancelandareameasure.weather.utils.BindingImage.loadImageIcon(this.imageViewTwo, forecastForecastDayConditionIcon);
            com.galradex.distancelandareameasure.weather.utils.BindingText.setDateTimeWith(this.mboundView1, forecastDate, this.mboundView1.getResources().getString(R.string.mainPatternTwo), this.mboundView1.getResources().getString(R.string.patternThree));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The whole forecastDay object is passed along with the unit string and the avg label,
            // rather than a single figure.
            com.galradex.distancelandareameasure.weather.utils.BindingText.setTextHourTwo(this.mboundView2, unitTemperature, forecastDay, this.mboundView2.getResources().getString(R.string.avg));
        }
    }
}
