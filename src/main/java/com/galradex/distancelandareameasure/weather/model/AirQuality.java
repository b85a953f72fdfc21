/*
 * Gson maps the air quality keys onto boxed fields that have read-only getters.
 */
package com.galradex.distancelandareameasure.weather.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "air_quality" object (sent when aqi=yes): pollutants in μg/m3 and the US EPA index 1-6.
 */
public class AirQuality {

    /**
     * Boxed types: a key missing from the answer leaves the field null instead of 0, so callers
     * must check for null before unboxing.
     */
    @SerializedName("co")
    private Double co;
    @SerializedName("no2")
    private Double no2;
    @SerializedName("o3")
    private Double o3;
    @SerializedName("so2")
    private Double so2;
    @SerializedName("pm2_5")
    private Double pm25;
    @SerializedName("pm10")
    private Double pm10;
    /**
     * The key contains hyphens, which no Java field name can hold, so the annotation is required.
     */
    @SerializedName("us-epa-index")
    private Integer usEpaIndex;

    public Double getCo() {
        return co;
    }

    public Double getNo2() {
        return no2;
    }

    public Double getO3() {
        return o3;
    }

    public Double getSo2() {
        return so2;
    }

    public Double getPm25() {
        return pm25;
    }

    public Double getPm10() {
        return pm10;
    }

    public Integer getUsEpaIndex() {
        return usEpaIndex;
    }
}
