/*
 * Gson fills the six astro strings, and the getters return them unchanged; nothing here parses the
 * times.
 */
package com.galradex.distancelandareameasure.weather.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "astro" object; times read "hh:mm a", e.g. "06:12 AM".
 */
public class Astro {

    /**
     * A key absent from the answer leaves its field null.
     */
    @SerializedName("sunrise")
    private String sunrise;
    @SerializedName("sunset")
    private String sunset;
    @SerializedName("moonrise")
    private String moonrise;
    @SerializedName("moonset")
    private String moonset;
    @SerializedName("moon_phase")
    private String moonPhase;
    /**
     * Kept as a String like the rest, so any numeric use needs parsing by the caller.
     */
    @SerializedName("moon_illumination")
    private String moonIllumination;

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public String getMoonrise() {
        return moonrise;
    }

    public String getMoonset() {
        return moonset;
    }

    public String getMoonPhase() {
        return moonPhase;
    }

    public String getMoonIllumination() {
        return moonIllumination;
    }
}
