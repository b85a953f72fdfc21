/*
 * Three callbacks with no arguments, for back, location manager and settings actions.
 */
package com.galradex.distancelandareameasure.weather.interfaces;

public interface MainScreen {
    void clickBack();
    void clickLocationManager();
    void clickSetting();
}
