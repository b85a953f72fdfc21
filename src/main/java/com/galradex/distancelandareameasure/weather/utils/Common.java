/*
 * Static helpers for the weather screens: a network check, unit preferences, picking upcoming
 * forecast hours, converting date strings, share and rate intents, and temperature labels.
 * getUnitList fills the shared arrayListUnits from SharedPreferences, and temp(Hour) reads its
 * first entry, so that overload returns "" until getUnitList has run. getHourForMainList and
 * getHourForService walk the forecast days in feed order and keep only hours later than the
 * current minute, as decided by checkTimings. Times travel as "yyyy-MM-dd HH:mm" strings, which
 * getCurrentDate produces and the comparison helpers parse again.
 */
package com.galradex.distancelandareameasure.weather.utils;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import com.galradex.distancelandareameasure.weather.activity.MainActivity;
import com.galradex.distancelandareameasure.weather.model.Current;
import com.galradex.distancelandareameasure.weather.model.Forecastday;
import com.galradex.distancelandareameasure.weather.model.Hour;
import com.galradex.distancelandareameasure.weather.model.LocationModel;
import com.galradex.distancelandareameasure.weather.model.Units;
import com.galradex.distancelandareameasure.weather.model.WeatherModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Common {
    private static final String TAG = "Common";
    /**
     * Holds at most one Units after getUnitList, because that method clears the list before
     * adding; temp(Hour) reads index 0.
     */
    public static ArrayList<Units> arrayListUnits = new ArrayList<>();

    /**
     * Sent as the first argument of the forecast request in GetWeatherData; it starts as null.
     */
    public static String key = null;
    public static String[] keyList = null;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which is why the
        // null check comes before isConnected.
        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();

        return networkInfo != null && networkInfo.isConnected();
    }


    public static void getUnitList(SharedPreferences sharedPreferences) {
        // Clearing first keeps a single entry, so repeated calls replace the units instead of
        // piling up old ones.
        arrayListUnits.clear();

        // Each missing preference falls back to its default; the arguments go in the order
        // temperature, precipitation, wind, pressure, visibility.
        Units units_obj = new Units(sharedPreferences.getString("Temperature", "°C"),
                sharedPreferences.getString("Precipitation", "mm"),
                sharedPreferences.getString("Wind", "mph"),
                sharedPreferences.getString("Pressure", "mb"),
                sharedPreferences.getString("Visibility", "miles"));
        arrayListUnits.add(units_obj);

    }

    public static ArrayList<Hour> getHourForMainList(WeatherModel obj) {
        ArrayList<Hour> hourArrayList = new ArrayList<>();
        if (obj != null) {
            try {
                // Days and hours are read in feed order, so the list can cross into the next day;
                // at 15:20 the first hour kept is 16:00 today, and collection continues into
                // tomorrow until 24 hours are gathered.
                for (Forecastday forecastday_obj : obj.getForecast().getForecastday()) {
                    for (Hour hour_obj : forecastday_obj.getHour()) {
                        // Once 24 hours are held, the next hour visited returns the list at once
                        // instead of scanning the remaining days.
                        if (hourArrayList.size() < 24) {
                            boolean isTruetime = checkTimings(hour_obj.getTime());
                            if (isTruetime) {
                                hourArrayList.add(hour_obj);
                            }
                        } else {
                            return hourArrayList;
                        }
                    }
                }
            } catch (Exception e) {

            }
        }

        // Reached when obj is null, when the feed runs out before 24 hours, or after an exception
        // in the loop; in each case whatever was collected so far is returned.
        return hourArrayList;
    }


    /**
     * True only when time is strictly later than the current minute; at 10:00 an hour of 10:00
     * gives false and 11:00 gives true, and an unparsable string gives false.
     */
    public static boolean checkTimings(String time) {
        boolean isTrueTime = false;
        String CurrentTime = Common.getCurrentDate();
        // Uses the same pattern as getCurrentDate so that both strings parse the same way.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d1;
        Date d2;

        try {
            d1 = simpleDateFormat.parse(CurrentTime);
            d2 = simpleDateFormat.parse(time);
            if (d1.before(d2)) {
                isTrueTime = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isTrueTime;


    }


    /**
     * True only when da_time is the current hour at minute zero; at 14:37 an entry of 14:00
     * matches, while 14:30 and 15:00 do not.
     */
    public static boolean getCurrentTime(String da_time) {

        try {
            SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            SimpleDateFormat inputSdf2 = new SimpleDateFormat("yyyy-MM-dd HH");

            Date tt1;

            try {
                // Current time truncated to the hour
                tt1 = inputSdf2.parse(getCurrentDate());
                Date tt2 = inputSdf.parse(da_time);
                if (tt1.equals(tt2)) {
                    return true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("TAG", "setSunMoonForWind: " + e);
        }
        return false;
    }


    /**
     * Uses the default locale and time zone; checkTimings and getCurrentTime take this string as
     * "now".
     */
    public static String getCurrentDate() {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

        Calendar calendar = Calendar.getInstance();

        return simpleDateFormat.format(calendar.getTime());

    }


    /**
     * Returns only the clock time in 12-hour form, such as "3:05 PM", and no date.
     */
    public static String GetToday() {

        Date now = Calendar.getInstance().getTime();

        SimpleDateFormat simpleDateformat = new SimpleDateFormat("h:mm a");

        return simpleDateformat.format(now);

    }


    /**
     * Turns "yyyy-MM-dd HH:mm" into a 12-hour label, so 14:00 becomes "2 PM"; on a parse failure
     * it returns the four-letter string "null", not a null reference.
     */
    public static String getHour(String dtStart) {
        String result = "null";

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date = format.parse(dtStart);

            @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter1 = new SimpleDateFormat("h a");

            result = formatter1.format(date);
        } catch (ParseException r) {
            return result;
        }
        return result;
    }

    /**
     * The same conversion with caller-supplied patterns; an invalid pattern throws
     * IllegalArgumentException from the constructor, which this catch does not handle.
     */
    public static String getDateDay(String dtStart, String from_format, String to_format) {
        String result = "null";

        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat(from_format);
        try {
            Date date = format.parse(dtStart);
            @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter1 = new SimpleDateFormat(to_format);

            result = formatter1.format(date);
        } catch (ParseException r) {
            return result;
        }
        return result;
    }

    /**
     * Parses a date-only string; a parse failure returns "null" before the space replacement is
     * reached.
     */
    public static String getDay(String dtStart, String type) {
        String result = "null";

        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = format.parse(dtStart);
            @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter1 = new SimpleDateFormat(type);

            result = formatter1.format(date);
        } catch (ParseException r) {
            return result;
        }
        // Splits the output onto separate lines, so a type of "EEE dd" gives "Mon\n05".
        result = result.replace(" ", "\n");

        return result;
    }


    /**
     * Keeps hours modulo 24 and minutes modulo 60, so whole days are dropped; 90,000,000 ms is 25
     * hours and prints "01 h 00 min".
     */
    public static String timeConversion(long milliseconds) {
        return String.format("%02d h %02d min", TimeUnit.MILLISECONDS.toHours(milliseconds) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(milliseconds)), TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliseconds)));
    }


    /**
     * Shares the app's store page link as plain text through a chooser, built from this package
     * name.
     */
    public static void share_app(Context context) {
        String shareBodyText = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodyText);
        context.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    public static void rate_app(Context context) {
        try {
            // Tries the market: scheme first; if no app handles it, the web address of the same
            // listing is opened instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }


    /**
     * Returns the name of the first entry in MainActivity.arrayList whose status is true, or ""
     * when none is.
     */
    public static String getCityName() {
        String cityName = "";
        for (LocationModel name_obj : MainActivity.arrayList) {
            if (name_obj.status) {
                cityName = name_obj.getName();
                return cityName;
            }

        }
        return cityName;
    }


    /**
     * Any unit string other than "°C" selects Fahrenheit; the unit is appended, so 21.5 with "°C"
     * gives "21.5°C", and a null argument ends in "".
     */
    public static String temp(String temperature, Current temp) {
        try {
            String resTemp = "";
            if (temperature.equals("°C")) {
                resTemp = resTemp + "" + temp.getTempC() + "" + temperature;
            } else {
                resTemp = resTemp + "" + temp.getTempF() + "" + temperature;
            }

            return resTemp;
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * The same filter as getHourForMainList but capped at 6 hours; an exception from a null model
     * or forecast reaches the caller.
     */
    public static ArrayList<Hour> getHourForService(WeatherModel obj) {
        ArrayList<Hour> hourArrayList = new ArrayList<>();
        for (Forecastday forecastday_obj : obj.getForecast().getForecastday()) {
            for (Hour hour_obj : forecastday_obj.getHour()) {
                if (hourArrayList.size() < 6) {
                    boolean isTruetime = checkTimings(hour_obj.getTime());
                    if (isTruetime) {
                        hourArrayList.add(hour_obj);
                    }
                } else {
                    return hourArrayList;
                }

            }
        }

        return hourArrayList;
    }

    /**
     * Takes the unit from arrayListUnits; if the list is empty, get(0) throws and the catch
     * returns "".
     */
    public static String temp(Hour temp) {

        try {
            String resTemp = "";

            if (arrayListUnits.get(0).getTemperature().equals("°C")) {
                resTemp = resTemp + "" + temp.getTempC() + "" + arrayListUnits.get(0).getTemperature();
            } else {
                resTemp = resTemp + "" + temp.getTempF() + "" + arrayListUnits.get(0).getTemperature();
            }

            return resTemp;

        } catch (Exception e) {
            return "";
        }


    }


}
