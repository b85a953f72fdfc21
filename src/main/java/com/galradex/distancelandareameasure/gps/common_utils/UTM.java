/*
 * Converts one WGS84 latitude/longitude to UTM entirely in the constructor; after that the object
 * only answers getters. It first picks the zone and band letter, then projects with the transverse
 * Mercator series around the zone's central meridian, scaled by K0 and offset by the false
 * easting.
 */
package com.galradex.distancelandareameasure.gps.common_utils;

/**
 * A WGS84 point in Universal Transverse Mercator: zone (1-60), latitude band letter (C-X, without
 * I and O), easting and northing in metres, rounded to centimetres. Southern northings carry the
 * 10,000,000 m false northing, so WGS84(UTM) reads the hemisphere from the letter.
 */
public class UTM {

    private static final double A = 6378137.0;
    private static final double F = 1 / 298.257223563;
    private static final double K0 = 0.9996;
    private static final String BANDS = "CDEFGHJKLMNPQRSTUVWX";

    private int zone;
    private char letter;
    private double easting;
    private double northing;

    public UTM(WGS84 wgs) {
        double latitude = wgs.getLatitude();
        double longitude = wgs.getLongitude();

        // Six-degree zones are counted from 180° W: longitude 10.5 gives floor(190.5 / 6) + 1 =
        // 32, and longitude exactly 180 gives 61, which the clamp turns into 60.
        zone = (int) Math.floor((longitude + 180) / 6) + 1;
        if (zone > 60) {
            zone = 60;
        }
        // Norway and Svalbard zone exceptions.
        if (latitude >= 56 && latitude < 64 && longitude >= 3 && longitude < 12) {
            zone = 32;
        } else if (latitude >= 72 && latitude < 84 && longitude >= 0 && longitude < 42) {
            zone = longitude < 9 ? 31 : longitude < 21 ? 33 : longitude < 33 ? 35 : 37;
        }
        // Eight-degree bands start at 80° S: latitude 52 gives index 16, the letter U. The index
        // is clamped, so 84° N reads X and -85 reads C.
        letter = BANDS.charAt(Math.max(0, Math.min(BANDS.length() - 1, (int) Math.floor((latitude + 80) / 8))));

        double e2 = F * (2 - F);
        double ep2 = e2 / (1 - e2);
        double phi = Math.toRadians(latitude);
        // This is the zone's central meridian: zone 32 gives 6 * 32 - 183 = 9 degrees.
        double lambda0 = Math.toRadians(6 * zone - 183);
        double sin = Math.sin(phi);
        double cos = Math.cos(phi);
        double n = A / Math.sqrt(1 - e2 * sin * sin);
        double t = Math.tan(phi) * Math.tan(phi);
        double c = ep2 * cos * cos;
        double a = cos * (Math.toRadians(longitude) - lambda0);
        double m = A * ((1 - e2 / 4 - 3 * e2 * e2 / 64 - 5 * e2 * e2 * e2 / 256) * phi
                - (3 * e2 / 8 + 3 * e2 * e2 / 32 + 45 * e2 * e2 * e2 / 1024) * Math.sin(2 * phi)
                + (15 * e2 * e2 / 256 + 45 * e2 * e2 * e2 / 1024) * Math.sin(4 * phi)
                - (35 * e2 * e2 * e2 / 3072) * Math.sin(6 * phi));

        double x = K0 * n * (a + (1 - t + c) * Math.pow(a, 3) / 6
                + (5 - 18 * t + t * t + 72 * c - 58 * ep2) * Math.pow(a, 5) / 120) + 500000;
        double y = K0 * (m + n * Math.tan(phi) * (a * a / 2
                + (5 - t + 9 * c + 4 * c * c) * Math.pow(a, 4) / 24
                + (61 - 58 * t + t * t + 600 * c - 330 * ep2) * Math.pow(a, 6) / 720));
        // Southern points get the false northing so their northings stay positive.
        if (latitude < 0) {
            y += 10000000;
        }
        // Rounds to centimetres: 500123.456 becomes 500123.46.
        easting = Math.round(x * 100) / 100.0;
        northing = Math.round(y * 100) / 100.0;
    }

    public int getZone() {
        return zone;
    }

    public char getLetter() {
        return letter;
    }

    public double getEasting() {
        return easting;
    }

    public double getNorthing() {
        return northing;
    }
}
