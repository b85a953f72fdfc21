/*
 * Fills one day's weather page from two bound values, a Units and a Forecastday, into one
 * ImageView and seventeen TextViews. Each setter stores its value, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits, then walks
 * forecast.day.condition and forecast.astro with a null check at each step. It pushes only the
 * results whose inputs changed. Text that depends on the unit goes through BindingText helpers
 * that also receive the Day object, while plain values such as humidity, UV and sunrise go
 * straight to TextViewBindingAdapter. Every view is looked up once in the constructor from the
 * bindings array.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DayWeatherViewPagerBindingImpl extends DayWeatherViewPagerBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have a layout id but no binding expression get fixed slots 19 to 28, after
        // slots 0 to 18 used by the bound views; the constructor reads these ten slots back as the
        // LinearLayouts it passes to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galradex.distancelandareameasure.R.id.rl1, 19);
        sViewsWithIds.put(com.galradex.distancelandareameasure.R.id.rl2, 20);
        sViewsWithIds.put(com.galradex.distancelandareameasure.R.id.rl3, 21);
        sViewsWithIds.put(com.galradex.distancelandareameasure.R.id.rl4, 22);
        sViewsWithIds.put(com.galradex.distancelandareameasure.R.id.rl5, 23);
        sViewsWithIds.put(com.galradex.distancelandareameasure.R.id.rl6, 24);
        sViewsWithIds.put(com.galradex.distancelandareameasure.R.id.rl7, 25);
        sViewsWithIds.put(com.galradex.distancelandareameasure.R.id.rl8, 26);
        sViewsWithIds.put(com.galradex.distancelandareameasure.R.id.rl9, 27);
        sViewsWithIds.put(com.galradex.distancelandareameasure.R.id.sun_mood_ll, 28);
    }

    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Bit 0x1 marks a changed unit, 0x2 a changed forecast and 0x4 a full refresh from
     * invalidateAll. The starting value -1 has every bit set until the constructor's call to
     * invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    @SuppressWarnings("deprecation")
    public DayWeatherViewPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 29 gives indices 0 to 28, so it must stay one above the highest slot
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the layout puts there; moving a view to another slot or
     * changing its type in the layout makes these casts throw while the binding is built.
     */
    private DayWeatherViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            );
        // Clears the tag that mapBindings used to find this view, so the view keeps no tag left
        // over from the lookup.
        this.imageViewTwo.setTag(null);
        // Each bound TextView is taken from its own slot, 1 or 3 to 18, and has its tag cleared
        // the same way.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.relativeLayoutFullScreen.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // With bit 0x4 set, the first executeBindings pass fills every view even if no variable
        // was set yet; in that case all values come from null inputs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone already passes both the 0x6 and the
                // 0x7 masks in executeBindings, so the bits set by the setters add nothing.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules a binding pass; no view changes inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit from a setter or from invalidateAll has not yet been used
            // up by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable ids 11 and 4 are accepted; any other id leaves the state as it was and
        // returns false.
        boolean variableSet = true;
        if (11 == variableId) {
            // A non-null object that is not a Units makes this cast throw ClassCastException; null
            // passes through and clears the unit.
            setUnit((com.galradex.distancelandareameasure.weather.model.Units) variable);
        }
        else if (4 == variableId) {
            setForecast((com.galradex.distancelandareameasure.weather.model.Forecastday) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnit(@Nullable com.galradex.distancelandareameasure.weather.model.Units Unit) {
        // Stores the unit, sets bit 0x1 under the lock, tells property listeners that id 11
        // changed, then schedules a rebind; the views update only when executeBindings runs.
        this.mUnit = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setForecast(@Nullable com.galradex.distancelandareameasure.weather.model.Forecastday Forecast) {
        // Same order as setUnit, but with bit 0x2 and id 4.
        this.mForecast = Forecast;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass leaves its bit for the next pass instead of having it wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts as null. It stays null when its branch is skipped or when any
        // link in forecast.day.condition or forecast.astro is null.
        java.lang.Double forecastDayTotalsnowCm = null;
        java.lang.Double forecastDayUv = null;
        // The variables are read after the flags are taken, so a value set before its bit was
        // taken is always seen here.
        com.galradex.distancelandareameasure.weather.model.Units unit = mUnit;
        com.galradex.distancelandareameasure.weather.model.Forecastday forecast = mForecast;
        java.lang.String forecastAstroMoonIllumination = null;
        java.lang.String bindingText = null;
        java.lang.String conditionIcon = null;
        java.lang.Double forecastDayAvghumidity = null;
        java.lang.String unitTemp = null;
        java.lang.String unitVisibility = null;
        java.lang.String forecastAstroMoonrise = null;
        com.galradex.distancelandareameasure.weather.model.DayCondition forecastDayCondition = null;
        java.lang.String forecastAstroMoonPhase = null;
        java.lang.String forecastAstroSunrise = null;
        com.galradex.distancelandareameasure.weather.model.Day forecastDay = null;
        java.lang.String forecastAstroMoonset = null;
        java.lang.String stringValueOfForecastDayAvghumidity = null;
        java.lang.String unitPrecipitation = null;
        com.galradex.distancelandareameasure.weather.model.Astro forecastAstro = null;
        java.lang.String unitWind = null;
        java.lang.String forecastAstroSunset = null;
        java.lang.String stringValueOfForecastDayUv = null;
        java.lang.String stringValueOfForecastDayTotalsnowCm = null;

        // Any bit (0x7) computes the unit strings and forecastDay, which the views that depend on
        // the unit need whether the unit or the forecast changed. After setUnit alone the flags
        // are 0x1: this block runs, but both 0x6 blocks inside it are skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (unit != null) {
                    // read unit.wind
                    unitWind = unit.getWind();
                    // read unit.temperature
                    unitTemp = unit.getTemperature();
                    // read unit.precipitation
                    unitPrecipitation = unit.getPrecipitation();
                    // read unit.visibility
                    unitVisibility = unit.getVisibility();
                }
                if (forecast != null) {
                    // read forecast.day
                    forecastDay = forecast.getDay();
                }


                // The condition and the numeric day fields depend only on the forecast, so a
                // change to the unit alone (0x1) skips them.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (forecastDay != null) {
                            // read forecast.day.condition
                            forecastDayCondition = forecastDay.getCondition();
                            // read forecast.day.totalsnowCm
                            forecastDayTotalsnowCm = forecastDay.getTotalsnowCm();
                            // read forecast.day.uv
                            forecastDayUv = forecastDay.getUv();
                            // read forecast.day.avghumidity
                            forecastDayAvghumidity = forecastDay.getAvghumidity();
                        }


                        // If the forecast, its day or its condition is null, the icon and
                        // condition text stay null. The three numbers below then go through
                        // safeUnbox as 0 and are shown as "0.0".
                        if (forecastDayCondition != null) {
                            // read forecast.day.condition.icon
                            conditionIcon = forecastDayCondition.getIcon();
                            // read forecast.day.condition.text
                            bindingText = forecastDayCondition.getText();
                        }


                        // read String.valueOf(forecast.day.totalsnowCm)
                        stringValueOfForecastDayTotalsnowCm = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(forecastDayTotalsnowCm));
                        // read String.valueOf(forecast.day.uv)
                        stringValueOfForecastDayUv = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(forecastDayUv));
                        // read String.valueOf(forecast.day.avghumidity)
                        stringValueOfForecastDayAvghumidity = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(forecastDayAvghumidity));
                }


                // The astro fields also need only the forecast; if the forecast or its astro is
                // null, all six sun and moon texts are set to null.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (forecast != null) {
                            // read forecast.astro
                            forecastAstro = forecast.getAstro();
                        }


                        if (forecastAstro != null) {
                            // read forecast.astro.moonIllumination
                            forecastAstroMoonIllumination = forecastAstro.getMoonIllumination();
                            // read forecast.astro.moonrise
                            forecastAstroMoonrise = forecastAstro.getMoonrise();
                            // read forecast.astro.moonPhase
                            forecastAstroMoonPhase = forecastAstro.getMoonPhase();
                            // read forecast.astro.sunrise
                            forecastAstroSunrise = forecastAstro.getSunrise();
                            // read forecast.astro.moonset
                            forecastAstroMoonset = forecastAstro.getMoonset();
                            // read forecast.astro.sunset
                            forecastAstroSunset = forecastAstro.getSunset();
                        }
                }
        }
        // Pushes the values that depend only on the forecast; after a change to the unit alone
        // (0x1) these views keep what they showed before.
        if ((dirtyFlags & 0x6L) != 0) {

            // conditionIcon is null whenever the forecast has no condition; how the image handles
            // that is up to loadImageIcon.
            com.galradex.distancelandareameasure.weather.utils.BindingImage.loadImageIcon(this.imageViewTwo, conditionIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, stringValueOfForecastDayAvghumidity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, stringValueOfForecastDayUv);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, forecastAstroSunrise);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, forecastAstroSunset);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, forecastAstroMoonrise);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, forecastAstroMoonset);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, forecastAstroMoonPhase);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, forecastAstroMoonIllumination);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, bindingText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, stringValueOfForecastDayTotalsnowCm);
        }
        // These texts combine a unit label with forecastDay, so they refresh on any change.
        // setForecast alone gives 0x2, and 0x2 & 0x7 is nonzero, so this block runs.
        if ((dirtyFlags & 0x7L) != 0) {

            // Each call passes a label read from resources: mboundView1 and mboundView4 both get
            // the avg string, mboundView5 the max string and mboundView6 the min string.
            com.galradex.distancelandareameasure.weather.utils.BindingText.setTextHourTwo(this.mboundView1, unitTemp, forecastDay, this.mboundView1.getResources().getString(com.galradex.distancelandareameasure.R.string.avg));
            com.galradex.distancelandareameasure.weather.utils.BindingText.visibility(this.mboundView10, unitVisibility, forecastDay);
            com.galradex.distancelandareameasure.weather.utils.BindingText.setTextHourTwo(this.mboundView4, unitTemp, forecastDay, this.mboundView4.getResources().getString(com.galradex.distancelandareameasure.R.string.avg));
            com.galradex.distancelandareameasure.weather.utils.BindingText.setTextHourTwo(this.mboundView5, unitTemp, forecastDay, this.mboundView5.getResources().getString(com.galradex.distancelandareameasure.R.string.max));
            com.galradex.distancelandareameasure.weather.utils.BindingText.setTextHourTwo(this.mboundView6, unitTemp, forecastDay, this.mboundView6.getResources().getString(com.galradex.distancelandareameasure.R.string.min));
            // Wind, precipitation and visibility each pass their own unit string together with the
            // same Day.
            com.galradex.distancelandareameasure.weather.utils.BindingText.wind(this.mboundView7, unitWind, forecastDay);
            com.galradex.distancelandareameasure.weather.utils.BindingText.precipitation(this.mboundView8, unitPrecipitation, forecastDay);
        }
    }
}
