/*
 * Drives the app's weather screens end to end under Robolectric, against a local forecast server
 * started fresh for each test. Each test computes its expected texts again through
 * WeatherServer.forecast instead of reading them back over HTTP. setUp resets process-wide state,
 * points APIClient at the server, writes the accepted key into the app's files, grants location
 * and notification permissions and enables GPS; tearDown stops the server and resets again.
 * Navigation goes through follow, which takes the next started intent, builds that activity and
 * records it in request and followed, so that back can return a result and tests can turn or
 * destroy the screen. waitUntil polls a bounded number of rounds, because the app's results arrive
 * from other threads.
 */
package com.galradex.distancelandareameasure.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.galradex.distancelandareameasure.AppDriver;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.gps.activities.StartActivity;
import com.galradex.distancelandareameasure.gps.utils.SpManager;
import com.galradex.distancelandareameasure.weather.activity.AirInfoActivity;
import com.galradex.distancelandareameasure.weather.activity.DayFullActivity;
import com.galradex.distancelandareameasure.weather.activity.HourFullActivity;
import com.galradex.distancelandareameasure.weather.activity.HumidityInfoActivity;
import com.galradex.distancelandareameasure.weather.activity.InformationActivity;
import com.galradex.distancelandareameasure.weather.activity.MainActivity;
import com.galradex.distancelandareameasure.weather.activity.ManageLocationActivity;
import com.galradex.distancelandareameasure.weather.activity.MapOnLocationActivity;
import com.galradex.distancelandareameasure.weather.activity.PleaseWaitActivity;
import com.galradex.distancelandareameasure.weather.activity.SeeMoreDayActivity;
import com.galradex.distancelandareameasure.weather.activity.SeeMoreHourActivity;
import com.galradex.distancelandareameasure.weather.activity.SettingActivity;
import com.galradex.distancelandareameasure.weather.activity.UVInfoActivity;
import com.galradex.distancelandareameasure.weather.activity.VisibilityInfoActivity;
import com.galradex.distancelandareameasure.weather.activity.WindInfoActivity;
import com.galradex.distancelandareameasure.weather.database.LocationDatabase;
import com.galradex.distancelandareameasure.weather.dialog.NetworkDialog;
import com.galradex.distancelandareameasure.weather.dialog.ProgDialogTwo;
import com.galradex.distancelandareameasure.weather.model.LocationModel;
import com.galradex.distancelandareameasure.weather.retrofit.APIClient;
import com.galradex.distancelandareameasure.weather.service.WeatherService;
import com.galradex.distancelandareameasure.weather.utils.Common;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;
import java.util.function.Supplier;

import server.WeatherServer;

