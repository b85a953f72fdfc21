/*
 * Checks the weather feature's parsing, unit formatting and city-list rules, using canned answers
 * from WeatherServer.forecast built for the fixed instant NOW. One test maps a forecast JSON to
 * WeatherModel with Gson and compares fields against the raw JSON, one drives BindingText's static
 * setters on a single TextView in each unit, and one stores three cities in LocationDatabase and
 * drives ManageLocationActivity. The city test reads MainActivity.arrayList, a static list, so
 * setUp and tearDown both call WeatherTest.freshCities around every test.
 */
package com.galradex.distancelandareameasure.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.AppDriver;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.weather.activity.MainActivity;
import com.galradex.distancelandareameasure.weather.activity.ManageLocationActivity;
import com.galradex.distancelandareameasure.weather.database.LocationDatabase;
import com.galradex.distancelandareameasure.weather.model.Condition__1;
import com.galradex.distancelandareameasure.weather.model.Condition__2;
import com.galradex.distancelandareameasure.weather.model.Current;
import com.galradex.distancelandareameasure.weather.model.Day;
import com.galradex.distancelandareameasure.weather.model.Hour;
import com.galradex.distancelandareameasure.weather.model.LocationModel;
import com.galradex.distancelandareameasure.weather.model.WeatherModel;
import com.galradex.distancelandareameasure.weather.utils.BindingText;
import com.galradex.distancelandareameasure.weather.utils.Common;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import server.WeatherServer;

/** The rules the weather jobs rest on: the forecast models, the unit formatting and the city list. */
@RunWith(RobolectricTestRunner.class)
public class WeatherRulesTest {
    /**
     * A fixed instant in UTC keeps the generated dates and hour stamps independent of the clock;
     * forecast day 0 is this date and day 1 the next.
     */
    private static final ZonedDateTime NOW = ZonedDateTime.of(2024, 3, 10, 14, 20, 0, 0, ZoneId.of("UTC"));

    @Before
    public void setUp() {
        WeatherTest.freshCities();
    }

    @After
    public void tearDown() {
        WeatherTest.freshCities();
    }

    private static WeatherModel parse(JsonObject answer) {
        // A plain Gson instance, so any mapping of snake_case keys to getters comes from the model
        // classes themselves.
        return new Gson().fromJson(answer, WeatherModel.class);
    }

    @Test
    public void aForecastAnswerParsesIntoTheModels() {
        // Three days with both flags set; the last call in this test, with both flags false,
        // yields no air quality block.
        JsonObject answer = WeatherServer.forecast("Lyon", 3, true, true, NOW);
        WeatherModel model = parse(answer);
        JsonObject current = answer.getAsJsonObject("current");
        JsonObject day1 = answer.getAsJsonObject("forecast").getAsJsonArray("forecastday").get(1).getAsJsonObject();
        JsonObject hour5 = day1.getAsJsonArray("hour").get(5).getAsJsonObject();

        assertEquals("Lyon", model.getLocation().getName());
        // Expected values come from the raw JSON rather than constants, so the checks hold
        // whatever numbers the server generates; a delta of 0 demands exact equality.
        assertEquals(current.get("feelslike_f").getAsDouble(), model.getCurrent().getFeelslikeF(), 0);
        assertEquals(current.get("wind_degree").getAsInt(), (int) model.getCurrent().getWindDegree());
        assertEquals(current.getAsJsonObject("condition").get("icon").getAsString(), model.getCurrent().getCondition().getIcon());
        JsonObject air = current.getAsJsonObject("air_quality");
        assertEquals(air.get("pm2_5").getAsDouble(), model.getCurrent().getAirQuality().getPm25(), 0);
        // The hyphenated JSON key must still reach getUsEpaIndex.
        assertEquals(air.get("us-epa-index").getAsInt(), (int) model.getCurrent().getAirQuality().getUsEpaIndex());

        assertEquals(3, model.getForecast().getForecastday().size());
        // Days count from NOW's date, so index 1 is the following day.
        assertEquals("2024-03-11", model.getForecast().getForecastday().get(1).getDate());
        Day day = model.getForecast().getForecastday().get(1).getDay();
        assertEquals(day1.getAsJsonObject("day").get("totalprecip_in").getAsDouble(), day.getTotalprecipIn(), 0);
        assertEquals(day1.getAsJsonObject("day").get("avgvis_miles").getAsDouble(), day.getAvgvisMiles(), 0);
        // Day and hour conditions deserialise into distinct classes, Condition__1 for days and
        // Condition__2 for hours.
        assertTrue(day.getCondition() instanceof Condition__1);
        assertEquals(day1.getAsJsonObject("astro").get("moon_phase").getAsString(), model.getForecast().getForecastday().get(1).getAstro().getMoonPhase());

        List<Hour> hours = model.getForecast().getForecastday().get(1).getHour();
        assertEquals(24, hours.size());
        // Hour indexes match the hour of day, so index 5 is stamped 05:00.
        assertEquals("2024-03-11 05:00", hours.get(5).getTime());
        assertEquals(hour5.get("dewpoint_f").getAsDouble(), hours.get(5).getDewpointF(), 0);
        assertEquals(hour5.get("is_day").getAsInt(), (int) hours.get(5).getIsDay());
        assertEquals(hour5.get("wind_dir").getAsString(), hours.get(5).getWindDir());
        assertTrue(hours.get(5).getCondition() instanceof Condition__2);

        assertNull(parse(WeatherServer.forecast("Lyon", 1, false, false, NOW)).getCurrent().getAirQuality());
    }

