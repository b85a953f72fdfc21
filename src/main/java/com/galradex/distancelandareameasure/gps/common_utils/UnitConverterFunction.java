/*
 * Stateless static helpers that convert a length in metres or an area in square metres to another
 * unit by multiplying or dividing by a fixed factor. No input is checked, so zero gives zero and
 * negative values stay negative.
 */
package com.galradex.distancelandareameasure.gps.common_utils;

public class UnitConverterFunction {

    //   METER CONVERSION:-
    public static double getMetertoFeet(double meter) {
        // The factor is a float literal, widened to double before the multiply; 10 m gives about
        // 32.8 feet.
        return meter * 3.2808f;
    }

    public static double getMetertoMile(double meter) {
        return meter * 0.00062137f;
    }

    public static double getMetertoKm(double meter) {
        return meter / 1000;
    }

    public static double getMetertoYard(double meter) {
        return meter * 1.0936f;
    }

    public static double getMetertoGuntha(double meter) {
        return meter / 101.1714f;
    }


    public static double getMetersToInches(double meters) {
        return meters * 39.3701;
    }

    public static double getMetersToCentimeters(double meters) {
        return meters * 100;
    }

    public static double getMetersToMillimeters(double meters) {
        return meters * 1000;
    }

    public static double getMetersToKeub(double meters) {
        // Dividing by 0.25 counts each metre as 4, so 3 m gives 12.
        return meters / 0.25;
    }

    public static double getMetersToSok(double meters) {
        return meters / 0.5;
    }

    public static double getMetersToWah(double meters) {
        return meters / 2;
    }

    public static double getMetersToYot(double meters) {
        // 32000 m divided by 16000 gives 2.
        return meters / 16000;
    }

    public static double getMetersToSen(double meters) {
        return meters / 40;
    }

    //    END METER CONVERSION:-

    //    SQUARE METER CONVERSION:-
    public static double getSquareMetersToNgan(double squareMeters) {
        // 800 square metres gives 2, while the same input gives 0.5 in getSquareMetersToRai below.
        return squareMeters / 400;
    }

    public static double getSquareMetersToSquareInches(double squareMeters) {
        return squareMeters * 1550.0031;
    }

    public static double getSquareMetersToRai(double squareMeters) {
        return squareMeters / 1600;
    }

    public static double getSquareMetersToSquareWah(double squareMeters) {
        // 4 square metres make one square wah, so 1000 square metres gives 250.
        return squareMeters / 4;
    }

    public static double getMeter2toFeet2(double meter2) {
        return meter2 * 10.764f;
    }

    public static double getMeter2toAcer(double meter2) {
        return meter2 * 0.00024711f;
    }

    public static double getMeter2toMile2(double meter2) {
        // This factor is a double literal, unlike the float factors in the feet, acre and yard
        // conversions; 1,000,000 square metres gives about 0.386.
        return meter2 * 0.000000386102159;
    }

    public static double getMeter2toKiloMeter2(double meter2) {
        return meter2 / 1000000;
    }

    public static double getMeter2toYard2(double meter2) {
        return meter2 * 1.196f;
    }

    public static double getMeter2toHacter(double meter2) {
        // Uses 10000 square metres per unit, so 25000 gives 2.5.
        return meter2 / 10000;
    }
//     END SQUARE METER CONVERSION:-


}
