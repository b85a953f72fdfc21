package com.galradex.distancelandareameasure.gps.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import java.util.TimeZone;

/**
 * The app's stored settings: first run, language, rating, the map colours and the units. Colours
 * are kept as "#AARRGGBB" strings for Color.parseColor; units as a label and an index into the
 * unit dialogs' lists.
 */
public class SpManager {

    private static final String PREF_NAME = "gps_sp_manager";
    private static SharedPreferences sp;

    public static void initializePreference(Context context) {
        if (sp == null) {
            sp = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
    }

    public static boolean getIsFirstTime() {
        return sp.getBoolean("isFirstTime", true);
    }

    public static void setIsFirstTime(boolean value) {
        sp.edit().putBoolean("isFirstTime", value).apply();
    }

    public static boolean getIsFirstTimeRatting() {
        return sp.getBoolean("isFirstTimeRatting", true);
    }

    public static void setIsFirstTimeRatting(boolean value) {
        sp.edit().putBoolean("isFirstTimeRatting", value).apply();
    }

    public static boolean getLastTimeIsAppOpen() {
        return sp.getBoolean("lastTimeIsAppOpen", true);
    }

    public static void setLastTimeIsAppOpen(boolean value) {
        sp.edit().putBoolean("lastTimeIsAppOpen", value).apply();
    }

    public static String getLanguageCode() {
        return sp.getString("languageCode", "en");
    }

    public static void setLanguageCode(String value) {
        sp.edit().putString("languageCode", value).apply();
    }

    public static String getLanguageName() {
        return sp.getString("languageName", "English");
    }

    public static void setLanguageName(String value) {
        sp.edit().putString("languageName", value).apply();
    }

    /**
     * The language picked on the language screen but not yet applied.
     */
    public static String getLanguageCodeSnip() {
        return sp.getString("languageCodeSnip", getLanguageCode());
    }

    public static void setLanguageCodeSnip(String value) {
        sp.edit().putString("languageCodeSnip", value).apply();
    }

    public static String getLanguageNameSnip() {
        return sp.getString("languageNameSnip", getLanguageName());
    }

    public static void setLanguageNameSnip(String value) {
        sp.edit().putString("languageNameSnip", value).apply();
    }

    /**
     * True on a device set to India (system country or time zone); the language list then puts the
     * Indian languages first.
     */
    public static boolean isIndian() {
        String zone = TimeZone.getDefault().getID();
        return "IN".equalsIgnoreCase(Resources.getSystem().getConfiguration().locale.getCountry())
                || "Asia/Kolkata".equals(zone) || "Asia/Calcutta".equals(zone);
    }

    public static int getIsRatePopupMC() {
        return sp.getInt("isRatePopupMC", 0);
    }

    public static void setIsRatePopupMC(int value) {
        sp.edit().putInt("isRatePopupMC", value).apply();
    }

    public static int getRate_Which() {
        return sp.getInt("rate_Which", 0);
    }

    public static void setRate_Which(int value) {
        sp.edit().putInt("rate_Which", value).apply();
    }

    public static String getPolyLineColor() {
        return sp.getString("polyLineColor", "#FF2196F3");
    }

    public static void setPolyLineColor(String value) {
        sp.edit().putString("polyLineColor", toColorString(value)).apply();
    }

    public static String getPolygonColor() {
        return sp.getString("polygonColor", "#FFF44336");
    }

    public static void setPolygonColor(String value) {
        sp.edit().putString("polygonColor", toColorString(value)).apply();
    }

    /**
     * The polygon fill: the polygon colour at half alpha, e.g. "#FFF44336" gives "#80F44336".
     */
    public static String getPolygonColorTtt() {
        String color = getPolygonColor().replace("#", "");
        return "#80" + color.substring(color.length() - 6);
    }

    /**
     * The colour picker hands over Integer.toHexString(color), which has no '#' and drops leading
     * zeros; it is stored as "#AARRGGBB".
     */
    private static String toColorString(String value) {
        String hex = value.startsWith("#") ? value.substring(1) : value;
        if (hex.length() < 8) {
            hex = "00000000".substring(hex.length()) + hex;
        }
        return "#" + hex;
    }

    public static String getUnittypeDistance() {
        return sp.getString("unitTypeDistance", "Meter (m)");
    }

    public static void setUnitTypeDistance(String value) {
        sp.edit().putString("unitTypeDistance", value).apply();
    }

    /**
     * Index into DistanceUnitDialog's list; 11 is "Meter (m)".
     */
    public static int getUnittypeDistanceIN() {
        return sp.getInt("unitTypeDistanceIN", 11);
    }

    public static void setUnitTypeDistanceIN(int value) {
        sp.edit().putInt("unitTypeDistanceIN", value).apply();
    }

    public static String getUnitTypeArea() {
        return sp.getString("unitTypeArea", "Square Meter (m²)");
    }

    public static void setUnitTypeArea(String value) {
        sp.edit().putString("unitTypeArea", value).apply();
    }

    /**
     * Index into AreaUnitDialog's list; 8 is "Square Meter (m²)".
     */
    public static int getUnitTypeAreaIN() {
        return sp.getInt("unitTypeAreaIN", 8);
    }

    public static void setUnitTypeAreaIN(int value) {
        sp.edit().putInt("unitTypeAreaIN", value).apply();
    }
}
