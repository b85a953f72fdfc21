package com.galradex.distancelandareameasure.weather.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One forecast day: its date ("yyyy-MM-dd"), day summary, sun and moon times and its 24 hours.
 */
public class Forecastday {

    @SerializedName("date")
    private String date;
    @SerializedName("day")
    private Day day;
    @SerializedName("astro")
    private Astro astro;
    @SerializedName("hour")
    private List<Hour> hour;

    public String getDate() {
        return date;
    }

    public Day getDay() {
        return day;
    }

    public Astro getAstro() {
        return astro;
    }

    public List<Hour> getHour() {
        return hour;
    }
}
