/*
 * Gson maps the current-conditions keys onto boxed fields exposed by plain getters. Metric and
 * imperial twins are both kept, so the caller chooses a unit and no conversion happens here.
 */
package com.galradex.distancelandareameasure.weather.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "current" object: the weather now, each measure in both units.
 */
public class Current {

    /**
     * Boxed Double and Integer leave a missing key as null, and unboxing such a value throws
     * NullPointerException.
     */
    @SerializedName("temp_c")
    private Double tempC;
    @SerializedName("temp_f")
    private Double tempF;
    /**
     * Holds the text and icon, and is null when the answer has no condition object.
     */
    @SerializedName("condition")
    private Condition condition;
    @SerializedName("wind_mph")
    private Double windMph;
    @SerializedName("wind_kph")
    private Double windKph;
    /**
     * Whole degrees, while Hour carries a wind direction string instead.
     */
    @SerializedName("wind_degree")
    private Integer windDegree;
    @SerializedName("pressure_mb")
    private Double pressureMb;
    @SerializedName("pressure_in")
    private Double pressureIn;
    @SerializedName("precip_mm")
    private Double precipMm;
    @SerializedName("precip_in")
    private Double precipIn;
    /**
     * An Integer here, as in Hour, while Day's average humidity is a Double.
     */
    @SerializedName("humidity")
    private Integer humidity;
    @SerializedName("feelslike_c")
    private Double feelslikeC;
    @SerializedName("feelslike_f")
    private Double feelslikeF;
    @SerializedName("vis_km")
    private Double visKm;
    @SerializedName("vis_miles")
    private Double visMiles;
    /**
     * A single value with no unit twin.
     */
    @SerializedName("uv")
    private Double uv;
    /**
     * Stays null when the answer has no air_quality object.
     */
    @SerializedName("air_quality")
    private AirQuality airQuality;

    public Double getTempC() {
        return tempC;
    }

    public Double getTempF() {
        return tempF;
    }

    public Condition getCondition() {
        return condition;
    }

    public Double getWindMph() {
        return windMph;
    }

    public Double getWindKph() {
        return windKph;
    }

    public Integer getWindDegree() {
        return windDegree;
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

    public Double getFeelslikeC() {
        return feelslikeC;
    }

    public Double getFeelslikeF() {
        return feelslikeF;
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

    public AirQuality getAirQuality() {
        return airQuality;
    }
}
