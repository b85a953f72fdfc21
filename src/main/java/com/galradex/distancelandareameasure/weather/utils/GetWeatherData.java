/*
 * Requests a forecast for one location name through the Retrofit APIInterface and reports the
 * outcome to a DataCall. The constructor stores the name and the callback and then calls getData,
 * so creating the object starts the request. The call runs asynchronously through enqueue, and
 * exactly one of success or failed is invoked.
 */
package com.galradex.distancelandareameasure.weather.utils;

import com.galradex.distancelandareameasure.weather.interfaces.DataCall;
import com.galradex.distancelandareameasure.weather.model.WeatherModel;
import com.galradex.distancelandareameasure.weather.retrofit.APIClient;
import com.galradex.distancelandareameasure.weather.retrofit.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetWeatherData {
    String name;

    DataCall dataCall;

    public GetWeatherData(String name, DataCall dataCall) {
        this.name = name;
        this.dataCall = dataCall;
        getData();
    }


    public void getData() {
        final APIInterface apiService =
                APIClient.getClient().create(APIInterface.class);

        // Reads Common.key at this moment, so the key has to be set before the object is
        // constructed.
        Call<WeatherModel> call = apiService.getForecastWeatherList(Common.key, name, "10", "yes", "yes");
        call.enqueue(new Callback<WeatherModel>() {
            @Override
            public void onResponse(Call<WeatherModel> call, Response<WeatherModel> response) {
                // Retrofit also calls onResponse for HTTP error statuses, where body() is null, so
                // success can receive null.
                dataCall.success(response.body());
            }

            @Override
            public void onFailure(Call<WeatherModel> call, Throwable t) {
                // Called on network or conversion errors; the Throwable is not passed on.
                dataCall.failed();
            }
        });
    }


}
