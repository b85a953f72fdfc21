// Stand-in for play-services-location (a device): hands out the location clients. Fixes come from
// Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Hands out clients that read fixes from Android's LocationManager; FusedLocationApi ignores the
 * LocationRequest and whether the GoogleApiClient is connected, registering each listener on a
 * client made from that GoogleApiClient's context.
 */
public class LocationServices {
    public static final Api API = new Api("LocationServices.API");

    /** Each listener's fixes come through a FusedLocationProviderClient on the client's context. */
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        private final Map<LocationListener, FusedLocationProviderClient> clients = new IdentityHashMap<>();

        @Override
        public synchronized void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            FusedLocationProviderClient fused = new FusedLocationProviderClient(client.getContext());
            fused.register(listener, listener::onLocationChanged, Looper.myLooper());
            clients.put(listener, fused);
        }

        @Override
        public synchronized void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            FusedLocationProviderClient fused = clients.remove(listener);
            if (fused != null) {
                fused.unregister(listener);
            }
        }
    };

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
