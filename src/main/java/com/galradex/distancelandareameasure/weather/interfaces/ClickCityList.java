/*
 * Two callbacks that receive an integer position: one for selecting an item and one for deleting
 * it.
 */
package com.galradex.distancelandareameasure.weather.interfaces;

public interface ClickCityList {
    public void clickCity(int pos);
    public void clickDelete(int pos);
}
