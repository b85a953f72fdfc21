// Stand-in for the Google Maps SDK (a renderer): told when the map of a MapView or
// SupportMapFragment can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
