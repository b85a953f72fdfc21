/*
 * Holds five unit labels set once in the constructor; there is no Gson mapping and there are no
 * setters, so a changed setting needs a new Units object.
 */
package com.galradex.distancelandareameasure.weather.model;

/**
 * The units the user picked in the settings, e.g. "°C", "mm", "mph", "mb", "miles".
 */
public class Units {
    private String temperature;
    private String precipitation;
    private String wind;
    private String pressure;
    private String visibility;

    /**
     * All five are Strings, so passing them in the wrong order still compiles; keep the order
     * temperature, precipitation, wind, pressure, visibility.
     */
    public Units(String temperature, String precipitation, String wind, String pressure, String visibility) {
        this.temperature = temperature;
        this.precipitation = precipitation;
        this.wind = wind;
        this.pressure = pressure;
        this.visibility = visibility;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getPrecipitation() {
        return precipitation;
    }

    public String getWind() {
        return wind;
    }

    public String getPressure() {
        return pressure;
    }

    public String getVisibility() {
        return visibility;
    }
}
