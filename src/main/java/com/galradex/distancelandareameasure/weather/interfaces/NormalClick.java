/*
 * A single callback that receives the integer position of a clicked item.
 */
package com.galradex.distancelandareameasure.weather.interfaces;

public interface NormalClick {
    void clickItem(int pos);
}