/**
 * The weather jobs from Start's weather button, against the local forecast server: the device is in Paris, and its
 * geocoder knows Paris, Lyon and Nice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WeatherTest.CityGeocoder.class)
public class WeatherTest {
    /**
     * Both the only key the server accepts and the text written to the app's key file in setUp, so
     * firstUseStoresTheDeviceCityAndShowsItsWeather expects Common.key to equal it afterwards.
     */
    private static final String KEY = "k1";
    /**
     * Started on port 0 in each setUp, so the system picks a free port that BASE_URL is then built
     * from; stopped in tearDown, or earlier by tests that need it gone.
     */
    private HttpServer server;
    /**
     * The intent behind the activity that follow opened last; back delivers results against it,
     * and tests that open another screen before returning copy it first, because the next follow
     * overwrites it.
     */
    private Intent request;
    /** The activity that follow opened last, to turn or close it as the system does. */
    private ActivityController<? extends Activity> followed;

    /**
     * The device's geocoder: a point gives the nearest of three cities, a name gives that city. (Robolectric's own
     * ShadowGeocoder keeps its answer per Geocoder object, and the app makes a new one for each lookup.)
     */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Each row is name, latitude, longitude; the casts below rely on that order and on the
         * literals being boxed as Double.
         */
        static final Object[][] CITIES = {{"Paris", 48.857, 2.352}, {"Lyon", 45.764, 4.836}, {"Nice", 43.703, 7.266}};

        /**
         * Always true, so a geocoder counts as present in every test.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Ignores max and always answers with exactly one address, never an empty list.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            // Starts from Paris and switches only on a strictly smaller distance, so a tie keeps
            // the earlier city; the point 48.86, 2.35 lies about 0.004 degrees from Paris against
            // about 4.0 from Lyon, so it resolves to Paris.
            Object[] best = CITIES[0];
            for (Object[] city : CITIES) {
                // Plain Euclidean distance on raw latitude and longitude degrees, with no earth
                // curvature, which is enough to tell three far-apart cities apart.
                if (Math.hypot((double) city[1] - lat, (double) city[2] - lon) < Math.hypot((double) best[1] - lat, (double) best[2] - lon)) {
                    best = city;
                }
            }
            return Collections.singletonList(address(best));
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            // Matches the whole trimmed name case-insensitively, so " nice " finds Nice, while an
            // unknown or partial name gives an empty list rather than null; a null name throws on
            // trim.
            List<Address> found = new ArrayList<>();
            for (Object[] city : CITIES) {
                if (((String) city[0]).equalsIgnoreCase(name.trim())) {
                    found.add(address(city));
                }
            }
            return found;
        }

        /**
         * Every address gets the feature name Centre and the city as its locality, which is why
         * the map test waits for texts such as Centre,Paris and Centre,Nice.
         */
        static Address address(Object[] city) {
            Address address = new Address(Locale.US);
            address.setLocality((String) city[0]);
            address.setFeatureName("Centre");
            address.setLatitude((double) city[1]);
            address.setLongitude((double) city[2]);
            return address;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Order matters: preferences are initialized only after the process reset, against the
        // application that AppDriver.app() returns from then on.
        AppDriver.freshProcess();
        SpManager.initializePreference(AppDriver.app());
        freshCities();
        // The accepted key set holds only KEY, so any other key is refused, which
        // aRefusedRequestClosesTheDetailScreensSpinner relies on.
        server = WeatherServer.start(0, Collections.singleton(KEY));
        // BASE_URL is a static field, so it must be set before any screen sends a request; the
        // trailing slash lets Retrofit resolve relative endpoints under /v1/.
        APIClient.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/";
        // The key file sits under firebase-storage in the app's private files directory; its
        // parent folders are made first because Files.write does not create them.
        File keyFile = new File(AppDriver.app().getFilesDir(), "firebase-storage/key.txt");
        keyFile.getParentFile().mkdirs();
        Files.write(keyFile.toPath(), KEY.getBytes(StandardCharsets.UTF_8));
        // Granted up front so the flows never stop for a permission request, and so the service's
        // notification can be posted and read back.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        // GPS is enabled so that the locations the tests simulate through the GPS provider are
        // delivered.
        shadowOf(AppDriver.app().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() throws Exception {
        // Stopped with no delay; process and city state are then reset again so that nothing
        // carries into the next test.
        server.stop(0);
        AppDriver.freshProcess();
        freshCities();
    }

    /** The weather part's process-wide state as a new process has it: no open city database, no key, no cities. */
    static void freshCities() {
        // Reads the private singleton by reflection; an open Room database is closed before the
        // field is cleared, so its connections do not outlive the test.
        LocationDatabase cities = ReflectionHelpers.getStaticField(LocationDatabase.class, "INSTANCE");
        if (cities != null) {
            cities.close();
        }
        ReflectionHelpers.setStaticField(LocationDatabase.class, "INSTANCE", null);
        // ViewModelProviders.of keeps the first Application's factory, which would hand it to LocationViewModal.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // Clearing the key and the key list makes the next screens read them again, which
        // laterVisitsOpenTheStoredCityWithoutLocatingAgain checks through Common.keyList.
        Common.key = null;
        Common.keyList = null;
        // A new empty list rather than null, since names() iterates it directly.
        MainActivity.arrayList = new ArrayList<>();
    }

    /** What the server computes for the city now. */
    private static JsonObject forecast(String city) {
        // Computed in the test process without HTTP, for ten days with both flags on and the
        // current time; ten matches the ten day rows that hourlyAndDailyForecastsInFull expects.
        return WeatherServer.forecast(city, 10, true, true, ZonedDateTime.now());
    }

    private static JsonObject day(String city, int d) {
        // Day d counts from today at index 0; an index past the tenth day throws.
        return forecast(city).getAsJsonObject("forecast").getAsJsonArray("forecastday").get(d).getAsJsonObject();
    }

    private static JsonObject hour(String city, int d, int h) {
        // Hour h is the index into that day's hour array; the notification test uses it as the
        // hour of the clock.
        return day(city, d).getAsJsonArray("hour").get(h).getAsJsonObject();
    }

    private static String num(JsonObject o, String name) {
        // Formats through double, so a reading of 18 becomes "18.0", and screens are compared in
        // that same form, for example "18.0°C".
        return String.valueOf(o.get(name).getAsDouble());
    }

    /** Lets the main looper and the app's threads (Room, OkHttp) run until the condition holds. */
    private static void waitUntil(String what, Supplier<Boolean> done) throws InterruptedException {
        // At most 300 rounds of idling plus 30 ms of sleep, which is at least nine seconds of real
        // sleep, before the wait fails with the given description.
        for (int i = 0; i < 300; i++) {
            if (done.get()) {
                return;
            }
            AppDriver.idle(100);
            // The real sleep gives background threads time to post their results to the looper
            // before the next round of idling.
            Thread.sleep(30);
        }
        fail("timed out: " + what);
    }

    private static void waitForText(Activity activity, String text) throws InterruptedException {
        // The failure message is built once, before the wait starts, so on a timeout it lists the
        // texts that were visible at the start.
        waitUntil(text + " in " + AppDriver.visibleTexts(activity), () -> AppDriver.visibleTexts(activity).contains(text));
    }

    /** Opens the activity that the app started (the request is kept to hand its result back). */
    private <T extends Activity> T follow(Class<T> type) {
        // Takes the next started intent and checks its target class, so a wrong start fails here
        // rather than later; with no started intent, getComponent throws.
        request = AppDriver.nextStarted();
        assertEquals(type.getName(), request.getComponent().getClassName());
        // setup runs the screen through create, start and resume, so it is ready for clicks when
        // returned.
        ActivityController<T> screen = Robolectric.buildActivity(type, request).setup();
        followed = screen;
        return screen.get();
    }

    /** Hands a finished screen's result back to the screen that asked for it, as the system does. */
    private void back(Activity caller, Activity finished, Intent request) {
        // The finished screen must have called finish; its result code and data then reach the
        // caller under the original request.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** First use: Start's weather button, PleaseWaitActivity takes the device's fix in Paris, MainActivity shows it. */
    private MainActivity firstUse(boolean online) throws Exception {
        StartActivity start = AppDriver.toStart();
        start.findViewById(R.id.weather).performClick();
        // Lets the click's work run until PleaseWaitActivity has been asked to start.
        AppDriver.idle(1000);
        PleaseWaitActivity wait = follow(PleaseWaitActivity.class);
        // The location is fed through PleaseWaitActivity's LocationManager, and CityGeocoder maps
        // it to Paris.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.86);
        fix.setLongitude(2.35);
        shadowOf((LocationManager) wait.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // The network is taken away only after the location is delivered, so only the later
        // network checks see it missing.
        if (!online) {
            shadowOf(AppDriver.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        }
        // Peeks without removing, so that follow can then take the same intent.
        waitUntil("MainActivity started", () -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null);
        MainActivity main = follow(MainActivity.class);
        if (online) {
            // Only the online path waits for the current temperature, for example "18.0°C";
            // offline returns at once so the network dialog test can inspect it.
            waitForText(main, num(forecast("Paris").getAsJsonObject("current"), "temp_c") + "°C");
        }
        return main;
    }

    /** The page of the city at position in MainActivity's pager. */
    private static View page(MainActivity main, int position) throws InterruptedException {
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(position);
        // Lets the pager create the fragment for the new position before it is looked up.
        AppDriver.idle(500);
        // The lookup relies on the android:switcher:<pager id>:<position> tag that a
        // FragmentPagerAdapter gives its fragments; a missing fragment throws here.
        View page = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position).getView();
        // A set hour adapter marks the page's data as loaded.
        waitUntil("page " + position + " loaded", () -> ((RecyclerView) page.findViewById(R.id.hourRecyclerView)).getAdapter() != null);
        return page;
    }

    /** The list laid out at full length, so that every row has its view. */
    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // An exact 1080 by 40000 pixel box makes the list tall enough to bind every row at once,
        // so findViewHolderForAdapterPosition finds rows beyond the normal screen height too.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list;
    }

    private static View row(Activity activity, int id, int position) {
        // Throws for a position with no holder, such as one past the end of the list.
        return list(activity, id).findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> texts(View view, List<String> texts) {
        // Only visible views count, and a hidden group hides its whole subtree; visible groups are
        // walked depth first, so texts come out in child order.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    /** Opens a detail screen from the page and waits until its hour list shows day 0 of the city. */
    private <T extends Activity> T detail(View page, int button, Class<T> type) throws InterruptedException {
        // The click starts the detail screen, and follow checks that it is the expected type.
        page.findViewById(button).performClick();
        T screen = follow(type);
        waitUntil(type.getSimpleName() + " hours", () -> {
            RecyclerView hours = screen.findViewById(R.id.recycleViewTwo);
            // Twenty-four items mark a full day of hours, which assertHours then reads row by row.
            return hours.getAdapter() != null && hours.getAdapter().getItemCount() == 24;
        });
        return screen;
    }

    /** Row h of the detail screen's hour list shows what the server computed for hour h of day 0. */
    private static void assertHours(Activity screen, String city, Function<JsonObject, String> shown) {
        for (int h = 0; h < 24; h++) {
            List<String> row = texts(row(screen, R.id.recycleViewTwo, h), new ArrayList<>());
            // The expected value is recomputed for each row from the server's day 0.
            String value = shown.apply(hour(city, 0, h));
            // endsWith lets a row carry a label before the value: a text ending in "12.3 Mph"
            // matches a wind value of 12.3.
            assertTrue(screen.getClass().getSimpleName() + " hour " + h + ": " + row + " has no " + value, row.stream().anyMatch(text -> text.endsWith(value)));
        }
    }

    private ManageLocationActivity manage(MainActivity main, int position) throws InterruptedException {
        // The city list opens from the header of the page at that position.
        page(main, position).findViewById(R.id.locationRl).performClick();
        ManageLocationActivity manage = follow(ManageLocationActivity.class);
        // A set adapter on the city list marks the stored cities as loaded.
        waitUntil("city list", () -> ((RecyclerView) manage.findViewById(R.id.recyclerView)).getAdapter() != null);
        return manage;
    }

    private void addByName(MainActivity main, String city) throws InterruptedException {
        ManageLocationActivity manage = manage(main, 0);
        EditText search = manage.findViewById(R.id.search);
        search.setText(city);
        // The keyboard's search action sends the name; CityGeocoder resolves it, and the list
        // screen finishes with a result that back then hands to main.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        back(main, manage, request);
        // Waits for the name to reach MainActivity.arrayList instead of assuming the result is
        // applied at once.
        waitUntil(city + " stored", () -> names().contains(city));
    }

    /** The stored cities in order, the notification city marked with "*". */
    private static List<String> names() {
        // For example [Paris*, Lyon] after Lyon is added while Paris stays the notification city.
        List<String> names = new ArrayList<>();
        for (LocationModel model : MainActivity.arrayList) {
            names.add(model.getName() + (model.status ? "*" : ""));
        }
        return names;
    }

    /** Starts the service that MainActivity asked for, as the system does. */
    private static void startService() {
        // Takes the queued start request, checks that it targets WeatherService, and runs create
        // and onStartCommand with flags 0 and start id 1, since Robolectric does not run started
        // services by itself.
        Intent intent = shadowOf(AppDriver.app()).getNextStartedService();
        assertEquals(WeatherService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(WeatherService.class, intent).create().startCommand(0, 1);
    }

    /** The text of a view in the weather notification's expanded layout. */
    private static String notificationText(int id) {
        // Reads the notification posted under id 115599; its expanded RemoteViews are applied into
        // a throwaway FrameLayout to get real views that can be read.
        Notification notification = shadowOf(AppDriver.app().getSystemService(NotificationManager.class)).getNotification(115599);
        View view = notification.bigContentView.apply(AppDriver.app(), new FrameLayout(AppDriver.app()));
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void firstUseStoresTheDeviceCityAndShowsItsWeather() throws Exception {
        MainActivity main = firstUse(true);
        JsonObject now = forecast("Paris").getAsJsonObject("current");
        List<String> texts = AppDriver.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("Paris"));
        assertTrue(texts.contains(now.getAsJsonObject("condition").get("text").getAsString()));
        assertTrue(texts.contains("Real Feel : " + num(now, "feelslike_c") + "°C"));
        assertTrue(texts.contains(now.get("humidity").getAsInt() + "%"));
        assertTrue(texts.contains(num(now, "pressure_mb") + " Mb"));
        // "Paris*" means the device's city is stored alone and is the notification city.
        assertEquals(Collections.singletonList("Paris*"), names());
        // The isFirstTime flag, in preferences named after app_name, must be false after the first
        // run; true is the default when it is absent.
        assertFalse(main.getSharedPreferences(main.getString(R.string.app_name), 0).getBoolean("isFirstTime", true));
        assertEquals(KEY, Common.key);
    }

    @Test
    public void laterVisitsOpenTheStoredCityWithoutLocatingAgain() throws Exception {
        firstUse(true);
        // Resets the static state as a restart would, while the stored database and preferences
        // remain, so the city and key must be loaded again.
        freshCities();
        StartActivity start = AppDriver.toStart();
        start.findViewById(R.id.weather).performClick();
        AppDriver.idle(1000);
        follow(PleaseWaitActivity.class);
        // On this visit the start request carries TYPE 2; 0 would be the default if the extra were
        // missing.
        assertEquals(2, request.getIntExtra("TYPE", 0));
        waitUntil("MainActivity started", () -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null);
        waitForText(follow(MainActivity.class), num(forecast("Paris").getAsJsonObject("current"), "temp_c") + "°C");
        // After the key file is read again, Common.keyList holds KEY and nothing else.
        assertEquals(List.of(KEY), List.of(Common.keyList));

        // After idling, a second tap on weather leads straight to MainActivity, without
        // PleaseWaitActivity.
        AppDriver.idle(2000);
        start.findViewById(R.id.weather).performClick();
        AppDriver.idle(1000);
        follow(MainActivity.class);
    }

    @Test
    public void hourlyAndDailyForecastsInFull() throws Exception {
        MainActivity main = firstUse(true);
        View page = page(main, 0);
        // Twenty-four hours in the strip and ten day rows, matching the ten days the server
        // computed.
        assertEquals(24, ((RecyclerView) page.findViewById(R.id.hourRecyclerView)).getAdapter().getItemCount());
        assertEquals(10, ((RecyclerView) page.findViewById(R.id.dayRecyclerView)).getAdapter().getItemCount());
        assertTrue(AppDriver.visibleTexts(main).contains(num(day("Paris", 0).getAsJsonObject("day"), "avgtemp_c") + "°C"));

        // Pulled down until the spinner shows: the page opens scrolled to its focused row (the window is not in touch
        // mode here), so the first pulls scroll it to its top. The server's answer builds a new hour strip.
        RecyclerView.Adapter<?> strip = ((RecyclerView) page.findViewById(R.id.hourRecyclerView)).getAdapter();
        SwipeRefreshLayout refresh = page.findViewById(R.id.refreshSl);
        // At most five pulls, stopping once refreshing starts; each pull drags at x 200 from y 50
        // down to 1200 in 50-pixel steps, with event times of t plus y/10 ms, so the move runs
        // from 10 ms to 120 ms and the release comes at 200 ms.
        for (int pull = 0; pull < 5 && !refresh.isRefreshing(); pull++) {
            long t = SystemClock.uptimeMillis();
            page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 50, 0));
            for (int y = 100; y <= 1200; y += 50) {
                page.dispatchTouchEvent(MotionEvent.obtain(t, t + y / 10, MotionEvent.ACTION_MOVE, 200, y, 0));
            }
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 200, 1200, 0));
            AppDriver.idle(100);
        }
        assertTrue(refresh.isRefreshing());
        // The spinner's move ends in a drawn frame, which calls its onAnimationEnd; Robolectric draws none.
        AppDriver.idle(500);
        // Calls onAnimationEnd on the private mCircleView by reflection; the half-second idle
        // before it lets the spinner's move begin first.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(refresh, "mCircleView"), "onAnimationEnd");
        // Compares the adapter's identity: a new adapter object shows the answer was bound again
        // even if its texts are the same.
        waitUntil("a new answer", () -> ((RecyclerView) page.findViewById(R.id.hourRecyclerView)).getAdapter() != strip);

        page.findViewById(R.id.hourMore).performClick();
        SeeMoreHourActivity hours = follow(SeeMoreHourActivity.class);
        waitForText(hours, num(hour("Paris", 0, 0), "temp_c") + "°C");
        // The information button opens InformationActivity, checked only by its title.
        hours.findViewById(R.id.information).performClick();
        assertTrue(AppDriver.visibleTexts(follow(InformationActivity.class)).contains("Information"));
        // Row 2 of the hour list opens HourFullActivity for hour 2 of day 0, checked by its dew
        // point and precipitation.
        row(hours, R.id.recyclerView, 2).performClick();
        HourFullActivity hourFull = follow(HourFullActivity.class);
        waitForText(hourFull, num(hour("Paris", 0, 2), "dewpoint_c") + "°C");
        assertTrue(AppDriver.visibleTexts(hourFull).contains(num(hour("Paris", 0, 2), "precip_mm") + " Mm"));

        page.findViewById(R.id.dayMore).performClick();
        SeeMoreDayActivity days = follow(SeeMoreDayActivity.class);
        waitForText(days, num(day("Paris", 0).getAsJsonObject("day"), "maxtemp_c"));
        // Row 1 of the day list opens day 1, checked by its sunrise and its maximum temperature.
        row(days, R.id.recycle_view, 1).performClick();
        DayFullActivity dayFull = follow(DayFullActivity.class);
        waitForText(dayFull, day("Paris", 1).getAsJsonObject("astro").get("sunrise").getAsString());
        assertTrue(AppDriver.visibleTexts(dayFull).contains(num(day("Paris", 1).getAsJsonObject("day"), "maxtemp_c") + "°C"));
    }

    @Test
    public void detailScreensShowTheSecondCity() throws Exception {
        MainActivity main = firstUse(true);
        // Lyon becomes page 1, and every detail screen below is opened from that page.
        addByName(main, "Lyon");
        View page = page(main, 1);
        // Wind speed in mph to one decimal, so 7.46 shows as "7.5 Mph".
        assertHours(detail(page, R.id.windInfo, WindInfoActivity.class), "Lyon", h -> String.format("%.1f", h.get("wind_mph").getAsDouble()) + " Mph");
        // UV rounded to a whole number in brackets, so 3.6 shows as "(4)".
        assertHours(detail(page, R.id.uvInfo, UVInfoActivity.class), "Lyon", h -> "(" + String.format("%.0f", h.get("uv").getAsDouble()) + ")");
        assertHours(detail(page, R.id.visibilityInfo, VisibilityInfoActivity.class), "Lyon", h -> num(h, "vis_miles") + " Miles");
        assertHours(detail(page, R.id.humidityInfo, HumidityInfoActivity.class), "Lyon", h -> h.get("humidity").getAsInt() + "%");
        // The air screen is checked only for showing some text.
        page.findViewById(R.id.airInfo).performClick();
        assertFalse(AppDriver.visibleTexts(follow(AirInfoActivity.class)).isEmpty());
    }

    /** A key that the server refuses: the detail screen closes its spinner and says so. */
    @Test
    public void aRefusedRequestClosesTheDetailScreensSpinner() throws Exception {
        View page = page(firstUse(true), 0);
        // A key outside the server's accepted set, set after the page has loaded, so only the
        // detail screen's request carries it.
        Common.key = "expired";
        page.findViewById(R.id.uvInfo).performClick();
        follow(UVInfoActivity.class);
        // Taken right after the screen opens, when the latest dialog is its spinner.
        Dialog spinner = ShadowDialog.getLatestDialog();
        waitUntil("the error", () -> "Something is problem please refresh page".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(spinner.isShowing());
    }

    @Test
    public void citiesAddedByNameAndOnTheMapDeletedAndChosenForTheNotification() throws Exception {
        MainActivity main = firstUse(true);
        // The service starts before any city is added, so its notification must follow the later
        // changes.
        startService();
        addByName(main, "Lyon");
        // A city added by name becomes the current page, at index 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        waitForText(main, num(forecast("Lyon").getAsJsonObject("current"), "temp_c") + "°C");

        ManageLocationActivity manage = manage(main, 1);
        // Saved because following the map screen replaces request.
        Intent manageRequest = request;
        manage.findViewById(R.id.map).performClick();
        MapOnLocationActivity map = follow(MapOnLocationActivity.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.86);
        fix.setLongitude(2.35);
        // The location is sent through the app-wide LocationManager, and CityGeocoder maps it to
        // Paris, shown as Centre,Paris.
        shadowOf(AppDriver.app().getSystemService(LocationManager.class)).simulateLocation(fix);
        waitForText(map, "Centre,Paris");
        ((EditText) map.findViewById(R.id.search)).setText("Nice");
        map.findViewById(R.id.searchIcon).performClick();
        waitForText(map, "Centre,Nice");
        // Adding Nice finishes the map screen with its result.
        map.findViewById(R.id.add).performClick();
        // Results return in reverse order: first the map to the city list, then the city list to
        // main.
        back(manage, map, request);
        back(main, manage, manageRequest);
        waitUntil("Nice stored", () -> names().equals(List.of("Paris*", "Lyon", "Nice")));

        manage = manage(main, 0);
        // Row 2 is Nice; the dialog's llTwo option makes it the notification city, moving the star
        // away from Paris.
        row(manage, R.id.recyclerView, 2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llTwo).performClick();
        waitUntil("Nice chosen", () -> names().equals(List.of("Paris", "Lyon", "Nice*")));
        waitUntil("notification for Nice", () -> "Nice".equals(notificationText(R.id.area_name)));

        // Deleting the chosen city moves the star back to Paris, and the notification follows.
        row(manage, R.id.recyclerView, 2).findViewById(R.id.delete).performClick();
        waitUntil("Nice deleted", () -> names().equals(List.of("Paris*", "Lyon")));
        waitUntil("notification for Paris", () -> "Paris".equals(notificationText(R.id.area_name)));
    }

    @Test
    public void unitsChosenInTheSettingsShowOnTheScreens() throws Exception {
        MainActivity main = firstUse(true);
        View page = page(main, 0);
        page.findViewById(R.id.settingButton).performClick();
        SettingActivity setting = follow(SettingActivity.class);
        Intent settingRequest = request;
        // Each pair is a settings row and the dialog option picked in it; the check below reads
        // °F, in, kph and km, and the pressure choice is checked only on the main screen, as In.
        int[][] picks = {{R.id.tempRl, R.id.rlTwo}, {R.id.preciRl, R.id.rlTwo}, {R.id.windRl, R.id.rlTwo}, {R.id.pressureRl, R.id.rlTwo}, {R.id.visibilityRl, R.id.rlOne}};
        for (int[] pick : picks) {
            setting.findViewById(pick[0]).performClick();
            ShadowDialog.getLatestDialog().findViewById(pick[1]).performClick();
        }
        assertTrue(AppDriver.visibleTexts(setting).containsAll(List.of("°F", "in", "kph", "km")));
        // The back press finishes the settings screen with its result before back delivers it to
        // main.
        setting.onBackPressed();
        back(main, setting, settingRequest);

        JsonObject now = forecast("Paris").getAsJsonObject("current");
        // The main screen shows the Fahrenheit current temperature once the new units are applied.
        waitForText(main, num(now, "temp_f") + "°F");
        List<String> texts = AppDriver.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("Real Feel : " + num(now, "feelslike_f") + "°F"));
        assertTrue(texts.contains(num(now, "pressure_in") + " In"));
        assertTrue(texts.contains(num(now, "precip_in") + " In"));
        assertTrue(texts.contains(num(now, "vis_km") + " Km"));
        // Hourly wind now reads in kph, to one decimal.
        assertHours(detail(page, R.id.windInfo, WindInfoActivity.class), "Paris", h -> String.format("%.1f", h.get("wind_kph").getAsDouble()) + " Kph");
    }

    @Test
    public void notificationShowsTheCityWeatherAndTheComingHours() throws Exception {
        firstUse(true);
        startService();
        waitUntil("notification", () -> "Paris".equals(notificationText(R.id.area_name)));
        JsonObject paris = forecast("Paris");
        JsonObject now = paris.getAsJsonObject("current");
        assertEquals(num(now, "temp_c") + "°C", notificationText(R.id.temp));
        assertEquals(now.getAsJsonObject("condition").get("text").getAsString(), notificationText(R.id.description));
        // The next hour's entry: at 23 it wraps to index 0 of day 1, otherwise it is the next
        // index of day 0, so at 14 it is day 0, index 15.
        JsonObject next = hour("Paris", ZonedDateTime.now().getHour() == 23 ? 1 : 0, (ZonedDateTime.now().getHour() + 1) % 24);
        assertEquals(num(next, "temp_c") + "°C", notificationText(R.id.o_h_temp));
        // The hour label is formatted through Common.getHour from the entry's time text.
        assertEquals(Common.getHour(next.get("time").getAsString()), notificationText(R.id.hour_o));
    }

    @Test
    public void withoutNetworkTheWeatherShowsTheNetworkDialogUntilItIsBack() throws Exception {
        // Saved so the network can be given back later.
        NetworkInfo online = AppDriver.app().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        MainActivity main = firstUse(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NetworkDialog && dialog.isShowing());
        // With no network, restart only shows a toast and the dialog stays open.
        dialog.findViewById(R.id.restart).performClick();
        assertEquals("Please required internet", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Once the network is back, restart closes the dialog and the weather loads.
        shadowOf(AppDriver.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(online);
        dialog.findViewById(R.id.restart).performClick();
        assertFalse(dialog.isShowing());
        waitForText(main, num(forecast("Paris").getAsJsonObject("current"), "temp_c") + "°C");
    }

    /** Turning the phone rebuilds the weather screen: each page shows its own city again, and the header works. */
    @Test
    public void theWeatherScreenTurnedShowsEachCityWithItsHeader() throws Exception {
        firstUse(true);
        // Kept because the follow inside addByName replaces followed.
        ActivityController<? extends Activity> weather = followed;
        addByName((MainActivity) weather.get(), "Lyon");
        // Recreating the screen stands in for turning the phone, and both pages must be built
        // again.
        weather.recreate();
        MainActivity main = (MainActivity) weather.get();
        View lyon = page(main, 1);
        waitUntil("Lyon's weather", () -> texts(lyon, new ArrayList<>()).contains(num(forecast("Lyon").getAsJsonObject("current"), "temp_c") + "°C"));
        assertTrue(texts(lyon, new ArrayList<>()).contains("Lyon"));
        View paris = page(main, 0);
        waitUntil("Paris's weather", () -> texts(paris, new ArrayList<>()).contains(num(forecast("Paris").getAsJsonObject("current"), "temp_c") + "°C"));
        // Two and a half seconds of idling let any delayed spinner work run before checking that
        // no spinner is still showing.
        AppDriver.idle(2500);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgDialogTwo && d.isShowing()));
        // The rebuilt header's settings button must still open SettingActivity.
        paris.findViewById(R.id.settingButton).performClick();
        follow(SettingActivity.class);
    }

    /** Turning the phone on the hourly forecast keeps its day; the arrows and the hours still work. */
    @Test
    public void theHourlyForecastTurnedKeepsItsDayAndItsTaps() throws Exception {
        page(firstUse(true), 0).findViewById(R.id.hourMore).performClick();
        SeeMoreHourActivity hours = follow(SeeMoreHourActivity.class);
        // Kept before any later follow replaces it.
        ActivityController<? extends Activity> screen = followed;
        waitForText(hours, num(hour("Paris", 0, 0), "temp_c") + "°C");
        // next moves the day pager to day 1 before the turn, so the rebuilt screen has to restore
        // it.
        hours.findViewById(R.id.next).performClick();
        screen.recreate();
        SeeMoreHourActivity turned = (SeeMoreHourActivity) screen.get();
        ViewPager days = turned.findViewById(R.id.dataPager);
        waitUntil("the days again", () -> days.getAdapter() != null && days.getChildCount() > 0);
        assertEquals(1, days.getCurrentItem());
        turned.findViewById(R.id.next).performClick();
        assertEquals(2, days.getCurrentItem());
        turned.findViewById(R.id.previous).performClick();
        assertEquals(1, days.getCurrentItem());
        AppDriver.idle(500);
        // Laid out like list(), but found in the day 1 fragment, since list() searches the
        // activity.
        RecyclerView day1 = turned.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.dataPager + ":1").getView().findViewById(R.id.recyclerView);
        day1.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        day1.layout(0, 0, 1080, 40000);
        day1.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Row 2 on day 1 opens hour 2 of day 1, checked by its dew point.
        waitForText(follow(HourFullActivity.class), num(hour("Paris", 1, 2), "dewpoint_c") + "°C");
    }

    /** The first request of a page fails (the server is down): the spinner closes, and the header still works. */
    @Test
    public void aFailedFirstRequestClosesTheSpinnerAndLeavesTheHeaderWorking() throws Exception {
        firstUse(true);
        // The server stops after firstUse, so the new MainActivity's first request cannot connect.
        server.stop(0);
        // Built directly from the last request, not through follow, so this new screen is the one
        // under test.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, request).setup().get();
        waitUntil("the page", () -> main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0") != null);
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner instanceof ProgDialogTwo);
        waitUntil("the error", () -> "Something is problem please refresh page".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(spinner.isShowing());
        // The page's header must still open the city list after the failure.
        main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0").getView().findViewById(R.id.locationRl).performClick();
        follow(ManageLocationActivity.class);
    }

    /** The user leaves the weather screen before its request fails: the app goes on. */
    @Test
    public void aRequestFailingAfterTheUserLeftIsLetGo() throws Exception {
        firstUse(true);
        // Accepts connections but never answers; accept gives up after at most ten seconds.
        ServerSocket silent = new ServerSocket(0);
        silent.setSoTimeout(10000);
        APIClient.BASE_URL = "http://127.0.0.1:" + silent.getLocalPort() + "/v1/";
        ActivityController<MainActivity> weather = Robolectric.buildActivity(MainActivity.class, request).setup();
        waitUntil("the page", () -> weather.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0") != null);
        // The server holds the answer while the user leaves; then it goes away, and the request fails.
        Socket asked = silent.accept();
        // The screen is destroyed while the request is held open, then both sockets close, so the
        // request fails after the screen is gone.
        weather.pause().stop().destroy();
        silent.close();
        asked.close();
        // Twenty rounds of 50 ms sleep and idling give the failure time to reach the main thread.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            AppDriver.idle(100);
        }
        // No error toast may appear for a screen that is already destroyed.
        assertFalse("Something is problem please refresh page".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Each shown page listens for the settings once; a page whose view is gone no longer does. */
    @Test
    public void pagesListenForTheSettingsOnlyWhileShown() throws Exception {
        firstUse(true);
        ActivityController<? extends Activity> weather = followed;
        // Adding a city rebuilds the pages: the first page's view is made anew.
        addByName((MainActivity) weather.get(), "Lyon");
        page((MainActivity) weather.get(), 1);
        // Two receivers for CLICK_SETTING, one for each shown page after the rebuild.
        assertEquals(2, shadowOf(AppDriver.app()).getReceiversForIntent(new Intent("CLICK_SETTING")).size());
        weather.pause().stop().destroy();
        // Destroying the screen leaves no receiver registered.
        assertEquals(0, shadowOf(AppDriver.app()).getReceiversForIntent(new Intent("CLICK_SETTING")).size());
    }
}
