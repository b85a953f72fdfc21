package com.galradex.distancelandareameasure.map;

import com.google.android.gms.maps.model.LatLng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Independent great-circle figures on a sphere of the Earth's mean radius. */
final class Geo {
    static final double RADIUS = 6371009;

    private Geo() {
    }

    /** Haversine distance in metres. */
    static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * RADIUS * Math.asin(Math.sqrt(h));
    }

    static double length(List<LatLng> points) {
        double total = 0;
        for (int i = 1; i < points.size(); i++) {
            total += distance(points.get(i - 1), points.get(i));
        }
        return total;
    }

    /** Square metres inside the parallels and meridians through two opposite corners. */
    static double rectangleArea(LatLng corner, LatLng opposite) {
        return RADIUS * RADIUS * Math.abs(Math.toRadians(opposite.longitude - corner.longitude))
                * Math.abs(Math.sin(Math.toRadians(opposite.latitude)) - Math.sin(Math.toRadians(corner.latitude)));
    }

    /** The number in a shown figure such as "Distance: 230.59 m". */
    static double number(String text) {
        Matcher m = Pattern.compile("-?\\d+(\\.\\d+)?").matcher(text);
        assertTrue(text, m.find());
        return Double.parseDouble(m.group());
    }

    /** The figure is shown in the unit and within the relative tolerance of the expected value. */
    static void assertFigure(String shown, String unit, double expected, double tolerance) {
        assertTrue(shown, shown.endsWith(" " + unit));
        assertEquals(shown, expected, number(shown), expected * tolerance);
    }
}
