package com.galradex.distancelandareameasure.weather.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "location" object of the forecast answer.
 */
public class Location {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