    private static String shown(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void bindingTextShowsEachMeasureInTheChosenUnit() {
        WeatherModel model = parse(WeatherServer.forecast("Nice", 1, true, false, NOW));
        Current now = model.getCurrent();
        Day day = model.getForecast().getForecastday().get(0).getDay();
        Hour hour = model.getForecast().getForecastday().get(0).getHour().get(15);
        TextView view = new TextView(AppDriver.app());

        // The unit string picks which field is shown: °C reads the Celsius value, °F the
        // Fahrenheit one; most setters then append the unit, recased, as in " Mb" or " Miles".
        BindingText.temp(view, "°C", now);
        assertEquals(now.getTempC() + "°C", shown(view));
        BindingText.temp(view, "°F", now);
        assertEquals(now.getTempF() + "°F", shown(view));
        BindingText.realFeel(view, "°F", now);
        assertEquals("Real Feel : " + now.getFeelslikeF() + "°F", shown(view));
        BindingText.pressure(view, "mb", now);
        assertEquals(now.getPressureMb() + " Mb", shown(view));
        BindingText.pressure(view, "in", now);
        assertEquals(now.getPressureIn() + " In", shown(view));
        BindingText.visibility(view, "km", now);
        assertEquals(now.getVisKm() + " Km", shown(view));
        BindingText.visibility(view, "miles", now);
        assertEquals(now.getVisMiles() + " Miles", shown(view));
        BindingText.precipitation(view, "mm", now);
        assertEquals(now.getPrecipMm() + " Mm", shown(view));
        BindingText.precipitation(view, "in", now);
        assertEquals(now.getPrecipIn() + " In", shown(view));

        BindingText.windTwo(view, "mph", hour);
        // Wind is formatted with one decimal through %.1f in the default locale, so the
        // expectation uses the same format call.
        assertEquals(String.format("%.1f", hour.getWindMph()) + " Mph", shown(view));
        BindingText.windTwo(view, "kph", hour);
        assertEquals(String.format("%.1f", hour.getWindKph()) + " Kph", shown(view));
        BindingText.setTextHourDew(view, "°F", hour);
        assertEquals(hour.getDewpointF() + "°F", shown(view));

        BindingText.wind(view, "kph", day);
        assertEquals(String.format("%.1f", day.getMaxwindKph()) + " Kph", shown(view));
        // minMax shows the bare number with no unit, and its last argument picks the max or min
        // field.
        BindingText.minMax(view, "°F", day, "Max");
        assertEquals(String.valueOf(day.getMaxtempF()), shown(view));
        BindingText.minMax(view, "°C", day, "Min");
        assertEquals(String.valueOf(day.getMintempC()), shown(view));
        // Unlike minMax, the Avg text ends with the unit.
        BindingText.setTextHourTwo(view, "°F", day, "Avg");
        assertEquals(day.getAvgtempF() + "°F", shown(view));

        // Hours built from JSON with only visibility set; with km chosen only vis_km counts, and 5
        // km falls in the poor band.
        Hour misty = new Gson().fromJson("{\"vis_km\":5.0,\"vis_miles\":3.0}", Hour.class);
        BindingText.visibilityDis(view, "km", misty);
        assertEquals("Poor visibility,vision is not clear", shown(view));
        // With miles chosen only vis_miles counts, and 6 miles reads as general.
        BindingText.visibilityDis(view, "miles", new Gson().fromJson("{\"vis_km\":10.0,\"vis_miles\":6.0}", Hour.class));
        assertEquals("General visibility", shown(view));
        // A value between two whole bands belongs to the lower one.
        BindingText.visibilityDis(view, "km", new Gson().fromJson("{\"vis_km\":6.5,\"vis_miles\":4.0}", Hour.class));
        assertEquals("Poor visibility,vision is not clear", shown(view));
        // An index of 2.5 is shown as the whole number 3 followed by its band, Low.
        BindingText.setTextUVIndex(view, 2.5);
        assertEquals("3 (Low)", shown(view));
    }

    /**
     * Renders each city as its name plus * when status is set, so one list of strings checks both
     * the order and which city holds the flag.
     */
    private static List<String> names(List<LocationModel> cities) {
        List<String> names = new ArrayList<>();
        for (LocationModel model : cities) {
            names.add(model.getName() + (model.status ? "*" : ""));
        }
        return names;
    }

    private static void waitForCities(List<String> expected) throws InterruptedException {
        // Waits up to 300 rounds of 100 ms idle plus 30 ms real sleep, about 39 s at most, for
        // background work to reach the list; it stops early once the names match.
        for (int i = 0; i < 300 && !names(MainActivity.arrayList).equals(expected); i++) {
            AppDriver.idle(100);
            Thread.sleep(30);
        }
        assertEquals(expected, names(MainActivity.arrayList));
    }

    /**
     * The list is measured and laid out by hand at 1080 by 4000 px so its view holders exist;
     * without a layout pass there is no holder to return for the position.
     */
    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void cityListKeepsOneNotificationCityAndItsLastCity() throws Exception {
        // The inserts run on their own thread, joined before the activity is built, so all three
        // rows are stored before the screen first loads.
        Thread store = new Thread(() -> {
            LocationDatabase db = LocationDatabase.getInstance(AppDriver.app());
            // Paris is the only city stored with status true.
            db.locationDao().insert(new LocationModel("Paris", 48.857, 2.352, true));
            db.locationDao().insert(new LocationModel("Lyon", 45.764, 4.836, false));
            db.locationDao().insert(new LocationModel("Nice", 43.703, 7.266, false));
        });
        store.start();
        store.join();
        ManageLocationActivity manage = Robolectric.buildActivity(ManageLocationActivity.class).setup().get();
        waitForCities(List.of("Paris*", "Lyon", "Nice"));
        // getCityName reports the city whose status is set.
        assertEquals("Paris", Common.getCityName());

        // Deleting row 1 twice removes Lyon, then Nice, and leaves the status city in place.
        row(manage, 1).findViewById(R.id.delete).performClick();
        waitForCities(List.of("Paris*", "Nice"));
        row(manage, 1).findViewById(R.id.delete).performClick();
        waitForCities(List.of("Paris*"));
        // The status city's row hides its delete button, so the last city cannot be removed this
        // way.
        assertEquals(View.GONE, row(manage, 0).findViewById(R.id.delete).getVisibility());

        // Tapping the row opens a dialog; its llOne option sets RESULT_OK with type dialog and the
        // tapped position.
        row(manage, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llOne).performClick();
        Intent result = shadowOf(manage).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());
        assertEquals("dialog", result.getStringExtra("type"));
        assertEquals(0, result.getIntExtra("clickPos", -1));

        // With no city's status set, the reported name is empty.
        MainActivity.arrayList.get(0).setStatus(false);
        assertEquals("", Common.getCityName());
    }
}
