// Stand-in for the Google Maps SDK (a renderer): a round polyline end.
package com.google.android.gms.maps.model;

public final class RoundCap extends Cap {
}
