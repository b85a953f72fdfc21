// Stand-in for the Google Maps SDK (a renderer): the end cap of a polyline.
package com.google.android.gms.maps.model;

public class Cap {
}
