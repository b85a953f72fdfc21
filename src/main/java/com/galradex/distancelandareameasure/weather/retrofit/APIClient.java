package com.galradex.distancelandareameasure.weather.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the forecast API. BASE_URL is a setting: it points at the local
 * forecast server (stubs/server/WeatherServer) on this machine; tests may change it (the client
 * is rebuilt on the next call).
 */
public class APIClient {

    public static String BASE_URL = "http://127.0.0.1:8091/v1/";

    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        // Rebuilt only when BASE_URL has changed since the last call.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BASE_URL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks run on the main thread, as Retrofit does on a device, also where it
                    // does not detect Android (Robolectric).
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
