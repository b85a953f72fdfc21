/*
 * Data-binding adapters that turn weather model objects (Current, Hour, Day, Astro) plus a unit
 * string into view text, seekbar progress or an arc percent. Layout attributes select the adapter,
 * and most adapters branch on an exact unit string such as "°C", "mb", "mph", "km" or "mm",
 * treating any other value as the second unit. Several method names are overloaded per model type,
 * each bound to its own attribute set. Date and time formatting is handed to Common, and most
 * adapters wrap their body in try/catch, so a null model or unit leaves the view unchanged.
 */
package com.galradex.distancelandareameasure.weather.utils;

import android.annotation.SuppressLint;
import android.text.Html;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.galradex.distancelandareameasure.weather.model.Astro;
import com.galradex.distancelandareameasure.weather.model.Current;
import com.galradex.distancelandareameasure.weather.model.Day;
import com.galradex.distancelandareameasure.weather.model.Hour;
import com.galradex.distancelandareameasure.weather.view.ArcProgressBar;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BindingText {
    /**
     * Both attributes must be set for this adapter to run. Celsius is shown only when the unit
     * equals "°C" exactly; any other unit string shows the Fahrenheit getter with that string
     * appended, so a feels-like value of 21.4 with "°C" reads "Real Feel : 21.4°C". A null unit or
     * model throws inside the try and the text is left as it was.
     */
    @BindingAdapter(value = {"tempsMasterFeel", "real_feel"}, requireAll = true)
    public static void realFeel(TextView textView, String tempsMasterFeel, Current real_feel) {
        try {
            if (tempsMasterFeel.equals("°C")) {
                textView.setText("Real Feel : " + real_feel.getFeelslikeC() + tempsMasterFeel);
            } else {
                textView.setText("Real Feel : " + real_feel.getFeelslikeF() + tempsMasterFeel);
            }

        } catch (Exception e) {

        }
    }

    @BindingAdapter(value = {"sunRiseSunSet"}, requireAll = true)
    public static void sunRiseSet(TextView textView, String sunRiseSunSet) {
        try {
            // Each space becomes a newline, so "06:12 AM" shows "06:12" above "AM"; any other
            // spaces in the string are split the same way.
            String timeGet = sunRiseSunSet.replace(" ", "\n");
            textView.setText(timeGet);

        } catch (Exception e) {

        }
    }

    @BindingAdapter(value = {"pressureUtil", "pressure"}, requireAll = true)
    public static void pressure(TextView textView, String pressureUtil, Current pressure) {
        try {
            // Only the exact string "mb" selects millibars; every other unit, including "MB",
            // falls through to inches.
            if (pressureUtil.equals("mb")) {
                textView.setText(pressure.getPressureMb() + " Mb");

            } else {
                textView.setText(pressure.getPressureIn() + " In");
            }

        } catch (Exception e) {

        }
    }

    @BindingAdapter(value = {"windUtil", "wind"}, requireAll = true)
    public static void wind(TextView textView, String windUtil, Current wind) {
        try {
            if (windUtil.equals("mph")) {
                // %.1f rounds to one decimal in the default locale, so 12.36 becomes "12.4"
                // followed by "Mph" on the next line; in some locales the separator is a comma.
                textView.setText(String.format("%.1f", wind.getWindMph()) + "\nMph");

            } else {
                textView.setText(String.format("%.1f", wind.getWindKph()) + "\nKph");
            }

        } catch (Exception e) {

        }
    }

    /**
     * Same branching as the Current wind adapter, but for an Hour and with a space instead of a
     * newline, so value and unit share one line.
     */
    @BindingAdapter(value = {"windUtilTwo", "windTwo"}, requireAll = true)
    public static void windTwo(TextView textView, String windUtil, Hour wind) {
        try {
            if (windUtil.equals("mph")) {
                textView.setText(String.format("%.1f", wind.getWindMph()) + " Mph");

            } else {
                textView.setText(String.format("%.1f", wind.getWindKph()) + " Kph");
            }

        } catch (Exception e) {

        }
    }

    @BindingAdapter(value = {"visibilityUtil", "visibility"}, requireAll = true)
    public static void visibility(TextView textView, String visibilityUtil, Current visibility) {
        try {
            // Exact "km" selects kilometres; any other string shows miles.
            if (visibilityUtil.equals("km")) {
                textView.setText(visibility.getVisKm() + " Km");

            } else {
                textView.setText(visibility.getVisMiles() + " Miles");
            }

        } catch (Exception e) {

        }
    }

    /**
     * Exact "mm" selects millimetres and anything else inches; the suffix is a fixed label, not
     * the unit string passed in.
     */
    @BindingAdapter(value = {"precipitationUtil", "precipitation"}, requireAll = true)
    public static void precipitation(TextView textView, String precipitationUtil, Current precipitation) {
        try {
            if (precipitationUtil.equals("mm")) {
                textView.setText(precipitation.getPrecipMm() + " Mm");

            } else {
                textView.setText(precipitation.getPrecipIn() + " In");
            }

        } catch (Exception e) {

        }
    }

    /**
     * Unlike the Real Feel adapter there is no prefix: just the reading followed directly by the
     * unit string.
     */
    @BindingAdapter(value = {"tempsMaster", "tempCurrent"}, requireAll = true)
    public static void temp(TextView textView, String tempsMaster, Current tempCurrent) {
        try {
            if (tempsMaster.equals("°C")) {
                textView.setText( "" + tempCurrent.getTempC() + tempsMaster);
            } else {
                textView.setText( "" + tempCurrent.getTempF() + tempsMaster);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Shows only the number, with no unit. tempType must equal "Max" exactly (case-sensitive) to
     * show the maximum; every other value, including "max", shows the minimum. The "temps"
     * attribute is shared with two other adapters, and data binding tells them apart by which
     * companion attributes are present.
     */
    @BindingAdapter(value = {"temps", "tempMaxMin", "tempType"}, requireAll = true)
    public static void minMax(TextView textView, String temps, Day tempMaxMin, String tempType) {
        try {
            if (tempType.equals("Max")) {
                if (temps.equals("°C")) {
                    textView.setText( "" + tempMaxMin.getMaxtempC());
                } else {
                    textView.setText( "" + tempMaxMin.getMaxtempF());
                }

            } else {

                if (temps.equals("°C")) {
                    textView.setText( "" + tempMaxMin.getMintempC());
                } else {
                    textView.setText( "" + tempMaxMin.getMintempF());
                }

            }

        } catch (Exception e) {

        }
    }

    /**
     * Hourly temperature: Celsius when temps is exactly "°C", otherwise Fahrenheit, followed by
     * the unit string.
     */
    @BindingAdapter(value = {"temps", "textSetTimeHour"}, requireAll = true)
    public static void setTextHour(TextView textView, String temps, Hour textSetTimeHour) {
        try {

            if (temps.equals("°C")) {
                textView.setText( "" + textSetTimeHour.getTempC() + temps);
            } else {
                textView.setText( "" + textSetTimeHour.getTempF() + temps);
            }

        } catch (Exception e) {

        }
    }

    /**
     * No try/catch here, so anything Common.getHour throws propagates out of the binding call.
     */
    @BindingAdapter({"timeHour"})
    public static void setTextTimeHour(TextView textView, String timeHour) {
        textView.setText(Common.getHour(timeHour));
    }

    /**
     * The two day adapters pass the raw string to Common.getDay with a SimpleDateFormat-style
     * pattern: "d/MM" is day and month, "EEE" on the next adapter the abbreviated weekday.
     */
    @BindingAdapter({"day"})
    public static void setTextDay(TextView textView, String text) {
        textView.setText(Common.getDay(text, "d/MM"));
    }

    @BindingAdapter({"weekDay"})
    public static void setTextWeekDay(TextView textView, String text) {
        textView.setText(Common.getDay(text, "EEE"));
    }

    /**
     * Maps index 1 to 5 to a bracketed label; any other value, including 0, negatives or 6 and
     * above, falls to "(Hazardous)".
     */
    @BindingAdapter({"airQuality"})
    public static void setTextAirQuality(TextView textView, int text) {

        if (text == 1) {
            textView.setText("(Good)");
        } else if (text == 2) {
            textView.setText("(Moderate)");
        } else if (text == 3) {
            textView.setText("(Sensitive)");
        } else if (text == 4) {
            textView.setText("(Unhealthy)");
        } else if (text == 5) {
            textView.setText("(Very Unhealthy)");
        } else {
            textView.setText("(Hazardous)");
        }

    }

    /**
     * Uses the same 1 to 5 index as the label adapter, at 50 progress per step: 3 gives 150, and
     * any value outside 1 to 5 gives 300. How full that looks depends on the SeekBar's max, and
     * setProgress clamps values beyond its range.
     */
    @BindingAdapter({"seekAirQuality"})
    public static void setSeekAirQuality(SeekBar seekBar, int data) {
        int seekProgress;
        if (data == 1) {
            seekProgress = 50;
        } else if (data == 2) {
            seekProgress = 100;
        } else if (data == 3) {
            seekProgress = 150;
        } else if (data == 4) {
            seekProgress = 200;
        } else if (data == 5) {
            seekProgress = 250;
        } else {
            seekProgress = 300;
        }
        seekBar.setProgress(seekProgress);
    }

    /**
     * Builds a two-line HTML snippet: the name in one fixed color, a line break, then the value in
     * a second fixed color with two decimals, so 12.3456 shows as "12.35". The name is inserted as
     * markup, so any tags in it are interpreted by Html.fromHtml.
     */
    @BindingAdapter(value = {"timeHourData", "timeHourName"}, requireAll = true)
    public static void setTextAirQualityTwo(TextView textView, double timeHourData, String timeHourName) {
        textView.setText(Html.fromHtml("<font color=#287CF1>" + timeHourName + "</font> <br/><font color=#000000>" + (String.format("%.2f", timeHourData)) + "</font>"));
    }

    /**
     * Scales the reading against 2000 into a percentage and truncates toward zero: 1013.25 / 2000
     * * 100 = 50.66, cast to 50. Readings above 2000 give more than 100, which setProgress clamps
     * to the bar's range.
     */
    @BindingAdapter({"data"})
    public static void setPressure(SeekBar seekBar, double data) {
        int seekProgress = (int) (data / 2000.0 * 100);
        seekBar.setProgress(seekProgress);
    }

    /**
     * Bands are checked from low to high on the unrounded value, and only the printed number is
     * rounded by %.0f, so 6.4 shows "6 (High)". Negative values match no band and end in
     * "(Extreme)".
     */
    @BindingAdapter({"uv_index"})
    public static void setTextUVIndex(TextView textView, double text) {
        if ((text >= 0) && (text < 3)) {
            textView.setText((String.format("%.0f", text)+" (Low)"));
        } else if ((text >= 3) && (text < 6)) {
            textView.setText((String.format("%.0f", text)+" (Moderate)"));
        } else if ((text >= 6) && (text < 8)) {
            textView.setText((String.format("%.0f", text)+" (High)"));
        } else if ((text >= 8) && (text < 11)) {
            textView.setText((String.format("%.0f", text)+" (Very high)"));
        }else{
            textView.setText((String.format("%.0f", text)+" (Extreme)"));
        }
    }

    @BindingAdapter({"humidity"})
    public static void setTextHumidity(TextView textView, int text) {
        textView.setText(text+"%");
    }

    /**
     * Sets the arc to the share of daylight already elapsed. All three strings must parse with
     * "hh:mm a", a 12-hour clock with the default locale's AM/PM marker; since only time fields
     * are parsed, each Date falls on the same epoch day, so subtracting them compares times of
     * day. Example: sunrise 06:00 AM, sunset 06:00 PM and now 03:00 PM give a 12 h total and 9 h
     * elapsed, so 75. Before sunrise the percent is negative and after sunset above 100; both
     * reach setPercent unchanged.
     */
    @BindingAdapter({"sunAstro"})
    public static void setTextSun(ArcProgressBar arcProgressBar, Astro sunAstro) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        try {
            Date mSunrise = sdf.parse(sunAstro.getSunrise());
            @SuppressLint("SimpleDateFormat") Date mSunset = sdf.parse(sunAstro.getSunset());
            @SuppressLint("SimpleDateFormat") Date mNow = sdf.parse(Common.GetToday());
            long total = mSunset.getTime() - mSunrise.getTime();
            // Share of the daylight span that has passed since sunrise
            double percent = ((float) (mNow.getTime() - mSunrise.getTime()) / (float) total) * 100;
            // The cast truncates toward zero, so 74.9 becomes 74. If sunrise equals sunset, total
            // is 0 and the division yields infinity, which casts to Long.MAX_VALUE and makes
            // toIntExact throw; the catch then leaves the arc as it was. Zero elapsed over a zero
            // total gives NaN, which casts to 0.
            int percent_value = Math.toIntExact((long) percent);
            arcProgressBar.setPercent(percent_value);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the length of daylight: sunset minus sunrise, both parsed with the same "hh:mm a"
     * pattern, in milliseconds, formatted by Common.timeConversion. Example: 06:15 AM to 07:45 PM
     * gives 48,600,000 ms, which is 13 h 30 min. A sunset parsed earlier than sunrise gives a
     * negative span.
     */
    @BindingAdapter({"sunCount"})
    public static void setTextSunCount(TextView textView, Astro astro) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        try {
            Date mSunrise = sdf.parse(astro.getSunrise());
            Date mSunset = sdf.parse(astro.getSunset());
            long total = mSunset.getTime() - mSunrise.getTime();
            textView.setText(Common.timeConversion(total));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the date with input pattern "yyyy-MM-dd" and output pattern "EEE dd/MM" to
     * Common.getDateDay; any failure is printed and the text left unchanged.
     */
    @BindingAdapter({"rvDate"})
    public static void setDateTime(TextView textView, String dateTime) {
        try {
            textView.setText(Common.getDateDay(dateTime, "yyyy-MM-dd", "EEE dd/MM"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @BindingAdapter({"rvDateTwo"})
    public static void setDateTimeTwo(TextView textView, String dateTime) {
        try {
            String data = Common.getDateDay(dateTime, "yyyy-MM-dd", "EEE dd/MM");
            // Splitting on the space puts the weekday on one line and day/month on the next.
            data = data.replace(" ", "\n");
            textView.setText(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * General form of the two date adapters: the layout supplies both patterns, so one adapter can
     * reformat any date or time string.
     */
    @BindingAdapter(value = {"date", "fromFormat", "toFormat"}, requireAll = true)
    public static void setDateTimeWith(TextView textView, String date, String fromFormat, String toFormat) {
        try {
            textView.setText(Common.getDateDay(date, fromFormat, toFormat));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hourly counterpart of the Current precipitation adapter, with the same exact "mm" test.
     */
    @BindingAdapter(value = {"precipitationUtilTwo", "precipitationHour"}, requireAll = true)
    public static void precipitationHour(TextView textView, String precipitationUtil, Hour hour) {
        try {
            if (precipitationUtil.equals("mm")) {
                textView.setText(hour.getPrecipMm() + " Mm");

            } else {
                textView.setText(hour.getPrecipIn() + " In");
            }

        } catch (Exception e) {

        }
    }

    /**
     * Dew point for an hour: Celsius only for exact "°C", otherwise Fahrenheit, followed by the
     * unit string.
     */
    @BindingAdapter(value = {"tempsDew", "dewData"}, requireAll = true)
    public static void setTextHourDew(TextView textView, String temps, Hour dewData) {
        try {

            if (temps.equals("°C")) {
                textView.setText( "" + dewData.getDewpointC() + temps);
            } else {
                textView.setText( "" + dewData.getDewpointF() + temps);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Hour overload under different attribute names; unlike the Current version it has no "Real
     * Feel" prefix, only the value and unit.
     */
    @BindingAdapter(value = {"tempsMasterFeelTwo", "realFeelTwo"}, requireAll = true)
    public static void realFeel(TextView textView, String tempsMasterFeel, Hour real_feel) {
        try {
            if (tempsMasterFeel.equals("°C")) {
                textView.setText( "" + real_feel.getFeelslikeC() + tempsMasterFeel);
            } else {
                textView.setText( "" + real_feel.getFeelslikeF() + tempsMasterFeel);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Hour overload of pressure with the same exact "mb" test.
     */
    @BindingAdapter(value = {"pressureUtilTwo", "pressureTwo"}, requireAll = true)
    public static void pressure(TextView textView, String pressureUtil, Hour pressure) {
        try {
            if (pressureUtil.equals("mb")) {
                textView.setText(pressure.getPressureMb() + " Mb");

            } else {
                textView.setText(pressure.getPressureIn() + " In");
            }

        } catch (Exception e) {

        }
    }

    /**
     * Hour overload of visibility: exact "km" or else miles.
     */
    @BindingAdapter(value = {"visibilityUtilTwo", "visibilityTwo"}, requireAll = true)
    public static void visibility(TextView textView, String visibilityUtil, Hour hour) {
        try {
            if (visibilityUtil.equals("km")) {
                textView.setText(hour.getVisKm() + " Km");

            } else {
                textView.setText(hour.getVisMiles() + " Miles");
            }

        } catch (Exception e) {

        }
    }

    /**
     * stringType is matched case-insensitively against "Avg", "Max" and "Min"; any other value
     * sets no text and leaves the view as it was. Unlike minMax, the unit string is appended, and
     * "temps" is shared with other adapters that take different companion attributes.
     */
    @BindingAdapter(value = {"temps", "textSetTimeHourTwo", "stringType"}, requireAll = true)
    public static void setTextHourTwo(TextView textView, String temps, Day textSetTimeHour, String stringType) {
        try {
            if (stringType.equalsIgnoreCase("Avg")) {
                if (temps.equals("°C")) {
                    textView.setText( "" + textSetTimeHour.getAvgtempC() + temps);
                } else {
                    textView.setText( "" + textSetTimeHour.getAvgtempF() + temps);
                }
            } else if (stringType.equalsIgnoreCase("Max")) {
                if (temps.equals("°C")) {
                    textView.setText( "" + textSetTimeHour.getMaxtempC() + temps);
                } else {
                    textView.setText( "" + textSetTimeHour.getMaxtempF() + temps);
                }
            } else if (stringType.equalsIgnoreCase("Min")) {
                if (temps.equals("°C")) {
                    textView.setText( "" + textSetTimeHour.getMintempC() + temps);
                } else {
                    textView.setText( "" + textSetTimeHour.getMintempF() + temps);
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Day overload showing the day's maximum wind rather than a current reading, with one decimal
     * and the unit on the same line.
     */
    @BindingAdapter(value = {"windUtilDay", "windDay"}, requireAll = true)
    public static void wind(TextView textView, String windUtil, Day wind) {
        try {
            if (windUtil.equals("mph")) {
                textView.setText(String.format("%.1f", wind.getMaxwindMph()) + " Mph");

            } else {
                textView.setText(String.format("%.1f", wind.getMaxwindKph()) + " Kph");
            }

        } catch (Exception e) {

        }
    }

    /**
     * Day total precipitation: exact "mm" gives millimetres, anything else inches.
     */
    @BindingAdapter(value = {"precipitationUtilDay", "precipitationDay"}, requireAll = true)
    public static void precipitation(TextView textView, String precipitationUtil, Day day) {
        try {
            if (precipitationUtil.equals("mm")) {
                textView.setText(day.getTotalprecipMm() + " Mm");

            } else {
                textView.setText(day.getTotalprecipIn() + " In");
            }

        } catch (Exception e) {

        }
    }

    /**
     * Day average visibility: exact "km" gives kilometres, anything else miles.
     */
    @BindingAdapter(value = {"visibilityUtilDay", "visibilityDay"}, requireAll = true)
    public static void visibility(TextView textView, String visibilityUtil, Day day) {
        try {
            if (visibilityUtil.equals("km")) {
                textView.setText(day.getAvgvisKm() + " Km");

            } else {
                textView.setText(day.getAvgvisMiles() + " Miles");
            }

        } catch (Exception e) {

        }
    }

    /**
     * Maps visibility to a description. Kilometre bands are 12+, 7 up to 12, 1 up to 7 and below 1;
     * mile bands are 8+, 4 up to 8, 1 up to 4 and below 1.
     */
    @BindingAdapter(value = {"visibilityUtilDis", "visibilityDis"}, requireAll = true)
    public static void visibilityDis(TextView textView, String visibilityUtil, Hour hour) {
        try {
            // Any unit other than exact "km" uses the mile bands. Bands are tested from the top
            // down and each boundary belongs to the higher band, so exactly 7 km reads "General
            // visibility" and exactly 1 mile reads "Poor visibility,vision is not clear".
            if (visibilityUtil.equals("km")) {
                if (hour.getVisKm() >= 12) {
                    textView.setText("Good visibility and clear field of vision");
                } else if ((hour.getVisKm() >= 7) && (hour.getVisKm() < 12)) {
                    textView.setText("General visibility");
                } else if ((hour.getVisKm() >= 1) && (hour.getVisKm() < 7)) {
                    textView.setText("Poor visibility,vision is not clear");
                } else if (hour.getVisKm() < 1) {

                    textView.setText("Very Poor visibility and unclear field of view");
                }

            } else {

                if (hour.getVisMiles() >= 8) {
                    textView.setText("Good visibility and clear field of vision");
                } else if ((hour.getVisMiles() >= 4) && (hour.getVisMiles() < 8)) {
                    textView.setText("General visibility");
                } else if ((hour.getVisMiles() >= 1) && (hour.getVisMiles() < 4)) {
                    textView.setText("Poor visibility,vision is not clear");
                } else if (hour.getVisMiles() < 1) {

                    textView.setText("Very Poor visibility and unclear field of view");
                }

            }

        } catch (Exception e) {

        }
    }

    /**
     * Same bands as the Hour version, applied to current conditions; its only different text is
     * the 4 up to 8 mile band, which here adds "and clear field of vision".
     */
    @BindingAdapter(value = {"visibilityUtilDisTwo", "visibilityDisTwo"}, requireAll = true)
    public static void visibilityDisCurrent(TextView textView, String visibilityUtil, Current current) {
        try {
            if (visibilityUtil.equals("km")) {
                if (current.getVisKm() >= 12) {
                    textView.setText("Good visibility and clear field of vision");
                } else if ((current.getVisKm() >= 7) && (current.getVisKm() < 12)) {
                    textView.setText("General visibility");
                } else if ((current.getVisKm() >= 1) && (current.getVisKm() < 7)) {
                    textView.setText("Poor visibility,vision is not clear");
                } else if (current.getVisKm() < 1) {

                    textView.setText("Very Poor visibility and unclear field of view");
                }

            } else {

                if (current.getVisMiles() >= 8) {
                    textView.setText("Good visibility and clear field of vision");
                } else if ((current.getVisMiles() >= 4) && (current.getVisMiles() < 8)) {
                    textView.setText("General visibility and clear field of vision");
                } else if ((current.getVisMiles() >= 1) && (current.getVisMiles() < 4)) {
                    textView.setText("Poor visibility,vision is not clear");
                } else if (current.getVisMiles() < 1) {

                    textView.setText("Very Poor visibility and unclear field of view");
                }

            }

        } catch (Exception e) {

        }
    }

    /**
     * Same bands as the uv_index adapter, but with the label first and the rounded value in
     * brackets, so 9.3 gives "Very high(9)".
     */
    @BindingAdapter({"uv_index_info"})
    public static void setTextUVIndexInfo(TextView textView, double text) {
        if ((text >= 0) && (text < 3)) {
            textView.setText("Low"+"("+(String.format("%.0f", text)+")"));
        } else if ((text >= 3) && (text < 6)) {
            textView.setText("Moderate"+"("+(String.format("%.0f", text)+")"));
        } else if ((text >= 6) && (text < 8)) {
            textView.setText("High"+"("+(String.format("%.0f", text)+")"));
        } else if ((text >= 8) && (text < 11)) {
            textView.setText("Very high"+"("+(String.format("%.0f", text)+")"));
        }else{
            textView.setText("Extreme"+"("+(String.format("%.0f", text)+")"));
        }
    }

    @BindingAdapter({"uv_index_dis"})
    public static void setTextUVIndexDis(TextView textView, double text) {
        // Three advice bands: 0 up to 3 needs no protection and 3 up to 8 needs protection. Anything
        // else, including negative values, gets the extra-protection text.
        if ((text >= 0) && (text < 3)) {
            textView.setText("No protection needed. You can safely stay outside using minimal sun protection.");
        } else if ((text >= 3) && (text < 8)) {
            textView.setText("Protection needed. Seek shade during late morning through mid-afternoon. When outside, generously apply broad-spectrum SPF-15 or higher sunscreen on exposed skin, and wear protective clothing, a wide-brimmed hat, and sunglasses.");
        }else{
            textView.setText("Extra protection needed. Be careful outside, especially during late morning through mid-afternoon. If your shadow is shorter than you, seek shade and wear protective clothing, a wide-brimmed hat, and sunglasses, and generously apply a minimum of  SPF-15, broad-spectrum sunscreen on exposed skin.");
        }
    }

}
