/*
 * Binds a weather screen's layout to two variables, a WeatherModel and a Units object, and fills
 * its text, images, seek bars and compass rotation from them. Construction looks up every view
 * once and schedules a first bind. setWeather, setUnits and invalidateAll each set a bit in a
 * shared dirty-flag word while holding this object's lock, then ask for a rebind. executeBindings
 * later takes and clears that word, walks the model with a null check at each step, and calls only
 * the view setters whose inputs were marked. Views that need only weather refresh on bit 0x1 or
 * 0x4, and views that also depend on units refresh on any of the three bits.
 */
package com.galradex.distancelandareameasure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;

/**
 * The two variables are stored in the inherited fields mWeather and mUnits, and the named view
 * fields such as compassArrow, date and title are inherited too; this class adds the views with no
 * id that still receive bound values.
 */
public class FragmentWeatherDataBindingImpl extends FragmentWeatherDataBinding  {

    /**
     * The layout has no included sub-layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that takes no bound value to its fixed slot in the bindings array; slots 0
     * to 29 hold the views that do take values, and the constructor clears their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, the view with id refreshSl is put in slot 30, and the private constructor
        // casts bindings[30] to SwipeRefreshLayout; the slot numbers here must stay in step with
        // those casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshSl, 30);
        sViewsWithIds.put(R.id.dataLl, 31);
        sViewsWithIds.put(R.id.headerRl, 32);
        sViewsWithIds.put(R.id.header, 33);
        sViewsWithIds.put(R.id.back_save, 34);
        sViewsWithIds.put(R.id.locationRl, 35);
        sViewsWithIds.put(R.id.locationIcon, 36);
        sViewsWithIds.put(R.id.settingButton, 37);
        sViewsWithIds.put(R.id.llDetailsOne, 38);
        sViewsWithIds.put(R.id.hourMore, 39);
        sViewsWithIds.put(R.id.hourRecyclerView, 40);
        sViewsWithIds.put(R.id.di_1, 41);
        sViewsWithIds.put(R.id.rl1, 42);
        sViewsWithIds.put(R.id.dayMore, 43);
        sViewsWithIds.put(R.id.dayRecyclerView, 44);
        sViewsWithIds.put(R.id.di_2, 45);
        sViewsWithIds.put(R.id.airQualityCv, 46);
        sViewsWithIds.put(R.id.airicon, 47);
        sViewsWithIds.put(R.id.air_title, 48);
        sViewsWithIds.put(R.id.airInfo, 49);
        sViewsWithIds.put(R.id.seekAirImage, 50);
        sViewsWithIds.put(R.id.pressureLl, 51);
        sViewsWithIds.put(R.id.pressureicon, 52);
        sViewsWithIds.put(R.id.pressureSeekRl, 53);
        sViewsWithIds.put(R.id.pressureFooter, 54);
        sViewsWithIds.put(R.id.llFive, 55);
        sViewsWithIds.put(R.id.windRl, 56);
        sViewsWithIds.put(R.id.windicon, 57);
        sViewsWithIds.put(R.id.windInfo, 58);
        sViewsWithIds.put(R.id.compass, 59);
        sViewsWithIds.put(R.id.sunRl, 60);
        sViewsWithIds.put(R.id.sunicon, 61);
        sViewsWithIds.put(R.id.earthIcon, 62);
        sViewsWithIds.put(R.id.uvRl, 63);
        sViewsWithIds.put(R.id.uvicon, 64);
        sViewsWithIds.put(R.id.uv_name, 65);
        sViewsWithIds.put(R.id.uvInfo, 66);
        sViewsWithIds.put(R.id.visibilityRl, 67);
        sViewsWithIds.put(R.id.visibilityicon, 68);
        sViewsWithIds.put(R.id.visi_name, 69);
        sViewsWithIds.put(R.id.visibilityInfo, 70);
        sViewsWithIds.put(R.id.pcpRl, 71);
        sViewsWithIds.put(R.id.pcpicon, 72);
        sViewsWithIds.put(R.id.pcpTxt, 73);
        sViewsWithIds.put(R.id.pcpInfo, 74);
        sViewsWithIds.put(R.id.humidityRl, 75);
        sViewsWithIds.put(R.id.humidityicon, 76);
        sViewsWithIds.put(R.id.humidityInfo, 77);
        sViewsWithIds.put(R.id.moonRl, 78);
        sViewsWithIds.put(R.id.moonicon, 79);
        sViewsWithIds.put(R.id.moonArcRl, 80);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each field is a view with no id that receives bound values; the number in its name is the
     * slot it was read from, so mboundView16 comes from bindings[16].
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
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

    /**
     * Walks the inflated view tree once with mapBindings, which fills an array of views indexed by
     * slot, then hands that array to the private constructor.
     */
    public FragmentWeatherDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 81 is the array length, covering slots 0 to 80; the highest slot in sViewsWithIds is 80,
        // for moonArcRl.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 81, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array, passes the named views up to the parent, keeps the views
     * that have no id, and then prepares the root for the first bind.
     */
    private FragmentWeatherDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to, which is why
        // onFieldChange has nothing to handle. The argument order must match the parent
        // constructor's parameters, and each cast must match the real view type at that slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[49]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.RelativeLayout) bindings[75]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.TextView) bindings[74]
            , (android.widget.RelativeLayout) bindings[71]
            , (android.widget.TextView) bindings[73]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.ImageView) bindings[52]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.TextView) bindings[65]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.TextView) bindings[69]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.ImageView) bindings[57]
            );
        // Clears the tag that mapBindings used to find each view with bound values, so the views
        // no longer carry that marker.
        this.compassArrow.setTag(null);
        this.date.setTag(null);
        // Views with no id are taken directly from their slots and keep the same slot number in
        // their field names.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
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
        this.seekAir.setTag(null);
        this.seekPressure.setTag(null);
        this.sunRiseRl.setTag(null);
        this.sunSetRl.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.title.setTag(null);
        this.weatherIcon.setTag(null);
        // Tags the root view with this binding so the data-binding runtime can find this binding
        // again from the root.
        setRootTag(root);
        // Schedules the first full bind. It replaces the all-ones starting value of mDirtyFlags
        // with 0x4, and bit 0x4 falls inside both masks that executeBindings checks.
        invalidateAll();
    }

    /**
     * Marks everything stale by setting flag 0x4. Assigning instead of OR-ing loses nothing,
     * because 0x4 alone passes both the 0x5 and the 0x7 checks in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings to run later, so several changes made in a row lead to a
        // single pass.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is still set. This layout has no included
     * bindings whose own state would also need checking.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by its id and returns false for any id this layout does not declare. The
     * cast throws ClassCastException if a value of the wrong type is passed for id 14 or 12.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setWeather((com.galradex.distancelandareameasure.weather.model.WeatherModel) variable);
        }
        else if (12 == variableId) {
            setUnits((com.galradex.distancelandareameasure.weather.model.Units) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model before taking the lock, then marks bit 0x1. A null model is accepted;
     * every view that reads weather then gets null text or zero values.
     */
    @Override
    public void setWeather(@Nullable com.galradex.distancelandareameasure.weather.model.WeatherModel Weather) {
        this.mWeather = Weather;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners registered on this binding with the same id that
        // setVariable maps to setWeather.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Same pattern as setWeather, using bit 0x2 and id 12. Changing units alone refreshes only the
     * views whose text depends on units.
     */
    @Override
    public void setUnits(@Nullable com.galradex.distancelandareameasure.weather.model.Units Units) {
        this.mUnits = Units;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Always returns false, because the binding was created with no observed local fields, so no
     * field change can ever mark it dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, then reads the variables and updates the
     * views outside it. A setter called during this pass sets new bits that cause another pass,
     * and those bits are not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once into locals so that the whole pass uses one consistent pair of
        // values.
        com.galradex.distancelandareameasure.weather.model.WeatherModel weather = mWeather;
        com.galradex.distancelandareameasure.weather.model.Units units = mUnits;
        // Every intermediate value starts as null or 0, so any link in the chain that is missing
        // leaves the later values at their defaults rather than throwing.
        java.lang.String unitsTemperature = null;
        java.lang.String unitsPressure = null;
        java.lang.String unitsVisibility = null;
        java.lang.String unitsPrecipitation = null;
        com.galradex.distancelandareameasure.weather.model.Current weatherCurrent = null;
        com.galradex.distancelandareameasure.weather.model.Forecast weatherForecast = null;
        java.lang.Integer weatherCurrentWindDegree = null;
        java.lang.Integer weatherCurrentHumidity = null;
        com.galradex.distancelandareameasure.weather.model.AirQuality weatherCurrentAirQuality = null;
        java.lang.Double weatherCurrentPressureMb = null;
        com.galradex.distancelandareameasure.weather.model.Condition weatherCurrentCondition = null;
        java.lang.Double weatherCurrentUv = null;
        int androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentWindDegree = 0;
        int androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentHumidity = 0;
        double androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentPressureMbNumber = 0.0;
        double androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentUvNumber = 0.0;
        java.lang.Double weatherCurrentAirQualityPm25 = null;
        java.lang.Double weatherCurrentAirQualitySo2 = null;
        java.lang.Double weatherCurrentAirQualityNo2 = null;
        java.lang.Double weatherCurrentAirQualityPm10 = null;
        java.lang.Double weatherCurrentAirQualityCo = null;
        java.lang.Double weatherCurrentAirQualityO3 = null;
        java.lang.Integer weatherCurrentAirQualityUsEpaIndex = null;
        double androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentAirQualityPm25Number = 0.0;
        double androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentAirQualitySo2Number = 0.0;
        double androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentAirQualityNo2Number = 0.0;
        double androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentAirQualityPm10Number = 0.0;
        double androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentAirQualityCoNumber = 0.0;
        double androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentAirQualityO3Number = 0.0;
        int androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentAirQualityUsEpaIndex = 0;
        java.lang.String weatherCurrentConditionText = null;
        java.lang.String weatherCurrentConditionIcon = null;
        java.lang.String javaLangStringValueOfWeatherCurrentConditionText = null;
        java.util.List<com.galradex.distancelandareameasure.weather.model.Forecastday> weatherForecastForecastday = null;
        com.galradex.distancelandareameasure.weather.model.Forecastday weatherForecastForecastdayGet0 = null;
        com.galradex.distancelandareameasure.weather.model.Day weatherForecastForecastdayGet0Day = null;
        java.lang.String weatherDate = null;
        com.galradex.distancelandareameasure.weather.model.Astro weatherForecastForecastdayAstro = null;
        java.lang.String weatherForecastForecastdayAstroMoonrise = null;
        java.lang.String weatherForecastForecastdayAstroMoonset = null;
        java.lang.String weatherForecastForecastdayMoonillumination = null;
        java.lang.String weatherForecastForecastdayMoonPhase = null;
        java.lang.String weatherForecastForecastdayAstroSunrise = null;
        java.lang.String weatherForecastForecastdayAstroSunset = null;
        com.galradex.distancelandareameasure.weather.model.Location weatherLocation = null;
        java.lang.String weatherName = null;

        // Mask 0x7 means any change at all. For example, after setUnits alone the flags are 0x2,
        // so this block runs: 0x2 & 0x7 is non-zero but 0x2 & 0x5 is zero, which means only the
        // units part and the forecast-day lookup run.
        if ((dirtyFlags & 0x7L) != 0) {

            // Current and forecast are read on every pass, including units-only passes, because
            // the unit-dependent setters below need current and the first forecast day.
            if (weather != null) {
                // read weather.current
                weatherCurrent = weather.getCurrent();
                // read weather.forecast
                weatherForecast = weather.getForecast();
            }

            if (units != null) {
                // read units.precipitation
                unitsPrecipitation = units.getPrecipitation();
                // read units.visibility
                unitsVisibility = units.getVisibility();
                // read units.temperature
                unitsTemperature = units.getTemperature();
                // read units.pressure
                unitsPressure = units.getPressure();
            }


            // Mask 0x5 means weather changed or everything was invalidated; fields that only
            // weather-bound views need are read only in that case.
            if ((dirtyFlags & 0x5L) != 0) {

                // A null current leaves wind degree, humidity, pressure, uv, air quality and
                // condition all null.
                if (weatherCurrent != null) {
                    // read weatherCurrent.windDegree
                    weatherCurrentWindDegree = weatherCurrent.getWindDegree();
                    // read weatherCurrent.humidity
                    weatherCurrentHumidity = weatherCurrent.getHumidity();
                    // read weatherCurrent.airQuality
                    weatherCurrentAirQuality = weatherCurrent.getAirQuality();
                    // read weatherCurrent.pressureMb
                    weatherCurrentPressureMb = weatherCurrent.getPressureMb();
                    // read weatherCurrent.condition
                    weatherCurrentCondition = weatherCurrent.getCondition();
                    // read weatherCurrent.uv
                    weatherCurrentUv = weatherCurrent.getUv();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(weatherCurrent.windDegree)
                androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentWindDegree = androidx.databinding.ViewDataBinding.safeUnbox(weatherCurrentWindDegree);
                // read androidx.databinding.ViewDataBinding.safeUnbox(weatherCurrent.humidity)
                androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentHumidity = androidx.databinding.ViewDataBinding.safeUnbox(weatherCurrentHumidity);
                // read androidx.databinding.ViewDataBinding.safeUnbox(weatherCurrent.pressureMb)
                androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentPressureMbNumber = androidx.databinding.ViewDataBinding.safeUnbox(weatherCurrentPressureMb);
                // read androidx.databinding.ViewDataBinding.safeUnbox(weatherCurrent.uv)
                androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentUvNumber = androidx.databinding.ViewDataBinding.safeUnbox(weatherCurrentUv);

                // A null airQuality leaves all seven pollutant values null, so after unboxing each
                // of them becomes 0.0 and the EPA index becomes 0.
                if (weatherCurrentAirQuality != null) {
                    // read weatherCurrent.airQuality.pm25
                    weatherCurrentAirQualityPm25 = weatherCurrentAirQuality.getPm25();
                    // read weatherCurrent.airQuality.so2
                    weatherCurrentAirQualitySo2 = weatherCurrentAirQuality.getSo2();
                    // read weatherCurrent.airQuality.no2
                    weatherCurrentAirQualityNo2 = weatherCurrentAirQuality.getNo2();
                    // read weatherCurrent.airQuality.pm10
                    weatherCurrentAirQualityPm10 = weatherCurrentAirQuality.getPm10();
                    // read weatherCurrent.airQuality.co
                    weatherCurrentAirQualityCo = weatherCurrentAirQuality.getCo();
                    // read weatherCurrent.airQuality.o3
                    weatherCurrentAirQualityO3 = weatherCurrentAirQuality.getO3();
                    // read weatherCurrent.airQuality.usEpaIndex
                    weatherCurrentAirQualityUsEpaIndex = weatherCurrentAirQuality.getUsEpaIndex();
                }

                // The condition text feeds mboundView4 through String.valueOf, and the icon feeds
                // loadImageIcon.
                if (weatherCurrentCondition != null) {
                    // read weatherCurrent.condition.text
                    weatherCurrentConditionText = weatherCurrentCondition.getText();
                    // read weatherCurrent.condition.icon
                    weatherCurrentConditionIcon = weatherCurrentCondition.getIcon();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(weatherCurrent.airQuality.pm25)
                androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentAirQualityPm25Number = androidx.databinding.ViewDataBinding.safeUnbox(weatherCurrentAirQualityPm25);
                // read androidx.databinding.ViewDataBinding.safeUnbox(weatherCurrent.airQuality.so2)
                androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentAirQualitySo2Number = androidx.databinding.ViewDataBinding.safeUnbox(weatherCurrentAirQualitySo2);
                // read androidx.databinding.ViewDataBinding.safeUnbox(weatherCurrent.airQuality.no2)
                androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentAirQualityNo2Number = androidx.databinding.ViewDataBinding.safeUnbox(weatherCurrentAirQualityNo2);
                // read androidx.databinding.ViewDataBinding.safeUnbox(weatherCurrent.airQuality.pm10)
                androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentAirQualityPm10Number = androidx.databinding.ViewDataBinding.safeUnbox(weatherCurrentAirQualityPm10);
                // read androidx.databinding.ViewDataBinding.safeUnbox(weatherCurrent.airQuality.co)
                androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentAirQualityCoNumber = androidx.databinding.ViewDataBinding.safeUnbox(weatherCurrentAirQualityCo);
                // read androidx.databinding.ViewDataBinding.safeUnbox(weatherCurrent.airQuality.o3)
                androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentAirQualityO3Number = androidx.databinding.ViewDataBinding.safeUnbox(weatherCurrentAirQualityO3);
                // read androidx.databinding.ViewDataBinding.safeUnbox(weatherCurrent.airQuality.usEpaIndex)
                androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentAirQualityUsEpaIndex = androidx.databinding.ViewDataBinding.safeUnbox(weatherCurrentAirQualityUsEpaIndex);
                // read String.valueOf(weatherCurrent.condition.text)
                javaLangStringValueOfWeatherCurrentConditionText = java.lang.String.valueOf(weatherCurrentConditionText);
            }


            // The forecast-day list is read outside the 0x5 check because the min and max
            // temperature views need the first day on units-only passes as well.
            if (weatherForecast != null) {
                // read weatherForecast.forecastday
                weatherForecastForecastday = weatherForecast.getForecastday();
            }


            // Only the first forecast day is used. A non-null list is expected to hold at least
            // one entry, since get(0) runs without a size check.
            if (weatherForecastForecastday != null) {
                // read weatherForecast.forecastday.get(0)
                weatherForecastForecastdayGet0 = weatherForecastForecastday.get(0);
            }


            // The day object is the one input that minMax reads from the forecast, and it is null
            // whenever the forecast, the list or the first entry is missing.
            if (weatherForecastForecastdayGet0 != null) {
                // read weatherForecast.forecastday.get(0).day
                weatherForecastForecastdayGet0Day = weatherForecastForecastdayGet0.getDay();
            }


            // The date, the astro times and the location name appear only in weather-bound views,
            // so they are read only when bit 0x1 or 0x4 is set.
            if ((dirtyFlags & 0x5L) != 0) {

                if (weatherForecastForecastdayGet0 != null) {
                    // read weatherForecast.forecastday.get(0).date
                    weatherDate = weatherForecastForecastdayGet0.getDate();
                    // read weatherForecast.forecastday.get(0).astro
                    weatherForecastForecastdayAstro = weatherForecastForecastdayGet0.getAstro();
                }


                // All six sun and moon strings stay null when astro is missing, which leaves the
                // moon texts empty and hands null to sunRiseSet.
                if (weatherForecastForecastdayAstro != null) {
                    // read weatherForecast.forecastday.get(0).astro.moonrise
                    weatherForecastForecastdayAstroMoonrise = weatherForecastForecastdayAstro.getMoonrise();
                    // read weatherForecast.forecastday.get(0).astro.moonset
                    weatherForecastForecastdayAstroMoonset = weatherForecastForecastdayAstro.getMoonset();
                    // read weatherForecast.forecastday.get(0).astro.moonIllumination
                    weatherForecastForecastdayMoonillumination = weatherForecastForecastdayAstro.getMoonIllumination();
                    // read weatherForecast.forecastday.get(0).astro.moonPhase
                    weatherForecastForecastdayMoonPhase = weatherForecastForecastdayAstro.getMoonPhase();
                    // read weatherForecast.forecastday.get(0).astro.sunrise
                    weatherForecastForecastdayAstroSunrise = weatherForecastForecastdayAstro.getSunrise();
                    // read weatherForecast.forecastday.get(0).astro.sunset
                    weatherForecastForecastdayAstroSunset = weatherForecastForecastdayAstro.getSunset();
                }


                // The location is read only inside this check because its name feeds only the
                // title view.
                if (weather != null) {
                    // read weather.location
                    weatherLocation = weather.getLocation();
                }


                if (weatherLocation != null) {
                    // read weather.location.name
                    weatherName = weatherLocation.getName();
                }
            }
        }

        // Updates the views that depend on weather alone. Each one receives the value computed
        // above, or its null or zero default when part of the chain is missing.
        if ((dirtyFlags & 0x5L) != 0) {

            // Rotates the compass arrow to the wind degree, which is 0 when the value is missing.
            com.galradex.distancelandareameasure.weather.utils.BindingImage.setRotation(this.compassArrow, androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentWindDegree);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, weatherDate);
            // Numeric values go through helper setters instead of plain setText, so they can be
            // formatted before display.
            com.galradex.distancelandareameasure.weather.utils.BindingText.setTextUVIndex(this.mboundView22, androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentUvNumber);
            com.galradex.distancelandareameasure.weather.utils.BindingText.setTextHumidity(this.mboundView25, androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentHumidity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, weatherForecastForecastdayAstroMoonrise);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, weatherForecastForecastdayAstroMoonset);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, weatherForecastForecastdayMoonPhase);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, weatherForecastForecastdayMoonillumination);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringValueOfWeatherCurrentConditionText);
            // The one EPA index drives both the air-quality text and the seekAir bar, so the two
            // always show the same reading.
            com.galradex.distancelandareameasure.weather.utils.BindingText.setTextAirQuality(this.mboundView8, androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentAirQualityUsEpaIndex);
            com.galradex.distancelandareameasure.weather.utils.BindingText.setSeekAirQuality(this.seekAir, androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentAirQualityUsEpaIndex);
            // The pressure in millibars sets the position of seekPressure; the pressure text in
            // the units block reads from the same Current object.
            com.galradex.distancelandareameasure.weather.utils.BindingText.setPressure(this.seekPressure, androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentPressureMbNumber);
            // The same helper formats both the sunrise and the sunset layouts, each given its own
            // time string.
            com.galradex.distancelandareameasure.weather.utils.BindingText.sunRiseSet(this.sunRiseRl, weatherForecastForecastdayAstroSunrise);
            com.galradex.distancelandareameasure.weather.utils.BindingText.sunRiseSet(this.sunSetRl, weatherForecastForecastdayAstroSunset);
            // Each pollutant view receives its value together with its label from string
            // resources, fetched through the view's own Resources; for example, textView4 gets the
            // CO value with R.string.co.
            com.galradex.distancelandareameasure.weather.utils.BindingText.setTextAirQualityTwo(this.textView4, androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentAirQualityCoNumber, this.textView4.getResources().getString(R.string.co));
            com.galradex.distancelandareameasure.weather.utils.BindingText.setTextAirQualityTwo(this.textView5, androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentAirQualityPm10Number, this.textView5.getResources().getString(R.string.pm10));
            com.galradex.distancelandareameasure.weather.utils.BindingText.setTextAirQualityTwo(this.textView6, androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentAirQualityPm25Number, this.textView6.getResources().getString(R.string.pm25));
            com.galradex.distancelandareameasure.weather.utils.BindingText.setTextAirQualityTwo(this.textView7, androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentAirQualitySo2Number, this.textView7.getResources().getString(R.string.so2));
            com.galradex.distancelandareameasure.weather.utils.BindingText.setTextAirQualityTwo(this.textView8, androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentAirQualityO3Number, this.textView8.getResources().getString(R.string.o3));
            com.galradex.distancelandareameasure.weather.utils.BindingText.setTextAirQualityTwo(this.textView9, androidxDatabindingViewDataBindingSafeUnboxWeatherCurrentAirQualityNo2Number, this.textView9.getResources().getString(R.string.no2));
            // The title shows the location name; it is null when the weather, its location or the
            // name is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, weatherName);
            com.galradex.distancelandareameasure.weather.utils.BindingImage.loadImageIcon(this.weatherIcon, weatherCurrentConditionIcon);
        }
        // Updates the views whose text needs a unit. These views run on any dirty bit, because
        // both a weather change and a units change alter their output.
        if ((dirtyFlags & 0x7L) != 0) {

            // Each helper receives the unit string and the whole Current object, which may be
            // null, and builds the text itself.
            com.galradex.distancelandareameasure.weather.utils.BindingText.pressure(this.mboundView16, unitsPressure, weatherCurrent);
            com.galradex.distancelandareameasure.weather.utils.BindingText.visibility(this.mboundView23, unitsVisibility, weatherCurrent);
            com.galradex.distancelandareameasure.weather.utils.BindingText.precipitation(this.mboundView24, unitsPrecipitation, weatherCurrent);
            com.galradex.distancelandareameasure.weather.utils.BindingText.temp(this.mboundView3, unitsTemperature, weatherCurrent);
            // The same day object and temperature unit feed both mboundView5 and mboundView6; only
            // the label resource differs, max or min.
            com.galradex.distancelandareameasure.weather.utils.BindingText.minMax(this.mboundView5, unitsTemperature, weatherForecastForecastdayGet0Day, this.mboundView5.getResources().getString(R.string.max));
            com.galradex.distancelandareameasure.weather.utils.BindingText.minMax(this.mboundView6, unitsTemperature, weatherForecastForecastdayGet0Day, this.mboundView6.getResources().getString(R.string.min));
            com.galradex.distancelandareameasure.weather.utils.BindingText.realFeel(this.mboundView7, unitsTemperature, weatherCurrent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weather
        flag 1 (0x2L): units
        flag 2 (0x4L): null
    flag mapping end*/
}
