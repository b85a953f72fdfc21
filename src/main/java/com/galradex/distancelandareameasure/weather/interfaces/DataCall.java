/*
 * Callback for a weather request that delivers a WeatherModel on success or signals failure with
 * no data.
 */
package com.galradex.distancelandareameasure.weather.interfaces;

import com.galradex.distancelandareameasure.weather.model.WeatherModel;

public interface DataCall {

    void success(WeatherModel weatherModelResponse);
    void failed();
}
