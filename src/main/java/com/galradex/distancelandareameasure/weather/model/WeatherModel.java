package com.galradex.distancelandareameasure.weather.model;

import com.google.gson.annotations.SerializedName;

/**
 * The forecast.json answer: the location asked for, its current weather and the forecast days.
 */
public class WeatherModel {

    @SerializedName("location")
    private Location location;
    @SerializedName("current")
    private Current current;
    @SerializedName("forecast")
    private Forecast forecast;

    public Location getLocation() {
        return location;
    }

    public Current getCurrent() {
        return current;
    }

    public Forecast getForecast() {
        return forecast;
    }
}
