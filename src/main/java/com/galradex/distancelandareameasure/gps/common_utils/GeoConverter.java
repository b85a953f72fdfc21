/*
 * Converts a latitude and longitude into display strings in DMS, UTM, MGRS, geohash and Open
 * Location Code forms. Each method is static and keeps no state, so calls can be made in any
 * order. DMS is assembled from Location.convert; the rest delegate to the WGS84 and UTM classes
 * and to the geohash, coords and openlocationcode libraries.
 */
package com.galradex.distancelandareameasure.gps.common_utils;

import android.location.Location;

import ch.hsr.geohash.GeoHash;

import com.berico.coords.Coordinates;
import com.google.openlocationcode.OpenLocationCode;

public class GeoConverter {

    /**
     * The sign is removed with Math.abs and restored as a hemisphere letter, zero counting as N or
     * E. For example, -33.5 becomes "33:30:0" from Location.convert and is rendered as 33°30'0" S.
     */
    public static String convertDMS(double latitude, double longitude) {
        StringBuilder sb = new StringBuilder();

        // Latitude part
        String lat = Location.convert(Math.abs(latitude), Location.FORMAT_SECONDS);
        String[] latSplit = lat.split(":");
        String latD = latSplit[0];
        String latM = latSplit[1];
        String latS = latSplit[2];

        sb.append(latD).append("°").append(latM).append("'").append(latS).append("\"");
        if (latitude < 0) {
            sb.append(" S");
        } else {
            sb.append(" N");
        }

        sb.append("  "); // Add some space between latitude and longitude parts

        // Longitude part
        String lon = Location.convert(Math.abs(longitude), Location.FORMAT_SECONDS);
        String[] lonSplit = lon.split(":");
        String lonD = lonSplit[0];
        String lonM = lonSplit[1];
        String lonS = lonSplit[2];

        sb.append(lonD).append("°").append(lonM).append("'").append(lonS).append("\"");
        if (longitude < 0) {
            sb.append(" W");
        } else {
            sb.append(" E");
        }

        return sb.toString();
    }

    public static String convertUTM(double latitude, double longitude){
        WGS84 wgs = new WGS84(latitude, longitude);
        UTM utm = new UTM(wgs);
        // Output is zone number and letter joined, then northing, then easting, separated by
        // single spaces.
        return String.valueOf(utm.getZone()) + String.valueOf(utm.getLetter())+" "+String.valueOf(utm.getNorthing())+" "+String.valueOf(utm.getEasting());
    }

    public static String convertMGRS(double latitude, double longitude){
        return Coordinates.mgrsFromLatLon(latitude,longitude);
    }

    public static String convertGeoHash(double latitude, double longitude){
        // A 12-character base32 geohash is produced.
        GeoHash hash = GeoHash.withCharacterPrecision(latitude, longitude, 12);
        return hash.toBase32();
    }

    public static String convertOLC(double latitude, double longitude){

       // Uses the library's default code length.
       OpenLocationCode olc = new OpenLocationCode(latitude,longitude);

        return olc.getCode();
    }
}
