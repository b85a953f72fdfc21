// Stand-in for play-services-location (a device): fixes come from Android's LocationManager (the
// GPS and network providers); Tasks are the real play-services-tasks.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Takes fixes from Android's LocationManager (GPS, then network) instead of the fused provider;
 * each key holds one listener, so registering the same key again first removes the old listener.
 */
public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private final Map<Object, android.location.LocationListener> registered = new IdentityHashMap<>();
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The last known GPS fix, else the last known network fix, else null. */
    public Task<Location> getLastLocation() {
        return Tasks.forResult(lastKnown(context));
    }

    /** Each fix of the GPS or network provider reaches the callback on the looper (or this thread's). */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        // The LocationRequest is ignored here: updates come with no minimum time or distance,
        // unlike the real client, which applies the request's priority and intervals.
        register(callback, location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))), looper);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        unregister(callback);
        return Tasks.forResult(null);
    }

    static Location lastKnown(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : PROVIDERS) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                return location;
            }
        }
        return null;
    }

    void register(Object key, android.location.LocationListener listener, Looper looper) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        unregister(key);
        Looper target = looper != null ? looper : (Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        for (String provider : PROVIDERS) {
            if (manager.getAllProviders().contains(provider)) {
                manager.requestLocationUpdates(provider, 0L, 0f, listener, target);
            }
        }
        synchronized (registered) {
            registered.put(key, listener);
        }
    }

    void unregister(Object key) {
        android.location.LocationListener listener;
        synchronized (registered) {
            listener = registered.remove(key);
        }
        if (listener != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
        }
    }
}
