/*
 * Holds one point as latitude and longitude in degrees, with negative values meaning south or
 * west. A point is built either from the two values directly or from a UTM object, whose zone,
 * band letter, easting and northing fromUTM turns into both fields. toString prints the point with
 * hemisphere letters, and equals and hashCode both use the exact double values of the two fields.
 */
package com.galradex.distancelandareameasure.gps.common_utils;

public class WGS84 {

    private double latitude;
    private double longitude;


    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }


    /**
     * @param latitude  - the North/South latitude of a point in degrees, i.e. 40<sup>o</sup>59' 10.07"N is 40.98613, 34<sup>o</sup> 0' 5.81"S is -34.00161
     * @param longitude - the East/West longitude of a point in degrees, i.e. 1<sup>o</sup> 49' 51.33"E is 1.83093, 58<sup>o</sup>0' 37.63"W is -58.01045
     */
    public WGS84(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * @param utm - Use UTM class to create WGS84 object
     */
    public WGS84(UTM utm) {
        fromUTM(utm.getZone(), utm.getLetter(), utm.getEasting(), utm.getNorthing());
    }

    @Override
    public String toString() {
        // The sign picks the hemisphere letter and Math.abs drops the minus, so (-34.00161,
        // -58.01045) prints as "34.00161S 58.01045W".
        int nsSuffix = latitude < 0 ? 'S' : 'N';
        int ewSuffix = longitude < 0 ? 'W' : 'E';
        return String.format("%s%c %s%c", Math.abs(latitude), nsSuffix, Math.abs(longitude), ewSuffix);
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof WGS84) && (latitude == ((WGS84) o).latitude) && (longitude == ((WGS84) o).longitude);
    }

    @Override
    public int hashCode() {
        // XORs the raw bit patterns of both coordinates, then folds the high and low 32 bits into
        // one int.
        long bits = Double.doubleToRawLongBits(latitude);
        bits ^= Double.doubleToRawLongBits(longitude);
        return (((int) bits) ^ ((int) (bits >> 32)));
    }

    /**
     * Converts UTM to lat/lon in degrees, each rounded to 7 decimal places.
     */
    private void fromUTM(int LongitudeZone, char LatitudeZone, double Easting, double Northing) {
        double Hem;
        // Band letters after 'M' are taken as the northern hemisphere, and 'M' and earlier letters
        // as the southern.
        if (LatitudeZone > 'M') {
            Hem = 'N';
        } else {
            Hem = 'S';
        }
        double north;
        if (Hem == 'S') {
            // Southern northings carry a 10,000,000 m false northing, so subtracting it gives a
            // negative distance from the equator.
            north = Northing - 10000000;
        } else {
            north = Northing;
        }

        // First latitude estimate in radians: northing over the scaled radius constant, divided by
        // the 0.9996 UTM scale factor.
        double lat = north / 6366197.724 / 0.9996;
        double cosSq = Math.pow(Math.cos(lat), 2);
        double v1 = cosSq * 0.006739496742 + 1;
        double v2 = Math.sin(lat) * 0.006739496742 * Math.cos(lat);
        // Removes the 500,000 m false easting, so dx is the signed distance from the zone's
        // central meridian.
        double dx = Easting - 500000;
        double nu = 6.3970337875500005E06 / Math.sqrt(cosSq * 0.006739496742 + 1);
        double a = dx / nu;
        double xi = a * (1 - Math.pow(a, 2) * 0.006739496742 / 2 * cosSq / 3);
        // hyperbolic sine of xi
        double delt = (Math.exp(xi) - Math.exp(-dx / nu * (1 - Math.pow(a, 2) * 0.006739496742 / 2 * cosSq / 3))) / 2;

        double sin2Lat = Math.sin(north * 2 / 6366197.724 / 0.9996);
        double a2 = sin2Lat * cosSq;
        double J2 = lat + sin2Lat / 2;
        double J4Base = J2 * 3 + a2;
        double B = lat - J2 * 0.0050546225565
                + Math.pow(0.0050546225565, 2) * 5 / 3 * J4Base / 4
                - Math.pow(0.0050546225565, 3) * 35 / 27 * (J4Base * 5 / 4 + a2 * cosSq) / 3;
        double nab = (north - B * 6.3970337875500005E06) / nu * (1 - Math.pow(a, 2) * 0.006739496742 / 2 * cosSq) + lat;

        double cosb = Math.cos(Math.atan(delt / Math.cos(nab)));
        double tau = Math.atan(cosb * Math.tan(nab));
        double d7 = v1 - v2 * (tau - lat) * 3 / 2;

        latitude = ((tau - lat) * d7 + lat) * 180 / Math.PI;
        // Rounds to 7 decimal places, so 40.98613004 becomes Math.round(409861300.4) / 1e7 =
        // 40.98613.
        latitude = Math.round(latitude * 10000000);
        latitude /= 10000000;

        // Adds the zone's central meridian 6 * zone - 183, so zone 31 centres on 3 degrees east.
        longitude = Math.atan(delt / Math.cos(nab)) * 180 / Math.PI + 6 * LongitudeZone - 183;
        longitude = Math.round(longitude * 10000000);
        longitude /= 10000000;
    }


}
