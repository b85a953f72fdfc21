/*
 * Fills a day forecast item from a Forecastday and a Units. The day condition icon and text come
 * from forecast.day, a second icon and text come from the first hourly entry, and sunrise and
 * sunset lines come from forecast.astro; a formatted date and max and min temperature lines
 * complete the item. The setters mark bits in mDirtyFlags and request a rebind. executeBindings
 * swaps the flags out under the lock and, by mask, refreshes either just the temperature lines
 * (unit change) or every bound view (forecast change or full invalidation). The constructor places
 * seventeen view slots, clears tags and invalidates everything so that the first pass covers all
 * views.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;

public class DayItemLayoutBindingImpl extends DayItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached only by id go to slots 10 to 16, and slots 0 to 9 hold the root and the views
     * that show data. The private constructor reads both ranges by these indexes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.typeTwo, 10);
        sViewsWithIds.put(R.id.llOne, 11);
        sViewsWithIds.put(R.id.day, 12);
        sViewsWithIds.put(R.id.iconBgDay, 13);
        sViewsWithIds.put(R.id.llTwo, 14);
        sViewsWithIds.put(R.id.night, 15);
        sViewsWithIds.put(R.id.iconBgNight, 16);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // 0x1: unit, 0x2: forecast, 0x4: invalidate all
    private long mDirtyFlags = -1L;

    public DayItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the highest slot, 16, plus one, so adding a view id to sViewsWithIds means raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private DayItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order (day, iconBgDay, iconBgNight,
        // imageViewDay, and so on), not slot order. For example, slot 12 comes first because it
        // holds the day layout.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[10]
        );
        // Tags are cleared on slots 0 to 9. The id-only layouts in slots 10 to 16 are not touched.
        this.imageViewDay.setTag(null);
        this.imageViewNight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced, not ORed. 0x4 still passes both the 0x7 and 0x6 masks, so a
            // full pass follows.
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
        // Returns false for any id other than the two handled, so the caller knows this layout has
        // no such variable.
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
        this.mUnit = Unit;
        synchronized (this) {
            // A unit-only change (0x1) re-runs just the max and min lines. The icons, texts, date,
            // sunrise and sunset stay as last set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setForecast(@Nullable com.galradex.distancelandareameasure.weather.model.Forecastday Forecast) {
        this.mForecast = Forecast;
        synchronized (this) {
            // 0x2 passes both masks, because the max and min lines also read forecast.day.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed together under the lock, so a setter that runs during
            // this pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galradex.distancelandareameasure.weather.model.Units unit = mUnit;
        com.galradex.distancelandareameasure.weather.model.Forecastday forecast = mForecast;
        com.galradex.distancelandareameasure.weather.model.Day forecastDay = null;
        java.lang.String unitTemperature = null;
        java.lang.String forecastDate = null;
        java.lang.String forecastForecastDayConditionText = null;
        java.lang.String forecastForecastDayConditionIcon = null;
        java.lang.String forecastHourConditionText = null;
        java.lang.String forecastHourConditionIcon = null;
        java.lang.String forecastForecastAstroSunrise = null;
        java.lang.String forecastForecastAstroSunset = null;

        // Example: flags of 0x1 enter here and read unitTemperature and forecastDay, then fail the
        // 0x6 test. The forecast-only values below stay null and are not pushed to the views.
        if ((dirtyFlags & 0x7L) != 0) {
            // read unit.temperature
            unitTemperature = ((unit) != null) ? unit.getTemperature() : null;
            // read forecast.day
            forecastDay = ((forecast) != null) ? forecast.getDay() : null;
            if ((dirtyFlags & 0x6L) != 0) {
                // read forecast.day.condition
                com.galradex.distancelandareameasure.weather.model.Condition__1 forecastDayCondition =
                        ((forecastDay) != null) ? forecastDay.getCondition() : null;
                // A null condition leaves both the text and the icon null, and loadImageIcon and
                // setText then receive null.
                if (forecastDayCondition != null) {
                    forecastForecastDayConditionText = forecastDayCondition.getText();
                    forecastForecastDayConditionIcon = forecastDayCondition.getIcon();
                }

                com.galradex.distancelandareameasure.weather.model.Astro forecastAstro = null;
                java.util.List<com.galradex.distancelandareameasure.weather.model.Hour> forecastHour = null;
                java.lang.String date = null;
                if (forecast != null) {
                    forecastAstro = forecast.getAstro();
                    forecastHour = forecast.getHour();
                    date = forecast.getDate();
                }
                java.lang.String sunrise = null;
                java.lang.String sunset = null;
                if (forecastAstro != null) {
                    sunrise = forecastAstro.getSunrise();
                    sunset = forecastAstro.getSunset();
                }
                // read forecast.hour.get(0)
                com.galradex.distancelandareameasure.weather.model.Hour forecastHourJava_util_List_com_galradex_distancelandareameasure_weather_model_Hour_get_0 =
                        (forecastHour != null) ? forecastHour.get(0) : null;
                // String.valueOf turns a null date, sunrise or sunset into the text "null". These
                // strings are therefore never null, even when forecast or astro is missing.
                forecastDate = String.valueOf(date);
                java.lang.String sunriseText = String.valueOf(sunrise);
                java.lang.String sunsetText = String.valueOf(sunset);
                // read forecast.hour.get(0).condition
                com.galradex.distancelandareameasure.weather.model.Condition__2 forecastHourCondition =
                        (forecastHourJava_util_List_com_galradex_distancelandareameasure_weather_model_Hour_get_0 != null)
                                ? forecastHourJava_util_List_com_galradex_distancelandareameasure_weather_model_Hour_get_0.getCondition()
                                : null;
                // The sunrise line joins the sunRise label, two spaces and the value; a sunrise of
                // 06:12 AM becomes the label, two spaces, then 06:12 AM. The sunset line below
                // joins its label and value with nothing between them.
                forecastForecastAstroSunrise = (mboundView4.getResources().getString(R.string.sunRise)) + "  " + sunriseText;
                forecastForecastAstroSunset = (mboundView8.getResources().getString(R.string.sunSet)) + sunsetText;
                // The first hour's condition feeds imageViewNight and the slot 7 text, and a null
                // condition leaves both null.
                if (forecastHourCondition != null) {
                    forecastHourConditionText = forecastHourCondition.getText();
                    forecastHourConditionIcon = forecastHourCondition.getIcon();
                }
            }
        }
        // Every view in this block depends only on forecast, so it is refreshed on 0x2 or 0x4 and
        // skipped for a unit-only change.
        if ((dirtyFlags & 0x6L) != 0) {
            com.galradex.distancelandareameasure.weather.utils.BindingImage.loadImageIcon(this.imageViewDay, forecastForecastDayConditionIcon);
            com.galradex.distancelandareameasure.weather.utils.BindingImage.loadImageIcon(this.imageViewNight, forecastHourConditionIcon);
            // The date text is formatted with the mainPatternTwo and patternOne strings. With no
            // forecast, setDateTimeWith receives the text "null".
            com.galradex.distancelandareameasure.weather.utils.BindingText.setDateTimeWith(this.mboundView1, forecastDate, this.mboundView1.getResources().getString(R.string.mainPatternTwo), this.mboundView1.getResources().getString(R.string.patternOne));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, forecastForecastDayConditionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, forecastForecastAstroSunrise);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, forecastHourConditionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, forecastForecastAstroSunset);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both lines get the same unit and day data and differ only in the label passed, max
            // for slot 5 and min for slot 9.
            com.galradex.distancelandareameasure.weather.utils.BindingText.minMax(this.mboundView5, unitTemperature, forecastDay, this.mboundView5.getResources().getString(R.string.max));
            com.galradex.distancelandareameasure.weather.utils.BindingText.minMax(this.mboundView9, unitTemperature, forecastDay, this.mboundView9.getResources().getString(R.string.min));
        }
    }
}
