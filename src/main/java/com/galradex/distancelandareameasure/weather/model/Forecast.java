package com.galradex.distancelandareameasure.weather.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "forecast" object: one entry per day, today first.
 */
public class Forecast {

    @SerializedName("forecastday")
    private List<Forecastday> forecastday;

    public List<Forecastday> getForecastday() {
        return forecastday;
    }
}
