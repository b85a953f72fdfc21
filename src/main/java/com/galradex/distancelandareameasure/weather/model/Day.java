/*
 * Gson maps the forecast-day summary keys onto boxed fields with getters. Temperature, wind, rain
 * and visibility come as metric and imperial pairs, and callers pick one.
 */
package com.galradex.distancelandareameasure.weather.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "day" object of a forecast day: extremes, averages and totals, each in both units.
 */
public class Day {

    /**
     * Any key missing from the answer leaves its field null rather than zero.
     */
    @SerializedName("maxtemp_c")
    private Double maxtempC;
    @SerializedName("maxtemp_f")
    private Double maxtempF;
    @SerializedName("mintemp_c")
    private Double mintempC;
    @SerializedName("mintemp_f")
    private Double mintempF;
    @SerializedName("avgtemp_c")
    private Double avgtempC;
    @SerializedName("avgtemp_f")
    private Double avgtempF;
    @SerializedName("maxwind_mph")
    private Double maxwindMph;
    @SerializedName("maxwind_kph")
    private Double maxwindKph;
    @SerializedName("totalprecip_mm")
    private Double totalprecipMm;
    @SerializedName("totalprecip_in")
    private Double totalprecipIn;
    /**
     * Snow has only a centimetre figure, with no imperial twin.
     */
    @SerializedName("totalsnow_cm")
    private Double totalsnowCm;
    @SerializedName("avgvis_km")
    private Double avgvisKm;
    @SerializedName("avgvis_miles")
    private Double avgvisMiles;
    /**
     * A Double here, while Current and Hour hold humidity as an Integer.
     */
    @SerializedName("avghumidity")
    private Double avghumidity;
    /**
     * Gson builds the declared type, Condition__1, and fills the text and icon fields it inherits
     * through DayCondition from Condition.
     */
    @SerializedName("condition")
    private Condition__1 condition;
    /**
     * One UV value for the day, with no unit pair.
     */
    @SerializedName("uv")
    private Double uv;

    public Double getMaxtempC() {
        return maxtempC;
    }

    public Double getMaxtempF() {
        return maxtempF;
    }

    public Double getMintempC() {
        return mintempC;
    }

    public Double getMintempF() {
        return mintempF;
    }

    public Double getAvgtempC() {
        return avgtempC;
    }

    public Double getAvgtempF() {
        return avgtempF;
    }

    public Double getMaxwindMph() {
        return maxwindMph;
    }

    public Double getMaxwindKph() {
        return maxwindKph;
    }

    public Double getTotalprecipMm() {
        return totalprecipMm;
    }

    public Double getTotalprecipIn() {
        return totalprecipIn;
    }

    public Double getTotalsnowCm() {
        return totalsnowCm;
    }

    public Double getAvgvisKm() {
        return avgvisKm;
    }

    public Double getAvgvisMiles() {
        return avgvisMiles;
    }

    public Double getAvghumidity() {
        return avghumidity;
    }

    public Condition__1 getCondition() {
        return condition;
    }

    public Double getUv() {
        return uv;
    }
}
