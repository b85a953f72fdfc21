package com.galradex.distancelandareameasure.weather.model;

import com.google.gson.annotations.SerializedName;

/**
 * A "condition" object: description text and icon path (e.g. "//cdn.weatherapi.com/weather/64x64/day/113.png",
 * whose tail names a bundled asset). Current uses it as is; Day and Hour use the subclasses.
 */
public class Condition {

    @SerializedName("text")
    private String text;
    @SerializedName("icon")
    private String icon;

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }
}
