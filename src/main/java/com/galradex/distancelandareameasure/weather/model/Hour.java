/*
 * Gson maps one hourly forecast entry onto boxed fields with getters. Like Current, it carries
 * each measure in metric and imperial form, and it adds cloud cover, dew point and a day flag;
 * nothing here converts units or parses the time.
 */
package com.galradex.distancelandareameasure.weather.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a forecast day's "hour" list; time reads "yyyy-MM-dd HH:mm".
 */
public class Hour {

    /**
     * Kept as text, so a caller that wants the hour must parse it.
     */
    @SerializedName("time")
    private String time;
    @SerializedName("temp_c")
    private Double tempC;
    @SerializedName("temp_f")
    private Double tempF;
    /**
     * An Integer rather than a boolean, so callers compare it with a number; it is null when the
     * key is missing.
     */
    @SerializedName("is_day")
    private Integer isDay;
    /**
     * Declared as Condition__2, so Gson creates that subclass and fills the text and icon it
     * inherits from Condition.
     */
    @SerializedName("condition")
    private Condition__2 condition;
    @SerializedName("wind_mph")
    private Double windMph;
    @SerializedName("wind_kph")
    private Double windKph;
    /**
     * Direction as text, where Current instead holds whole degrees.
     */
    @SerializedName("wind_dir")
    private String windDir;
    @SerializedName("pressure_mb")
    private Double pressureMb;
    @SerializedName("pressure_in")
    private Double pressureIn;
    @SerializedName("precip_mm")
    private Double precipMm;
    @SerializedName("precip_in")
    private Double precipIn;
    @SerializedName("humidity")
    private Integer humidity;
    @SerializedName("cloud")
    private Integer cloud;
    @SerializedName("feelslike_c")
    private Double feelslikeC;
    @SerializedName("feelslike_f")
    private Double feelslikeF;
    /**
     * The dew point pair appears only on hours, not on Current or Day.
     */
    @SerializedName("dewpoint_c")
    private Double dewpointC;
    @SerializedName("dewpoint_f")
    private Double dewpointF;
    @SerializedName("vis_km")
    private Double visKm;
    @SerializedName("vis_miles")
    private Double visMiles;
    /**
     * One UV value with no unit twin.
     */
    @SerializedName("uv")
    private Double uv;

    public String getTime() {
        return time;
    }

    public Double getTempC() {
        return tempC;
    }

    public Double getTempF() {
        return tempF;
    }

    public Integer getIsDay() {
        return isDay;
    }

    public Condition__2 getCondition() {
        return condition;
    }

    public Double getWindMph() {
        return windMph;
    }

    public Double getWindKph() {
        return windKph;
    }

    public String getWindDir() {
        return windDir;
    }

    public Double getPressureMb() {
        return pressureMb;
    }

    public Double getPressureIn() {
        return pressureIn;
    }

    public Double getPrecipMm() {
        return precipMm;
    }

    public Double getPrecipIn() {
        return precipIn;
    }

    public Integer getHumidity() {
        return humidity;
    }

    public Integer getCloud() {
        return cloud;
    }

    public Double getFeelslikeC() {
        return feelslikeC;
    }

    public Double getFeelslikeF() {
        return feelslikeF;
    }

    public Double getDewpointC() {
        return dewpointC;
    }

    public Double getDewpointF() {
        return dewpointF;
    }

    public Double getVisKm() {
        return visKm;
    }

    public Double getVisMiles() {
        return visMiles;
    }

    public Double getUv() {
        return uv;
    }
}
