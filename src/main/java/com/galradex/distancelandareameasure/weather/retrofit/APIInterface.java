/*
 * Retrofit declaration of one GET request whose five string arguments become query parameters,
 * with a WeatherModel body; the base URL comes from whichever Retrofit instance builds it.
 */
package com.galradex.distancelandareameasure.weather.retrofit;

import com.galradex.distancelandareameasure.weather.model.WeatherModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APIInterface {

    /**
     * Retrofit URL-encodes each argument as key=value and omits a parameter whose value is null.
     */
    @GET("forecast.json?")
    Call<WeatherModel> getForecastWeatherList(@Query("key") String key,
                                              @Query("q") String cityname,
                                              @Query("days") String days,
                                              @Query("aqi") String aqi,
                                              @Query("alerts") String alerts);


}
